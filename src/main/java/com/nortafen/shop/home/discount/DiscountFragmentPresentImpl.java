/*
 * Loads the logged-in business's discount goods into the adapter page by page, and asks for the
 * next page when the list is scrolled to its bottom. isRefresh decides whether a page replaces or
 * extends the list. isLoading and hasMore gate the scroll trigger, and requestSeq lets only the
 * newest request's answer through. Results reach the fragment through its view interface for
 * progress, the empty state and messages.
 */
package com.nortafen.shop.home.discount;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixvatro.android.common.IBaseInteraction;
import com.ixvatro.android.widget.recycleView.RecyclerViewUtils;
import com.nortafen.shop.bean.DiscountGoods;
import com.nortafen.shop.common.AppDiskCache;
import com.nortafen.shop.login.entity.LoginData;

public class DiscountFragmentPresentImpl implements DiscountFragmentPresent, HomeDiscountAdapter.onClickListener, IBaseInteraction.BaseListener<DiscountGoods> {

    private DiscountFragmentInteraction mInteraction;
    private DiscountFragmentView mView;
    private HomeDiscountAdapter mAdapter;
    /**
     * 1-based page number; it is raised before an append and lowered again if that append fails.
     */
    private int nowPage = 1;
    private boolean isRefresh = true;
    /**
     * True while the newest request is in flight; stale answers leave it set, and only the newest
     * answer clears it.
     */
    private boolean isLoading = false;
    /**
     * Cleared when an appended page adds no rows, and set again by refresh.
     */
    private boolean hasMore = true;
    /**
     * Bumped for each request; an answer whose captured value no longer matches is dropped.
     */
    private int requestSeq = 0;
    /**
     * With no cached login the default LoginData is kept, and its id is sent as the business id.
     */
    private LoginData mLoginData = new LoginData();
    public DiscountFragmentPresentImpl(DiscountFragmentView mView) {
        this.mView = mView;
        this.mInteraction = new DiscountFragmentInteractionImpl();
        // Uses the view's Activity, so the view must already be attached.
        mAdapter = new HomeDiscountAdapter(this.mView.getCurrentActivity());
        if (AppDiskCache.getLogin() != null) {
            mLoginData = AppDiskCache.getLogin();
        }
        mAdapter.setOnClickListener(this);
    }

    @Override
    public void attachRecyclerView(RecyclerView recycleView) {
        recycleView.setAdapter(mAdapter);
        recycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Pages are taken to hold 10 rows. With 20 rows page 3 is requested; with 25 rows
                // the last page was short, so nothing more is asked.
                if (RecyclerViewUtils.isScrollBottom(recyclerView) && mAdapter.getItemCount() % 10 == 0
                        && !isLoading && hasMore) {
                    isRefresh = false;
                    nowPage++;
                    mView.showProgressBar();
                    loadPage();
                }
            }
        });
    }

    @Override
    public void refresh() {
        mView.showProgressBar();
        // The new request bumps requestSeq, so an append still in flight is ignored when it
        // answers.
        nowPage = 1;
        isRefresh = true;
        hasMore = true;
        loadPage();
    }

    @Override
    public void onStart() {
        mView.showProgressBar();
        // nowPage and isRefresh are not reset: after paging to page 3, a start reloads page 3 and
        // appends it.
        loadPage();
    }

    private void loadPage() {
        final int seq = ++requestSeq;
        isLoading = true;
        mInteraction.getDiscountGoods(String.valueOf(mLoginData.id), nowPage, new IBaseInteraction.BaseListener<DiscountGoods>() {
            @Override
            public void success(DiscountGoods goods) {
                if (seq != requestSeq) {
                    return;
                }
                isLoading = false;
                int before = mAdapter.getItemCount();
                DiscountFragmentPresentImpl.this.success(goods);
                // Example: with 20 rows, page 3 comes back empty and the count stays 20, so paging
                // stops until the next refresh.
                if (!isRefresh && mAdapter.getItemCount() == before) {
                    hasMore = false;
                }
            }

            @Override
            public void error(String message) {
                if (seq != requestSeq) {
                    return;
                }
                isLoading = false;
                if (!isRefresh) {
                    // The failed page is asked for again: nowPage 3 falls back to 2, and the next
                    // bottom scroll raises it to 3.
                    nowPage--;
                }
                DiscountFragmentPresentImpl.this.error(message);
            }
        });
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onClick(DiscountGoods.Goods goods, int position) {
        // The position is not used; only the goods go to the view.
        mView.startDetailActivity(goods);
    }

    @Override
    public void delete(final DiscountGoods.Goods goods, final int position) {
        // The row is removed locally once the server answers, whatever Boolean comes back, at the
        // index the goods hold then: another delete answered first may have moved them up.
        mInteraction.deleteDiscountGoods(goods.id, new IBaseInteraction.BaseListener<Boolean>() {
            @Override
            public void success(Boolean result) {
                mAdapter.removeGoods(goods);
            }

            @Override
            public void error(String message) {
                mView.showMsg(message);
            }
        });
    }

    @Override
    public void success(DiscountGoods goods) {
        mView.hideProgressBar();
        if (isRefresh) {
            // The adapter keeps this list itself, so later appends grow it.
            mAdapter.setDatas(goods.rows);
        } else {
            mAdapter.addDatas(goods.rows);
        }
        // Counted after the update, so the empty panel shows only when no rows are held at all.
        if (mAdapter.getItemCount() == 0) {
            mView.setNodataView(View.VISIBLE);
        } else {
            mView.setNodataView(View.GONE);
        }
    }

    @Override
    public void error(String msg) {
        mView.hideProgressBar();
        mView.showMsg(msg);
    }
}
