/*
 * Shows the logged-in merchant's group-buy goods as a paged list. Pull-to-refresh reloads page 1
 * and replaces the rows, and scrolling to the bottom requests the next page and appends it.
 * initData sends the query only when a cached login exists, and it uses nowPage and isRefresh,
 * which callers set first. The refresh spinner doubles as the in-flight flag that stops scroll
 * paging. A row's delete tap sends a delete request, after a confirmation dialog if the item has
 * open groups, and the row is removed only on a "1" rtCode; an edit tap opens PublishShopActivity
 * with the item.
 */
package com.nortafen.shop.me.administer;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvatro.android.request.HttpSubscriber;
import com.ixvatro.android.request.HttpSuccessListener;
import com.ixvatro.android.utils.BCDialogUtil;
import com.ixvatro.android.widget.recycleView.RecyclerViewUtils;
import com.nortafen.shop.R;
import com.nortafen.shop.common.APIWrapper;
import com.nortafen.shop.common.AppDiskCache;
import com.nortafen.shop.common.CommonActivity;
import com.nortafen.shop.common.MessageData;
import com.nortafen.shop.home.shop.entity.ShopFragmentData;
import com.nortafen.shop.login.entity.LoginData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AllCountryRecordActivity extends CommonActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    /**
     * Stays null without a cached login; initData then sends nothing.
     */
    private LoginData mLoginData;
    private AllCountryPublishedAdapter adapter;
    private int nowPage = 1;//拼团信息默认第一页
    /**
     * True makes the next result replace the rows, and false appends them.
     */
    private boolean isRefresh = true;
    /**
     * Set false by an empty or null page, which stops scroll paging; any later non-empty result
     * sets it true again.
     */
    private boolean hasMore = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_country_record);
        ButterKnife.bind(this);

        // Without a cached login, no request is sent at start or later.
        if (AppDiskCache.getLogin() != null) {
            mLoginData = AppDiskCache.getLogin();
        }
        initView();
        initData();
    }

    private void initData() {
        if (mLoginData != null) {
            // The spinner is shown before sending, so the scroll listener sees a request in
            // flight.
            showProgressBar();
            Map<String, String> map = new HashMap<>();
            // Goods are queried by the login's id as busId together with the current page number.
            map.put("busId", "" + mLoginData.id);
            map.put("nowPage", String.valueOf(nowPage));
            final boolean replace = isRefresh;
            APIWrapper.getInstance().queryTogetherBuyGoods(map).compose(HttpSubscriber.<List<ShopFragmentData>>applySchedulers())
                    .subscribe(new HttpSubscriber<List<ShopFragmentData>>(new HttpSuccessListener<List<ShopFragmentData>>() {
                        @Override
                        public void success(List<ShopFragmentData> datas) {
                            hideProgressBar();
                            // Example: page 3 returns an empty list, so hasMore turns false and
                            // reaching the bottom sends nothing more.
                            hasMore = datas != null && !datas.isEmpty();
                            // isRefresh, as it was when the request was sent, decides whether the
                            // results replace the list or are appended. Callers set it before calling initData.
                            if (replace) {
                                adapter.setDatas(datas);
                            } else {
                                adapter.addDatas(datas);
                            }
                        }
                    }));
        }
    }

    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recycle.setLayoutManager(layoutManager);
        adapter = new AllCountryPublishedAdapter(this);
        recycle.setAdapter(adapter);

        refresh.setOnRefreshListener(this);
        // Sets the refresh indicator to the app's main color.
        refresh.setColorSchemeColors(getResources().getColor(R.color.main_color));

        recycle.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // A scroll callback that reports the bottom while no request is loading and the
                // last page was not empty advances nowPage by one and sends another request.
                if (RecyclerViewUtils.isScrollBottom(recyclerView) && !refresh.isRefreshing() && hasMore) {
                    // Switching to append mode before incrementing keeps earlier pages when page
                    // nowPage+1 arrives.
                    isRefresh = false;
                    nowPage++;
                    initData();
                }
            }
        });

        adapter.setOnItemClickListener(new AllCountryPublishedAdapter.onItemClickListener() {
            @Override
            public void click(final ShopFragmentData data, final int position) {
                // A null or "0" groups value deletes at once; otherwise a dialog reports the
                // count, e.g. "3" open groups, and deletes only on the confirming button.
                if (data.groups != null && !data.groups.equals("0")) {
                    BCDialogUtil.showDialog(AllCountryRecordActivity.this, "提示", "该商品有" + data.groups + "个团正在拼团中，删除商品将会拼团失败，是否删除该商品?",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    deleteItem(data, position);
                                }
                            }, new DialogInterface.OnClickListener() {
                                // The second button sends no request, so the item stays.
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            });
                } else {
                    deleteItem(data, position);
                }
            }

            @Override
            public void edit(ShopFragmentData data, int position) {
                // Marks the item as being edited before handing it to PublishShopActivity.
                data.isEdit = true;
                startAct(AllCountryRecordActivity.this, PublishShopActivity.class, data);
            }
        });
    }

    /**
     * The row is removed only when rtCode is "1", wherever it stands by then (another delete
     * answered first may have moved it up). Otherwise the server's msg is shown.
     */
    private void deleteItem(final ShopFragmentData data, final int position) {
        Map<String, String> map = new HashMap<>();
        // The server deletes by the item's id alone.
        map.put("id", data.id);
        APIWrapper.getInstance().newDeleteTogetherBuyById(map).compose(HttpSubscriber.<MessageData>applySchedulers())
                .subscribe(new HttpSubscriber<MessageData>(new HttpSuccessListener<MessageData>() {
                    @Override
                    public void success(MessageData result) {
                        if (result.rtCode.equals("1"))
                            adapter.deleteItem(data);
                        else
                            showMessage(result.msg);
                    }
                }));
    }

    /**
     * 显示进度条
     */
    public void showProgressBar() {
        // While refreshing, the scroll listener will not request another page.
        refresh.setRefreshing(true);
    }

    /**
     * 隐藏进度条
     */
    public void hideProgressBar() {
        refresh.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        // Starting again at page 1 in replace mode drops all appended pages when the result
        // arrives.
        nowPage = 1;
        isRefresh = true;
        initData();
    }
}
