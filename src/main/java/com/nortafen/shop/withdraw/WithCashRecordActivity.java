/*
 * Shows the logged-in account's withdrawal history in two tabs. The tabs send status 0 or 1, and
 * rows load 20 at a time as the list is scrolled to its end. initData sends one request built from
 * type, nowPage and applyType. On success it either replaces or appends the adapter's rows,
 * depending on isRefresh, and toggles the empty view. A tab switch resets paging and raises
 * tabSeq, so that late responses for the old tab are discarded. With no stored login,
 * LoginActivity is started and nothing is requested.
 */
package com.nortafen.shop.withdraw;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvatro.android.request.HttpSubscriber;
import com.ixvatro.android.request.HttpSuccessListener;
import com.ixvatro.android.widget.recycleView.RecyclerViewUtils;
import com.nortafen.shop.R;
import com.nortafen.shop.common.APIConstants;
import com.nortafen.shop.common.APIWrapper;
import com.nortafen.shop.common.AppDiskCache;
import com.nortafen.shop.common.CommonActivity;
import com.nortafen.shop.login.LoginActivity;
import com.nortafen.shop.login.entity.LoginData;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.CSCustomServiceInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WithCashRecordActivity extends CommonActivity {

    @BindView(R.id.tixianzhong)
    TextView tixianzhong;
    @BindView(R.id.yitixian)
    TextView yitixian;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    private WithCashRecordAdapter adapter;
    private LoginData loginData;
    private List<WithCashRecord.WithCash> datas;
    /**
     * True means the next accepted response replaces the adapter's rows. It is set back to true on
     * each tab switch and cleared after every accepted response.
     */
    private boolean isRefresh = true;
    /**
     * A 1-based page index. The scroll listener raises it, and a tab switch resets it to 1.
     */
    private int nowPage = 1;
    /**
     * Taken from the server's pageNumber on each response. Paging goes on only while nowPage is
     * below it.
     */
    private int pageCount = 1;
    /**
     * True while a page request is out, so scrolling meanwhile asks for no further page.
     */
    private boolean loading;
    /**
     * 0 and 1 are the only values used, and each is sent as the request's status parameter.
     */
    private int type = 0;//默认为提现中
    /**
     * Raised on every tab switch. A response to a request sent before the latest switch is dropped.
     */
    private int tabSeq = 0;
    /**
     * Sent as the applyType parameter. It defaults to 1 unless the intent carries a value.
     */
    private int applyType = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_cash_record);
        ButterKnife.bind(this);
        if (AppDiskCache.getLogin() != null){
            loginData = AppDiskCache.getLogin();
        }
        if(getIntentData() != null){
            // The intent value is unboxed as an int, so it must be an Integer. Any other type
            // throws ClassCastException.
            applyType = (int) getIntentData();
        }
        initView();
        initData();

    }

    private void initData() {
        // Without a login the method returns before loading is set. Scrolling is therefore never
        // blocked by a request that was never sent.
        if (loginData == null) {
            startAct(this, LoginActivity.class);
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("bussId", String.valueOf(loginData.id));
        params.put("status", String.valueOf(type));
        params.put("nowPage", String.valueOf(nowPage));
        params.put("applyType", applyType + "");
        params.put("pageSize", "20");
        // Captures the tab generation at send time. The response is compared with tabSeq when it
        // arrives.
        final int requestSeq = tabSeq;
        // Set before the request is sent. It is cleared only by an accepted success response.
        loading = true;
        APIWrapper.getInstance().queryUserRedPacketCashHistory(params)
                .compose(HttpSubscriber.applySchedulers())
                .subscribe(new HttpSubscriber<WithCashRecord>(new HttpSuccessListener<WithCashRecord>() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void success(WithCashRecord record) {
                        if (requestSeq != tabSeq) {
                            return;
                        }
                        loading = false;
                        // Example: with a pageNumber of 3, page 1 loads first, then two bottom
                        // scrolls load pages 2 and 3. After that, nowPage equals pageCount and no
                        // further request is made.
                        pageCount = record.pageNumber;
                        if (adapter != null) {
                            // The first page of a tab replaces the rows through setDatas. Later
                            // pages are appended through addDatas, which needs the list that
                            // setDatas installed.
                            if (isRefresh) {
                                adapter.setDatas(record.rows);
                            } else {
                                adapter.addDatas(record.rows);
                            }
                        }
                        isRefresh = false;
                        // Shows the empty-state layout instead of the list whenever the adapter
                        // ends up with no rows.
                        if (adapter.getItemCount() == 0) {
                            recycle.setVisibility(View.GONE);
                            llNodata.setVisibility(View.VISIBLE);
                        } else {
                            recycle.setVisibility(View.VISIBLE);
                            llNodata.setVisibility(View.GONE);
                        }
                    }
                }));
    }

    private void initView() {
        // Marks the first tab as selected, which matches the starting type of 0.
        tixianzhong.setSelected(true);
        tixianzhong.setTextColor(getResources().getColor(R.color.white_text));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
                recycle.setLayoutManager(layoutManager);
        adapter = new WithCashRecordAdapter(this);
                recycle.setAdapter(adapter);
        // At the bottom of the list, with more pages left and no page request out, this moves to
        // the next page and requests it.
        recycle.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (RecyclerViewUtils.isScrollBottom(recyclerView)) {
                    // The loading check stops repeated scroll events at the bottom from requesting
                    // the same next page more than once.
                    if (!loading && nowPage < pageCount) {
                        nowPage++;
                        initData();
                    }
                }
            }
        });
    }

    @OnClick({R.id.tixianzhong, R.id.yitixian,R.id.kefu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tixianzhong:
                // Acts only when the tab actually changes. All paging fields are reset before
                // initData, because initData reads them to build the request and isRefresh makes
                // its result replace the old rows.
                if (type != 0) {
                    type = 0;
                    // Any response still pending for the previous tab now fails the requestSeq
                    // check and is ignored.
                    tabSeq++;
                    nowPage = 1;
                    pageCount = 1;
                    isRefresh = true;
                    initData();
                    tixianzhong.setSelected(true);
                    tixianzhong.setTextColor(getResources().getColor(R.color.white_text));
                    yitixian.setSelected(false);
                    yitixian.setTextColor(getResources().getColor(R.color.main_color));
                }
                break;
            case R.id.yitixian:
                if (type != 1) {
                    type = 1;
                    tabSeq++;
                    nowPage = 1;
                    pageCount = 1;
                    isRefresh = true;
                    initData();
                    tixianzhong.setSelected(false);
                    tixianzhong.setTextColor(getResources().getColor(R.color.main_color));
                    yitixian.setSelected(true);
                    yitixian.setTextColor(getResources().getColor(R.color.white_text));
                }
                break;
            case R.id.kefu:
                // 自定义客服信息
                CSCustomServiceInfo csInfo = new CSCustomServiceInfo.Builder().nickName("188").build();
                // Opens a RongIM customer-service chat using the robot id from APIConstants and
                // the customer-service info built just above.
                RongIM.getInstance().startCustomerServiceChat(WithCashRecordActivity.this, APIConstants.RONGYUN_ROBOT_ID, "客服", csInfo);
                break;
        }
    }

}
