/*
 * Presents a paged fans list for one user: onStart fetches page 1, the scroll listener fetches
 * later pages, and refresh reloads page 1. Replies arrive through success and error, which hide
 * the progress bar and then either replace or append adapter data depending on isRefresh. nowPage,
 * isLoading and requestId are shared by the scroll path, load and the callbacks, and
 * attachRecyclerView must run for the adapter to be shown.
 */
package com.ixvatro.android.circle.present.Impl;

import android.support.v7.widget.RecyclerView;

import com.ixvatro.android.circle.adapter.InteractionInfoFansAdapter;
import com.ixvatro.android.circle.entity.InteractionFansData;
import com.ixvatro.android.circle.model.Impl.InteractInteractionImpl;
import com.ixvatro.android.circle.model.InteractInteraction;
import com.ixvatro.android.circle.present.InteractionFansPresent;
import com.ixvatro.android.circle.view.InteractionFansView;
import com.ixvatro.android.common.IBaseInteraction;
import com.ixvatro.android.widget.recycleView.RecyclerViewUtils;

import java.util.List;

public class InteractionFansPresentImpl implements InteractionFansPresent,
        IBaseInteraction.BaseListener<List<InteractionFansData>> {
    private InteractionFansView mView;
    private InteractionInfoFansAdapter mAdapter;
    private InteractInteraction mInteraction;
    /**
     * Page number sent with the next load; it starts at 1 and is stepped back when a paging load
     * fails.
     */
    private int nowPage = 1;
    private boolean isRefresh = true;
    private boolean isLoading = false;
    private int requestId;
    private String mUserId;
    public InteractionFansPresentImpl(InteractionFansView followView, String userId) {
        this.mView = followView;
        this.mUserId = userId;
        mAdapter = new InteractionInfoFansAdapter();
        mInteraction = new InteractInteractionImpl();
    }

    @Override
    public void onStart() {
        mView.showProgressBar();
        // This presenter is passed as the listener directly, so this reply skips the requestId
        // check and isLoading stays false.
        mInteraction.getFans(1,mUserId,this);
    }

    @Override
    public void attachRecyclerView(RecyclerView recyclerView) {
        recyclerView.setAdapter(mAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (RecyclerViewUtils.isScrollBottom(recyclerView)) {
                    // Paging continues only while the item count is a multiple of 20: 40 items
                    // asks for page 3, while 35 items means the last page was short and stops
                    // further requests.
                    if (mAdapter.getItemCount() % 20 == 0 && !isLoading) {
                        isRefresh = false;
                        nowPage++;
                        mView.showProgressBar();
                        load();
                    }
                }
            }
        });
        mAdapter.setOnItemDetailClickListener(new InteractionInfoFansAdapter.onItemDetailClickListener() {
            @Override
            public void detailOnClick(InteractionFansData data) {
                mView.startAty(data);
            }
        });
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void refresh() {
        mView.showProgressBar();
        this.nowPage = 1;
        this.isRefresh = true;
        load();
    }

    private void load() {
        // Each load takes a new id, and only the latest request's callbacks pass through, so a
        // pending page 3 reply cannot overwrite or append after a later refresh.
        final int id = ++requestId;
        isLoading = true;
        mInteraction.getFans(nowPage, mUserId, new IBaseInteraction.BaseListener<List<InteractionFansData>>() {
            @Override
            public void success(List<InteractionFansData> datas) {
                if (id == requestId)
                    InteractionFansPresentImpl.this.success(datas);
            }

            @Override
            public void error(String tag) {
                if (id == requestId)
                    InteractionFansPresentImpl.this.error(tag);
            }
        });
    }

    @Override
    public void success(List<InteractionFansData> datas) {
        mView.hideProgressBar();
        isLoading = false;
        if (isRefresh) {
            mAdapter.setData(datas);
        } else {
            mAdapter.addData(datas);
        }
    }

    @Override
    public void error(String tag) {
        mView.hideProgressBar();
        // Only a failed paging load rolls back the page, so the next bottom scroll asks for the
        // same page again.
        if (isLoading && !isRefresh) {
            nowPage--;
        }
        isLoading = false;
        mView.showMsg(tag);
    }
}
