/*
 * Drives a paged order list: it owns a HomeAllAdapter, loads pages of HomeAllData through
 * OrderFragmentInteraction, and pushes results, counts, progress and navigation to the OrderView.
 * The reloads (onStart, refresh, noTimeRefresh and the adapter's refreshView) reset to page 1 and
 * replace the list. Reaching the bottom of the attached RecyclerView requests the next page and
 * appends it instead. nowPage, isRefresh and isLoading are shared between these paths and the
 * single success/error callback. Each reload also fetches order counts through a separate
 * listener.
 */
package com.nortafen.shop.order.fragment.allOrder.present.impl;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixvatro.android.common.IBaseInteraction;
import com.ixvatro.android.widget.recycleView.RecyclerViewUtils;
import com.nortafen.shop.common.AppDiskCache;
import com.nortafen.shop.home.all.adapter.HomeAllAdapter;
import com.nortafen.shop.home.all.entity.HomeAllData;
import com.nortafen.shop.login.entity.LoginData;
import com.nortafen.shop.order.fragment.allOrder.entity.OrderCount;
import com.nortafen.shop.order.fragment.allOrder.model.OrderFragmentInteraction;
import com.nortafen.shop.order.fragment.allOrder.model.impl.OrderFragmentInteractionImpl;
import com.nortafen.shop.order.fragment.allOrder.present.OrderFragmentPresent;
import com.nortafen.shop.order.fragment.allOrder.view.OrderView;

import java.util.List;

public class OrderFragmentPresentImpl implements OrderFragmentPresent, IBaseInteraction.BaseListener<List<HomeAllData>>, HomeAllAdapter.onItemDetailClickListener {
    private OrderView mView;
    /**
     * Starts as an empty LoginData, so id can be read even when no login is cached; the
     * constructor swaps in the cached one when present.
     */
    private LoginData mLoginData = new LoginData();
    private OrderFragmentInteraction mInteraction;
    private int nowPage = 1;
    /**
     * Set by the last request started: true makes the next success replace the adapter's list,
     * false makes it append.
     */
    private boolean isRefresh = true;
    /**
     * True only while a scroll-triggered page request is in flight. It keeps further bottom
     * scrolls from sending duplicate requests.
     */
    private boolean isLoading = false;
    private HomeAllAdapter allAdapter;


    public OrderFragmentPresentImpl(OrderView mView) {
        this.mView = mView;
        mInteraction = new OrderFragmentInteractionImpl();
        if (AppDiskCache.getLogin() != null)
            mLoginData = AppDiskCache.getLogin();
        // The adapter exists from construction, so results can be stored even before
        // attachRecyclerView hands it to a view. Its item callbacks come back to this presenter.
        allAdapter = new HomeAllAdapter(this.mView.getCurrentActivity());
        allAdapter.setOnItemDetailClickListener(this);

    }

    @Override
    public void attachRecyclerView(RecyclerView recyclerView) {
        recyclerView.setAdapter(allAdapter);
        recyclerView.setHasFixedSize(true);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (RecyclerViewUtils.isScrollBottom(recyclerView)) {
                    //可以加载更多
                    if (!isLoading && allAdapter.getItemCount() > 0 && allAdapter.getItemCount() % 10 == 0){
                        isRefresh = false;
                        isLoading = true;
                        nowPage++;
                        mView.showProgressBar();
                        // Because isRefresh was just cleared, the success callback appends this
                        // page.
                        mInteraction.findBusinessOrderByStateNew(String.valueOf(mLoginData.id), mView.getType(), nowPage,mView.getStartTime(),mView.getEndTime(), OrderFragmentPresentImpl.this);
                    }
                }
            }
        });
    }

    @Override
    public void onDestroy() {

    }
    @Override
    public void refresh() {
        // Resets to page 1 and marks the next result as a replacement. It then requests the first
        // page and, without waiting, the order counts with type "1".
        mView.showProgressBar();
        nowPage = 1;
        isRefresh = true;
        mInteraction.findBusinessOrderByStateNew(String.valueOf(mLoginData.id), mView.getType(), nowPage,mView.getStartTime(),mView.getEndTime(), this);
        mInteraction.getOrderCount(String.valueOf(mLoginData.id), "1", getOrderCountListener);
    }

    @Override
    public void noTimeRefresh() {
        // Reloads page 1 and the counts exactly as refresh does, reading the same type and dates
        // from the view.
        mView.showProgressBar();
        nowPage = 1;
        isRefresh = true;
        mInteraction.findBusinessOrderByStateNew(String.valueOf(mLoginData.id), mView.getType(), nowPage,mView.getStartTime(),mView.getEndTime(), this);
        mInteraction.getOrderCount(String.valueOf(mLoginData.id), "1", getOrderCountListener);
    }

    @Override
    public void onStart() {
        // Like refresh, this starts again from page 1, so a page already shown is not appended twice.
        mView.showProgressBar();
        nowPage = 1;
        isRefresh = true;
        mInteraction.findBusinessOrderByStateNew(String.valueOf(mLoginData.id), mView.getType(), nowPage,mView.getStartTime(),mView.getEndTime(), this);
        mInteraction.getOrderCount(String.valueOf(mLoginData.id), "1", getOrderCountListener);
    }

    /**
     * Counts use their own listener, so they never touch the paging flags. A failed count request
     * leaves the view's counts as they were.
     */
    private IBaseInteraction.BaseListener<OrderCount> getOrderCountListener = new IBaseInteraction.BaseListener<OrderCount>() {
        @Override
        public void success(OrderCount data) {
            mView.setOrderCount(data);
        }

        @Override
        public void error(String msg) {

        }
    };


    @Override
    public void success(List<HomeAllData> data) {
        // Runs for both reloads and further pages. The no-data view is shown only when the adapter
        // ends up empty, so an appended empty page keeps earlier items visible.
        mView.hideProgressBar();
        isLoading = false;
        if (isRefresh) {
            allAdapter.setData(data);
        } else {
            allAdapter.addData(data);
        }
        if (allAdapter != null && allAdapter.getItemCount() > 0) {
            mView.setNodataVisible(View.GONE);
        } else {
            mView.setNodataVisible(View.VISIBLE);
        }
    }

    /**
     * Only an in-flight further page rolls nowPage back; for example, a failed page 3 returns
     * nowPage to 2. A failed reload leaves nowPage at 1.
     */
    @Override
    public void error(String msg) {
        mView.hideProgressBar();
        // A failed further page is asked for again on the next scroll, not skipped.
        if (isLoading && !isRefresh) {
            nowPage--;
        }
        isLoading = false;
        mView.showMsg(msg);
    }


    ///////////////////////////////////////////////////////////////////////////
    // 适配器点击事件
    ///////////////////////////////////////////////////////////////////////////

    @Override
    public void detailOnClick(HomeAllData data) {
        mView.startToDetailActivity(data);
    }

    @Override
    public void refreshView() {
        // Called by the adapter; this reloads page 1 and the counts exactly as refresh does.
        mView.showProgressBar();
        nowPage = 1;
        isRefresh = true;
        mInteraction.findBusinessOrderByStateNew(String.valueOf(mLoginData.id), mView.getType(), nowPage,mView.getStartTime(),mView.getEndTime(), OrderFragmentPresentImpl.this);
        mInteraction.getOrderCount(String.valueOf(mLoginData.id), "1", getOrderCountListener);
    }

    @Override
    public void detailPhotoOnClick(String photo) {
        mView.startToPhotoActivity(photo);
    }
}
