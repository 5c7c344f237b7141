/*
 * Drives the user message screen: it owns the adapter, requests pages keyed by the logged-in
 * user's id, and feeds the replies into the adapter and the view. onStart and refresh go back to
 * page 1 and replace the list, while scrolling to the bottom of a full page loads the next page
 * and appends it. Each request gets a sequence number, and only the newest request's reply is
 * applied. isRefresh and nowPage decide how that reply is used.
 */
package com.nortafen.shop.me.message.user.present.impl;

import android.support.v7.widget.RecyclerView;

import com.ixvatro.android.common.IBaseInteraction;
import com.ixvatro.android.widget.recycleView.RecyclerViewUtils;
import com.nortafen.shop.common.AppDiskCache;
import com.nortafen.shop.login.entity.LoginData;
import com.nortafen.shop.me.message.user.adapter.UserMessageAdapter;
import com.nortafen.shop.me.message.user.entity.UserMessageData;
import com.nortafen.shop.me.message.user.model.UserMessageInteraction;
import com.nortafen.shop.me.message.user.model.impl.UserMessageInteractionImpl;
import com.nortafen.shop.me.message.user.present.UserMessagePresent;
import com.nortafen.shop.me.message.user.view.UserMessageView;

import java.util.List;

public class UserMessagePresentImpl implements UserMessagePresent 
        ,IBaseInteraction.BaseListener<List<UserMessageData>>{

    private UserMessageView mView;
    private UserMessageInteraction mInteraction;
    private UserMessageAdapter mAdapter;
    /**
     * 1-based page of the most recent request; paging advances it before loading and the error
     * handler steps it back.
     */
    private int nowPage = 1;
    private boolean isRefresh = true;
    /**
     * Stops scroll events from starting a second page load while one is in flight; success and
     * error both clear it.
     */
    private boolean isLoading = false;
    /**
     * Grows by one on every load; a reply carrying an older number is dropped, so a refresh made
     * during a page load wins.
     */
    private int mRequestId = 0;
    /**
     * Starts as an empty LoginData and is replaced by the cached login when there is one; its id
     * is sent as the bussId of every request.
     */
    private LoginData mLoginData = new LoginData();


    public UserMessagePresentImpl(UserMessageView mView){
        this.mView = mView;
        this.mInteraction = new UserMessageInteractionImpl();
        if (AppDiskCache.getLogin() != null) {
            mLoginData = AppDiskCache.getLogin();
        }
        // The adapter uses the view's current activity as its context for image loading.
        mAdapter = new UserMessageAdapter(this.mView.getCurrentActivity());
    }

    @Override
    public void onStart() {
        mView.showProgressBar();
        // Each start (a return to the screen too) reloads from page 1, as refresh() does.
        nowPage = 1;
        isRefresh = true;
        load();
    }

    private void load() {
        // The callbacks compare this captured number with the field, so a reply is applied only if
        // no later load has started.
        final int requestId = ++mRequestId;
        isLoading = true;
        mInteraction.getUserMessageList(String.valueOf(mLoginData.id), nowPage,
                new IBaseInteraction.BaseListener<List<UserMessageData>>() {
                    @Override
                    public void success(List<UserMessageData> dataList) {
                        if (requestId == mRequestId) {
                            UserMessagePresentImpl.this.success(dataList);
                        }
                    }

                    @Override
                    public void error(String msg) {
                        if (requestId == mRequestId) {
                            UserMessagePresentImpl.this.error(msg);
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void success(List<UserMessageData> dataList) {
        isLoading = false;
        mView.hideProgressBar();
        // A refresh replaces the whole list; a paged load appends the new page after the rows
        // already shown.
        if(isRefresh){
            mAdapter.setData(dataList);
        }else {
            mAdapter.addData(dataList);
        }
    }

    @Override
    public void error(String msg) {
        isLoading = false;
        // A failed page load rolls nowPage back so the next scroll retries the same page; for
        // example, a failure on page 3 leaves nowPage at 2 and the next trigger asks for 3 again.
        if (!isRefresh && nowPage > 1) {
            nowPage -= 1;
        }
        mView.hideProgressBar();
        mView.showMsg(msg);
    }

    @Override
    public void attachRecyclerView(RecyclerView recyclerView) {
        recyclerView.setAdapter(mAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The next page is requested only when the row count is a non-zero multiple of 10,
                // so 10 rows per page is assumed: 20 rows leads to page 3, while 17 rows means the
                // last page came back short and paging stops.
                if(!isLoading && RecyclerViewUtils.isScrollBottom(recyclerView) &&
                        mAdapter.getItemCount() > 0 && mAdapter.getItemCount() %10 == 0){
                    // isRefresh stays false until the next onStart or refresh, so every later
                    // reply keeps appending.
                    isRefresh = false;
                    nowPage++;
                    mView.showProgressBar();
                    load();
                }
            }
        });
    }

    @Override
    public void refresh() {
        mView.showProgressBar();
        nowPage = 1;
        isRefresh = true;
        load();
    }
}
