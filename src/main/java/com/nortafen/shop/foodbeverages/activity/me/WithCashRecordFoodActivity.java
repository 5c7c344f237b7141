/*
 * Shows one business's withdrawal records as a paged list, filtered by a status tab (type 0 or 1)
 * and an applyType taken from the intent. onCreate binds the views, reads the cached login, sets
 * up the list and its scroll listener, then loads page 1. initDataFood queries 20 records per
 * page, and each response either replaces the adapter data (refresh) or appends to it. Every
 * request gets a sequence number, and a response that does not match the latest number is ignored.
 * The isLoading and hasMore flags decide whether scrolling to the bottom fetches another page.
 */
package com.nortafen.shop.foodbeverages.activity.me;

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

import com.ixvatro.android.request.HttpErrorListener;
import com.ixvatro.android.request.HttpSubscriber;
import com.ixvatro.android.request.HttpSuccessListener;
import com.ixvatro.android.widget.recycleView.RecyclerViewUtils;
import com.nortafen.shop.R;
import com.nortafen.shop.common.APIConstants;
import com.nortafen.shop.common.APIWrapperNew;
import com.nortafen.shop.common.AppDiskCache;
import com.nortafen.shop.common.CommonActivity;
import com.nortafen.shop.login.LoginActivity;
import com.nortafen.shop.login.entity.LoginData;
import com.nortafen.shop.withdraw.WithCashRecord;
import com.nortafen.shop.withdraw.WithCashRecordAdapter;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.CSCustomServiceInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 提现记录
 */
public class WithCashRecordFoodActivity extends CommonActivity {
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    @BindView(R.id.tixianzhong)
    TextView tixianzhong;
    @BindView(R.id.yitixian)
    TextView yitixian;

    /**
     * True means the next successful response replaces the list. Any success sets it to false, so
     * later pages append until a tab switch sets it to true again.
     */
    private boolean isRefresh = true;
    private int nowPage = 1;
    private int pageCount = 1;
    private int type = 0;
    /**
     * Sent as applyType. It stays 1 unless the intent carries data.
     */
    private int applyType = 1;
    private boolean isLoading = false;
    private boolean hasMore = true;
    /**
     * Increased once per request. Callbacks compare their captured value against it, so only the
     * newest request may change state.
     */
    private int requestSeq = 0;

    private LoginData loginData;

    private WithCashRecordAdapter adapter;
    private List<WithCashRecord.WithCash> datas;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_cash_record);
        ButterKnife.bind(this);

        // If no login is cached, loginData stays null and initDataFood redirects to login instead
        // of querying.
        if (AppDiskCache.getLogin() != null) {
            loginData = AppDiskCache.getLogin();
        }

        // Intent data, when present, replaces the default applyType and is unboxed as an int.
        if(getIntentData() != null){
            applyType = (int)getIntentData();
        }
        initView();

        initDataFood();
    }

    private void initDataFood() {
        // Without a login, this opens LoginActivity and returns before any request. isLoading
        // stays false and requestSeq is unchanged.
        if (loginData == null) {
            startAct(this, LoginActivity.class);
            return;
        }

        // Example: page 2 of tab 0 is in flight with seq 2, then the user taps the other tab,
        // which sends seq 3. When seq 2's response arrives it fails the check at the start of
        // success and is dropped.
        final int seq = ++requestSeq;
        isLoading = true;
        Map<String, String> map = new HashMap<>();
        map.put("bussId", String.valueOf(loginData.id));
        map.put("status", String.valueOf(type));
        map.put("nowPage", String.valueOf(nowPage));
        map.put("applyType", applyType + "");
        // 每页20条
        map.put("pageSize", "20");
        APIWrapperNew.getInstance().queryBussCashHistory(map)
                .compose(HttpSubscriber.<List<WithCashRecord.WithCash>>applySchedulers())
                .subscribe(new HttpSubscriber<>(new HttpSuccessListener<List<WithCashRecord.WithCash>>() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void success(List<WithCashRecord.WithCash> listWithCash) {
                        // A stale response leaves isLoading alone because the newer request still
                        // owns that flag.
                        if (seq != requestSeq) return;
                        isLoading = false;
                        // A null or empty page ends paging for the current tab until a tab switch
                        // sets hasMore back to true.
                        if (listWithCash == null || listWithCash.isEmpty()) hasMore = false;
                        if (adapter != null) {
                            if (isRefresh) {
                                adapter.setDatas(listWithCash);
                            } else {
                                adapter.addDatas(listWithCash);
                            }
                        }
                        isRefresh = false;
                        // Toggles between the list and the empty-state layout based on the
                        // adapter's total count after the merge, not the size of this page.
                        if (adapter.getItemCount() == 0) {
                            recycle.setVisibility(View.GONE);
                            llNodata.setVisibility(View.VISIBLE);
                        } else {
                            recycle.setVisibility(View.VISIBLE);
                            llNodata.setVisibility(View.GONE);
                        }
                    }
                }, new HttpErrorListener() {
                    @Override
                    public void error(Throwable e) {
                        // Only the current request clears isLoading. The list, hasMore and nowPage
                        // are left as they were.
                        if (seq == requestSeq) isLoading = false;
                    }
                }));
    }

    private void initView() {
        // Initial tab styling matches the default type of 0.
        tixianzhong.setSelected(true);
        tixianzhong.setTextColor(getResources().getColor(R.color.white_text));

        LinearLayoutManager manager = new LinearLayoutManager(this);
        recycle.setLayoutManager(manager);
        adapter = new WithCashRecordAdapter(this);
        recycle.setAdapter(adapter);
        recycle.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (RecyclerViewUtils.isScrollBottom(recyclerView)) {
                    // Loads the next page only when no request is pending, the last page was not
                    // empty, and the item count is a multiple of 20. Example: 40 items requests
                    // page 3, while 35 means the last page was short and nothing is sent.
                    if (!isLoading && hasMore && adapter.getItemCount() % 20 == 0) {
                        nowPage++;
                        initDataFood();
                    }
                }
            }
        });
    }

    @OnClick({R.id.tixianzhong, R.id.yitixian, R.id.kefu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tixianzhong: {
                // Tapping the tab that is already active does nothing, so no duplicate refresh is
                // sent.
                if (type == 0) return;
                type = 0;
                // Paging is reset before the reload so the new status starts at page 1 and
                // replaces the list instead of appending to it.
                nowPage = 1;
                hasMore = true;
                pageCount = 1;
                isRefresh = true;
                initDataFood();
                tixianzhong.setSelected(true);
                tixianzhong.setTextColor(getResources().getColor(R.color.white_text));
                yitixian.setSelected(false);
                yitixian.setTextColor(getResources().getColor(R.color.main_color));
                break;
            }
            case R.id.yitixian: {
                // Mirror of the first tab: it switches to status 1, resets paging and swaps the
                // two tabs' selected state and colors.
                if (type == 1) return;
                type = 1;
                nowPage = 1;
                hasMore = true;
                pageCount = 1;
                isRefresh = true;
                initDataFood();
                tixianzhong.setSelected(false);
                tixianzhong.setTextColor(getResources().getColor(R.color.main_color));
                yitixian.setSelected(true);
                yitixian.setTextColor(getResources().getColor(R.color.white_text));
                break;
            }
            case R.id.kefu:{
                // Opens a RongIM customer-service chat with the robot id from APIConstants and a
                // fixed nickname in the service info.
                CSCustomServiceInfo info = new CSCustomServiceInfo.Builder().nickName("188").build();
                RongIM.getInstance().startCustomerServiceChat(this, APIConstants.RONGYUN_ROBOT_ID, "客服", info);
                break;
            }
        }
    }
}
