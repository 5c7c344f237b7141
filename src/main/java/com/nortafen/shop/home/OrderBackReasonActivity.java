/*
 * Shows the paged return reasons for one order detail, whose id and no-reason-return flag come
 * from the launching Intent. getReasonList sends orderDetailId and nowPage through APIWrapper. Its
 * result replaces the adapter data on page 1 and is appended on later pages. Page 1 loads on each
 * resume and on pull-to-refresh, and later pages load when the list reaches the bottom. Tapping a
 * row image opens PhotoGalleryActivity. nowPage, isLoading and hasMore are shared by these paths;
 * isLoading and hasMore gate only the scroll path.
 */
package com.nortafen.shop.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvatro.android.circle.largerMap.PhotoGalleryActivity;
import com.ixvatro.android.circle.largerMap.PhotoGalleryData;
import com.ixvatro.android.request.HttpErrorListener;
import com.ixvatro.android.request.HttpSubscriber;
import com.ixvatro.android.request.HttpSuccessListener;
import com.ixvatro.android.widget.recycleView.RecyclerViewUtils;
import com.nortafen.shop.R;
import com.nortafen.shop.common.APIWrapper;
import com.nortafen.shop.common.CommonActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderBackReasonActivity extends CommonActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.order_back_reason_rv_list)
    RecyclerView orderBackReasonRvList;
    /**
     * Order detail id sent as orderDetailId on every request; initView overwrites it from the
     * "orderid" extra.
     */
    private String OrderBackReasonId = "";
    /**
     * Overwritten from the "isNoReasonReturn" extra and handed to the adapter before the adapter
     * is attached.
     */
    private String isNoReasonReturn = "0";

    private OrderBackReasonAdapter mAdapter;
    @BindView(R.id.order_back_reason_refresh)
    SwipeRefreshLayout orderBackReasonRefresh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_back_reason);
        // Binding must come before initView, which uses both bound fields.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on resume only while on page 1, where it replaces the list.
        if (nowPage == 1) {
            getReasonList();
        }
    }

    private void initView() {
        OrderBackReasonId = getIntent().getStringExtra("orderid");
        isNoReasonReturn = getIntent().getStringExtra("isNoReasonReturn");
        mAdapter = new OrderBackReasonAdapter(this);
        mAdapter.setIsNoReasonReturn(isNoReasonReturn);
        orderBackReasonRvList.setAdapter(mAdapter);
        orderBackReasonRefresh.setColorSchemeResources(R.color.main_color);
        orderBackReasonRefresh.setOnRefreshListener(this);
        orderBackReasonRvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (RecyclerViewUtils.isScrollBottom(recyclerView)) {
                    // A full page is taken to hold 10 items. With 20 items loaded, a bottom scroll
                    // requests the next page. With 15, the last page came back short and no
                    // request is made.
                    if (!isLoading && hasMore && mAdapter.getItemCount() % 10 == 0) {
                        nowPage++;
                        getReasonList();
                    }
                }
            }
        });
        mAdapter.setOnItemDetailClickListener(new OrderBackReasonAdapter.onItemDetailClickListener() {
            @Override
            public void detailOnClick(List<String> url, int position) {
                PhotoGalleryData cData = new PhotoGalleryData(false, position, url);
                Intent intent = new Intent(OrderBackReasonActivity.this, PhotoGalleryActivity.class);
                intent.putExtra("Data", cData);
                startActivity(intent);
            }
        });
    }
    @Override
    public void onRefresh() {
        // Resetting to page 1 makes the success handler replace the list rather than append to it.
        nowPage = 1;
        getReasonList();
    }

    private int nowPage = 1;
    private boolean isLoading = false;
    private boolean hasMore = true;

    private void getReasonList() {
        // The spinner shows for every request, including scroll loads.
        orderBackReasonRefresh.setRefreshing(true);
        isLoading = true;
        Map<String, String> map = new HashMap<>();
        map.put("orderDetailId",OrderBackReasonId);
        map.put("nowPage",String.valueOf(nowPage));
        APIWrapper.getInstance().getReasonList(map)
                .compose(HttpSubscriber.<List<OrderBackReasonData>>applySchedulers())
                .subscribe(new HttpSubscriber(new HttpSuccessListener<List<OrderBackReasonData>>() {
                    @Override
                    public void success(List<OrderBackReasonData> data) {
                        orderBackReasonRefresh.setRefreshing(false);
                        isLoading = false;
                        // A null or empty page marks the end, so later scrolls stop requesting; a
                        // later successful refresh turns hasMore back on.
                        hasMore = data != null && !data.isEmpty();
                        if (nowPage == 1) {
                            mAdapter.setData(data);
                        } else {
                            mAdapter.addData(data);
                        }

                    }
                }, new HttpErrorListener() {
                    @Override
                    public void error(Throwable e) {
                        orderBackReasonRefresh.setRefreshing(false);
                        isLoading = false;
                        // Rolls the page back so the next bottom scroll retries the page that
                        // failed; page 1 is never decremented.
                        if (nowPage > 1) {
                            nowPage--;
                        }
                        showMessage(e.getMessage());
                    }
                }));
    }
}
