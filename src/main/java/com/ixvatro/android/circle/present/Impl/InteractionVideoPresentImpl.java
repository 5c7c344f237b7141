/*
 * Pages a user's video list into a three-column grid, loading page one on start or refresh and the
 * next page when the list is scrolled to the bottom. load() tags each request with an increasing
 * id so that only the newest response clears isLoading and reaches success or error. success then
 * either replaces or extends the adapter's data, depending on isRefresh. attachView supplies the
 * RecyclerView that shows the adapter and drives the scroll paging, and item clicks are passed to
 * the view's detail navigation.
 */
package com.ixvatro.android.circle.present.Impl;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.ixvatro.android.circle.adapter.InteractionVideoAdapter;
import com.ixvatro.android.circle.entity.InteractionListData;
import com.ixvatro.android.circle.entity.InteractionReplyData;
import com.ixvatro.android.circle.model.Impl.InteractInteractionImpl;
import com.ixvatro.android.circle.model.InteractInteraction;
import com.ixvatro.android.circle.present.InteractionInfoReportPresent;
import com.ixvatro.android.circle.utils.RecyclerSpace;
import com.ixvatro.android.circle.utils.UIUtil;
import com.ixvatro.android.circle.view.InteractionVideoView;
import com.ixvatro.android.common.IBaseInteraction;
import com.ixvatro.android.widget.recycleView.RecyclerViewUtils;

import java.util.List;

public class InteractionVideoPresentImpl implements InteractionInfoReportPresent, IBaseInteraction.BaseListener<List<InteractionListData>>, InteractionVideoAdapter.onClickListener {
    private String mUserId;
    private InteractInteraction mInteraction;
    private InteractionVideoView mView;
    private InteractionVideoAdapter mAdapter;
    /**
     * Page numbers are 1-based: refresh resets this to 1 and each scroll-triggered load increments
     * it before requesting.
     */
    private int nowPage = 1;
    /**
     * Chooses replace versus append in success; it starts true so the first load from onStart
     * replaces the data.
     */
    private boolean isRefresh = true;
    private InteractionReplyData mReplyData;
    /**
     * Set while a request is in flight, so repeated onScrolled calls at the bottom do not start
     * extra page loads.
     */
    private boolean isLoading;
    /**
     * Counter shared with load(). For example, if page 2 is sent with id 2 and a refresh then
     * sends id 3, the late page 2 reply fails the 2 == 3 check and is dropped.
     */
    private int requestId;

    public InteractionVideoPresentImpl(String userId, InteractionVideoView view) {
        this.mView = view;
        this.mUserId = userId;
        mInteraction = new InteractInteractionImpl();
        mAdapter = new InteractionVideoAdapter(view.getContext());
        mAdapter.setOnClickListener(this);
    }

    @Override
    public void onStart() {
        mView.showProgressBar();
        load();
    }

    @Override
    public void attachView(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 3));

        recyclerView.addItemDecoration(new RecyclerSpace(UIUtil.dip2px(recyclerView.getContext(), 2)));
        recyclerView.setAdapter(mAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Load the next page once scrolled to the bottom and the loaded pages are full (20 items each)
                if (RecyclerViewUtils.isScrollBottom(recyclerView)) {
                    // A full page count means more may exist: 40 items gives 40 % 20 == 0 and page
                    // 3 is requested, while 37 items means the last page was short and paging
                    // stops.
                    if (!isLoading && mAdapter.getItemCount() % 20 == 0) {
                        isRefresh = false;
                        nowPage++;
                        mView.showProgressBar();
                        load();
                    }
                }
            }
        });
    }

    @Override
    public void refresh() {
        nowPage = 1;
        isRefresh = true;
        mView.showProgressBar();
        load();
    }

    private void load() {
        final int id = ++requestId;
        isLoading = true;
        mInteraction.getVideoList(nowPage, mUserId, new IBaseInteraction.BaseListener<List<InteractionListData>>() {
            @Override
            public void success(List<InteractionListData> data) {
                if (id == requestId) {
                    isLoading = false;
                    // Forwards to the outer class's own listener methods, so fresh results and
                    // errors follow a single path.
                    InteractionVideoPresentImpl.this.success(data);
                }
            }

            @Override
            public void error(String message) {
                if (id == requestId) {
                    isLoading = false;
                    InteractionVideoPresentImpl.this.error(message);
                }
            }
        });
    }

    @Override
    public void success(List<InteractionListData> interactionListData) {
        mView.hideProgressBar();
        // A refresh swaps in the new list, while a scroll-triggered load appends the page after
        // the existing items.
        if (isRefresh) {
            mAdapter.setDatas(interactionListData);
        } else {
            mAdapter.addDatas(interactionListData);
        }

    }

    @Override
    public void error(String message) {
        mView.hideProgressBar();
        mView.showMsg(message);
    }


    @Override
    public void onClick(InteractionListData listData, int position) {
        mView.gotoDetail(listData);
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void reply(String content) {

    }
}
