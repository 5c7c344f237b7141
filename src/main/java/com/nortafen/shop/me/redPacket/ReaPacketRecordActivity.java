/*
 * Shows a paged list of red packet records from one of two endpoints, chosen by an integer passed
 * in the intent. A value of 1 uses the APIWrapperNew endpoint and the food detail screen. Any
 * other value uses the APIWrapper endpoint and ReaPacketDetailActivity. onResume and
 * pull-to-refresh reset nowPage to 1 and replace the list, while scrolling to the bottom of a full
 * page advances nowPage and appends. The shared nowPage field decides both what is requested and
 * which response is accepted, and the swipe indicator doubles as the in-flight flag.
 */
package com.nortafen.shop.me.redPacket;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvatro.android.request.HttpErrorListener;
import com.ixvatro.android.request.HttpSubscriber;
import com.ixvatro.android.request.HttpSuccessListener;
import com.ixvatro.android.widget.recycleView.RecyclerViewUtils;
import com.nortafen.shop.R;
import com.nortafen.shop.common.APIWrapper;
import com.nortafen.shop.common.APIWrapperNew;
import com.nortafen.shop.common.AppDiskCache;
import com.nortafen.shop.common.CommonActivity;
import com.nortafen.shop.foodbeverages.activity.me.ReaPacketDetailFoodActivity;
import com.nortafen.shop.foodbeverages.model.RedpacketRecord;
import com.nortafen.shop.login.entity.LoginData;
import com.nortafen.shop.me.redPacket.adapter.ReaPacketRecordAAdapter;
import com.nortafen.shop.me.redPacket.entity.ReaPacketRecordAData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 红包流水
 */
public class ReaPacketRecordActivity extends CommonActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    private ReaPacketRecordAAdapter mAdapter;
    /**
     * One-based page number sent as nowPage. It is incremented before a load-more request and
     * rolled back if that request fails.
     */
    private int nowPage = 1;
    /**
     * Stays 0 when the intent carries no data, which selects the non-food endpoint and detail
     * screen.
     */
    private int type;
    /**
     * Starts as an empty LoginData so that mLoginData.id can be read even when no login is cached.
     */
    private LoginData mLoginData = new LoginData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rea_packet_record);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        if (getIntentData() != null) {
            // The intent payload is cast to int, so it must have been sent as an Integer.
            type = (int) getIntentData();
        }
        if (AppDiskCache.getLogin() != null) {
            mLoginData = AppDiskCache.getLogin();
        }
        refresh.setColorSchemeResources(R.color.main_color);
        refresh.setOnRefreshListener(this);
        mAdapter = new ReaPacketRecordAAdapter(getAty());
        rvList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new ReaPacketRecordAAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ReaPacketRecordAData item) {
                // The clicked record's id is passed as a string to the detail screen that matches
                // the endpoint in use.
                if (type == 1) {
                    startAct(getAty(), ReaPacketDetailFoodActivity.class, String.valueOf(item.id));
                } else {
                    startAct(getAty(), ReaPacketDetailActivity.class, String.valueOf(item.id));
                }
            }
        });
        rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // isRefreshing stays true from request start until a matching response or error
                // arrives, so this blocks a second load while one is pending. The modulo test
                // loads more only when the count is a multiple of 10: for example, 20 items asks
                // for page 3, while 23 items stops.
                if (!refresh.isRefreshing() && RecyclerViewUtils.isScrollBottom(recyclerView) && mAdapter.getItemCount() % 10 == 0) {
                    nowPage++;
                    if (type == 1) {
                        getFoodReaPacketRecord();
                    } else {
                        getReaPacketRecord();
                    }

                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // Resetting first sends the response down the setData path and makes any pending
        // later-page response stale.
        nowPage = 1;
        if (type == 1) {
            getFoodReaPacketRecord();
        } else {
            getReaPacketRecord();
        }

    }

    private void getReaPacketRecord() {
        // Starting the spinner here also marks the request as in flight for the scroll listener.
        refresh.setRefreshing(true);
        Map<String, String> map = new HashMap<>();
        map.put("companyId", String.valueOf(mLoginData.id));
        map.put("nowPage", String.valueOf(nowPage));
        // Snapshot of the page this request asks for, compared with nowPage once the response
        // arrives.
        final int page = nowPage;
        APIWrapper.getInstance().findReaPacketRecord(map)
                .compose(HttpSubscriber.<List<ReaPacketRecordAData>>applySchedulers())
                .subscribe(new HttpSubscriber(new HttpSuccessListener<List<ReaPacketRecordAData>>() {
                    @Override
                    public void success(List<ReaPacketRecordAData> o) {
                        if (page != nowPage) {
                            return;
                        }
                        refresh.setRefreshing(false);
                        // Responses for a page other than the current nowPage are ignored.
                        if (nowPage == 1) {
                            // Page 1 replaces the adapter content, and later pages are appended to
                            // it.
                            mAdapter.setData(o);
                        } else {
                            mAdapter.addData(o);
                        }
                    }
                }, new HttpErrorListener() {
                    @Override
                    public void error(Throwable e) {
                        if (page != nowPage) {
                            return;
                        }
                        refresh.setRefreshing(false);
                        // A failed later page undoes the increment so the next scroll retries the
                        // same page. On page 1 nowPage stays 1 and the current list is kept.
                        if (nowPage > 1) {
                            nowPage--;
                        }
                    }
                }));

    }

    /**
     * 获取外卖的红包数据
     */
    private void getFoodReaPacketRecord() {
        refresh.setRefreshing(true);
        Map<String, String> map = new HashMap<>();
        map.put("companyId", String.valueOf(mLoginData.id));
        map.put("nowPage", String.valueOf(nowPage));
        final int page = nowPage;
        // Same flow as getReaPacketRecord, except the response wraps the rows in RedpacketRecord
        // and the list is read from its list field.
        APIWrapperNew.getInstance().findReaPacketRecord(map)
                .compose(HttpSubscriber.<RedpacketRecord>applySchedulers())
                .subscribe(new HttpSubscriber(new HttpSuccessListener<RedpacketRecord>() {
                    @Override
                    public void success(RedpacketRecord o) {
                        if (page != nowPage) {
                            return;
                        }
                        refresh.setRefreshing(false);
                        if (nowPage == 1) {
                            mAdapter.setData(o.list);
                        } else {
                            mAdapter.addData(o.list);
                        }
                    }
                }, new HttpErrorListener() {
                    @Override
                    public void error(Throwable e) {
                        if (page != nowPage) {
                            return;
                        }
                        refresh.setRefreshing(false);
                        if (nowPage > 1) {
                            nowPage--;
                        }
                    }
                }));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This reloads from page 1 and replaces the list. On first start it runs right after onCreate, so
        // page 1 is loaded here.
        nowPage = 1;
        if (type == 1) {
            getFoodReaPacketRecord();
        } else {
            getReaPacketRecord();
        }

    }
}
