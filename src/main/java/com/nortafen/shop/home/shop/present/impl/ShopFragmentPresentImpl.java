/*
 * Drives the shop goods list: it loads pages through ShopFragmentInteractionImpl and feeds them to
 * ShopFragmentAdapter. The presenter also handles that adapter's item clicks. onStart, refresh and
 * refreshView each reset to page 1 and replace the data. A scroll to the bottom asks for the next
 * page and appends it. The answers come back to success or error on this object, which clear the
 * loading flag and the progress bar.
 */
package com.nortafen.shop.home.shop.present.impl;

import android.support.v7.widget.RecyclerView;

import com.ixvatro.android.common.IBaseInteraction;
import com.ixvatro.android.widget.recycleView.RecyclerViewUtils;
import com.nortafen.shop.common.AppDiskCache;
import com.nortafen.shop.home.shop.adapter.ShopFragmentAdapter;
import com.nortafen.shop.home.shop.entity.ShopFragmentData;
import com.nortafen.shop.home.shop.model.ShopFragmentInteraction;
import com.nortafen.shop.home.shop.model.impl.ShopFragmentInteractionImpl;
import com.nortafen.shop.home.shop.present.ShopFragmentPresent;
import com.nortafen.shop.home.shop.view.ShopFragmentView;
import com.nortafen.shop.login.entity.LoginData;
import com.nortafen.shop.me.shop.activity.entity.GoodsData;

import java.util.List;

public class ShopFragmentPresentImpl implements ShopFragmentPresent,
        IBaseInteraction.BaseListener<List<ShopFragmentData>>,
        ShopFragmentAdapter.onItemDetailClickListener {
    private ShopFragmentAdapter mAdapter;
    private ShopFragmentInteraction mInteraction;
    private ShopFragmentView mView;
    /**
     * Page of the last request; 1 is the first page.
     */
    private int nowPage = 1;
    /**
     * Tells success whether to replace the adapter data or append to it.
     */
    private boolean isRefresh = true;
    /**
     * Blocks a second bottom-scroll request while one is still waiting for its answer.
     */
    private boolean isLoadingMore = false;
    /**
     * A default instance so mLoginData.id can be read when no login is cached.
     */
    private LoginData mLoginData = new LoginData();

    public ShopFragmentPresentImpl(ShopFragmentView view) {
        mView = view;
        mInteraction = new ShopFragmentInteractionImpl();
        mAdapter = new ShopFragmentAdapter(mView.getCurrentActivity());

        if (AppDiskCache.getLogin() != null) {
            mLoginData = AppDiskCache.getLogin();
        }

        mAdapter.setOnItemDetailClickListener(this);
    }


    @Override
    public void onStart() {
        mView.showProgressBar();
        // Each start (a return to the tab too) reloads from page 1, as refresh() does.
        nowPage = 1;
        isRefresh = true;
        mInteraction.findBusinessOrderByState("", String.valueOf(mLoginData.id), "", nowPage, this);
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void attachRecyclerView(RecyclerView rv) {
        rv.setAdapter(mAdapter);
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // A multiple of 10 items means the last page came back full, so more may exist.
                // For example, at 20 items page 3 is asked for; at 15 items scrolling stops
                // loading.
                if (!isLoadingMore && RecyclerViewUtils.isScrollBottom(recyclerView) &&
                        mAdapter.getItemCount() % 10 == 0) {
                    // Set before the request so the coming answer is appended, not used to replace
                    // the list.
                    isRefresh = false;
                    isLoadingMore = true;
                    nowPage++;
                    mView.showProgressBar();
                    mInteraction.findBusinessOrderByState("",
                            String.valueOf(mLoginData.id), "", nowPage, ShopFragmentPresentImpl.this);
                }
            }
        });
    }

    @Override
    public void refresh() {
        mView.showProgressBar();
        nowPage = 1;
        isRefresh = true;
        mInteraction.findBusinessOrderByState("", String.valueOf(mLoginData.id), "", nowPage, this);
    }

    @Override
    public void success(List<ShopFragmentData> shopFragmentData) {
        // Cleared here and in error so the next bottom scroll can load again.
        isLoadingMore = false;
        mView.hideProgressBar();
        if (isRefresh) {
            mAdapter.setData(shopFragmentData);
        } else {
            mAdapter.addData(shopFragmentData);
        }

    }

    @Override
    public void error(String msg) {
        // nowPage keeps its increased value here, so the next bottom scroll asks for the page
        // after this one.
        isLoadingMore = false;
        mView.hideProgressBar();
        mView.showMsg(msg);
    }

    @Override
    public void detailOnClick(ShopFragmentData data) {
        mView.startToDetailActivity(data);
    }

    /**
     * Adapter callback that reloads page 1, the same steps as refresh().
     */
    @Override
    public void refreshView() {
        mView.showProgressBar();
        nowPage = 1;
        isRefresh = true;
        mInteraction.findBusinessOrderByState("", String.valueOf(mLoginData.id), "", nowPage, this);
    }

    /**
     * Goes to startDetailActivity, while detailOnClick goes to startToDetailActivity.
     */
    @Override
    public void OnClickDetail(ShopFragmentData data) {
        mView.startDetailActivity(data);
    }

    @Override
    public void onClickEdit(ShopFragmentData data) {
        // Only the goods id is copied; the other GoodsData fields keep their defaults.
        GoodsData data1 = new GoodsData();
        data1.GoodsId = data.id;
        mView.startEditActivity(data1);
    }
}
