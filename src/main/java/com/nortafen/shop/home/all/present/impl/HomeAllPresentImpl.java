/*
 * Loads a paged list of orders for the view's order type and the logged-in business into
 * HomeAllAdapter. onStart, refresh and refreshView each reset to page 1, and scrolling to the
 * bottom asks for the next page. Every request takes a new sequence number, and only the reply to
 * the newest request is applied. A success replaces the list on page 1 and appends on later pages.
 * An error moves the page counter back, so the next scroll asks for the same page again.
 */
package com.nortafen.shop.home.all.present.impl;

import android.support.v7.widget.RecyclerView;

import com.ixvatro.android.common.IBaseInteraction;
import com.ixvatro.android.widget.recycleView.RecyclerViewUtils;
import com.nortafen.shop.common.AppDiskCache;
import com.nortafen.shop.home.all.adapter.HomeAllAdapter;
import com.nortafen.shop.home.all.entity.HomeAllData;
import com.nortafen.shop.home.all.model.HomeAllInteraction;
import com.nortafen.shop.home.all.model.impl.HomeAllInteractionImpl;
import com.nortafen.shop.home.all.present.HomeAllPresent;
import com.nortafen.shop.home.all.view.HomeAllView;
import com.nortafen.shop.login.entity.LoginData;

import java.util.List;

public class HomeAllPresentImpl implements HomeAllPresent, IBaseInteraction.BaseListener<List<HomeAllData>>, HomeAllAdapter.onItemDetailClickListener {
    private static final String TAG = "HomeAllPresentImpl";
    private HomeAllView mView;
    private HomeAllInteraction mInteraction;
    private HomeAllAdapter mAdapter;
    /**
     * Page numbers start at 1. Page 1 replaces the adapter's data and higher pages append to it.
     */
    private int nowPage = 1;
    /**
     * Set while a request is pending so scroll events don't start a second page load.
     */
    private boolean isLoading;
    /**
     * Counts every request made. A reply whose number no longer matches is ignored as out of date.
     */
    private int mRequestSeq;
    /**
     * Starts as an empty LoginData, so reading mLoginData.id works even when no login is cached.
     */
    private LoginData mLoginData = new LoginData();

    public HomeAllPresentImpl(HomeAllView view) {
        this.mView = view;
        mInteraction = new HomeAllInteractionImpl();
        mAdapter = new HomeAllAdapter(mView.getCurrentActivity());
        if (AppDiskCache.getLogin() != null) {
            mLoginData = AppDiskCache.getLogin();
        }
        mAdapter.setOnItemDetailClickListener(this);
    }

    @Override
    public void attachRecyclerView(RecyclerView rv) {
        rv.setAdapter(mAdapter);
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                boolean isSlideToBottom = RecyclerViewUtils.isScrollBottom(recyclerView);
                // Another page is assumed to exist only when the item count is a multiple of 10.
                // For example, 20 items allows page 3, while 17 means the last page came back
                // short. An empty list also passes, since 0 % 10 is 0.
                boolean isCanLoadMore = mAdapter.getItemCount() % 10 == 0 ? true : false;
                if (isSlideToBottom && isCanLoadMore && !isLoading) {
                    // The page is advanced before the request, and error() moves it back if the
                    // request fails.
                    nowPage++;
                    getOrderStateList();
                }
            }
        });
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void refresh() {
        this.nowPage = 1;
        getOrderStateList();
    }

    private void getOrderStateList() {
        mView.showProgressBar();
        isLoading = true;
        // The number is captured so each callback can tell whether a newer request has started
        // since.
        final int seq = ++mRequestSeq;
        String bussId = String.valueOf(mLoginData.id);
        mInteraction.findBusinessOrderByState(mView.getType(), bussId, nowPage, new IBaseInteraction.BaseListener<List<HomeAllData>>() {
            @Override
            public void success(List<HomeAllData> data) {
                // An out-of-date reply is dropped without touching isLoading or the progress bar;
                // the newer request still pending will reset them.
                if (seq == mRequestSeq) {
                    HomeAllPresentImpl.this.success(data);
                }
            }

            @Override
            public void error(String msg) {
                if (seq == mRequestSeq) {
                    HomeAllPresentImpl.this.error(msg);
                }
            }
        });
    }

    @Override
    public void onStart() {
        nowPage = 1;
        getOrderStateList();
    }

    @Override
    public void success(List<HomeAllData> data) {
        mView.hideProgressBar();
        isLoading = false;
        // The current nowPage decides between replace and append, so a reset to page 1 during a
        // load makes the reply replace the list.
        if (nowPage == 1) {
            mAdapter.setData(data);
        } else {
            mAdapter.addData(data);
        }
    }

    @Override
    public void error(String msg) {
        mView.hideProgressBar();
        isLoading = false;
        // For example, if page 3 fails the counter goes back to 2, and the next scroll asks for
        // page 3 again. Page 1 is never reduced below 1.
        if (nowPage > 1) {
            nowPage--;
        }
        mView.showMsg(msg);
    }

    @Override
    public void detailOnClick(HomeAllData homeAllData) {
        mView.startToDetailActivity(homeAllData);
    }

    /**
     * Called back from HomeAllAdapter and reloads from the first page, the same as refresh().
     */
    @Override
    public void refreshView() {
        nowPage = 1;
        getOrderStateList();
    }

    @Override
    public void detailPhotoOnClick(String mPhotoUrl) {
        mView.startToPhotoActivity(mPhotoUrl);
    }
}
