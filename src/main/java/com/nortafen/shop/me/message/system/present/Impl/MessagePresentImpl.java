/*
 * Runs the paged system-message list. onStart and refresh go back to page 1 and replace the
 * adapter contents. The scroll listener added in attachRecyclerView asks for the next page when
 * the list reaches the bottom. The flags isRefresh, isLoading and hasMore are shared by these
 * entry points and by the success and error callbacks. They decide whether a result replaces or is
 * appended, stop overlapping loads, and end paging after an empty page.
 */
package com.nortafen.shop.me.message.system.present.Impl;

import android.support.v7.widget.RecyclerView;

import com.ixvatro.android.common.IBaseInteraction;
import com.ixvatro.android.widget.recycleView.RecyclerViewUtils;
import com.nortafen.shop.common.AppDiskCache;
import com.nortafen.shop.login.entity.LoginData;
import com.nortafen.shop.me.message.system.adapter.MessageAdapter;
import com.nortafen.shop.me.message.system.entity.MessageData;
import com.nortafen.shop.me.message.system.model.Impl.MessageInteractionImpl;
import com.nortafen.shop.me.message.system.model.MessageInteraction;
import com.nortafen.shop.me.message.system.present.MessagePresent;
import com.nortafen.shop.me.message.system.view.MessageView;

import java.util.List;

public class MessagePresentImpl implements MessagePresent, MessageAdapter.onItemDetailClickListener, IBaseInteraction.BaseListener<List<MessageData>> {
    private MessageView mView;
    private MessageInteraction mInteraction;
    private MessageAdapter mAdapter;
    /**
     * Page number of the latest request, starting at 1; every refresh sets it back to 1.
     */
    private int nowPage = 1;
    /**
     * True while the pending request is a page-1 load, so its result replaces the list instead of
     * being appended.
     */
    private boolean isRefresh = true;
    /**
     * Set before every request and cleared in both callbacks, so the scroll listener cannot start
     * a second page while one is still loading.
     */
    private boolean isLoading = false;
    private boolean hasMore = true;
    /**
     * Starts as an empty LoginData, so mLoginData.id can be read even when no login is cached;
     * that id is sent as bussId.
     */
    private LoginData mLoginData = new LoginData();

    public MessagePresentImpl(MessageView mView) {
        this.mView = mView;

        this.mAdapter = new MessageAdapter(this.mView.getCurrentActivity());
        this.mAdapter.setOnItemDetailClickListener(this);

        this.mInteraction = new MessageInteractionImpl();

        if (AppDiskCache.getLogin() != null) {
            mLoginData = AppDiskCache.getLogin();
        }
    }

    @Override
    public void onDestroy() {
        // Only the list request is cancelled here.
        mInteraction.cancel(MessageInteractionImpl.MESSAGE_LIST);
    }

    @Override
    public void onStart() {
        mView.showProgressBar();
        nowPage = 1;
        isRefresh = true;
        hasMore = true;
        isLoading = true;
        mInteraction.getMessageList(String.valueOf(mLoginData.id), nowPage, this);
    }

    @Override
    public void attachRecyclerView(RecyclerView recyclerView) {
        recyclerView.setAdapter(mAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // All four conditions must hold. With 20 items and nowPage 2, the listener asks
                // for page 3, while 17 items never trigger a load. An empty adapter also passes
                // the check, because 0 % 10 is 0.
                if (RecyclerViewUtils.isScrollBottom(recyclerView) && mAdapter.getItemCount() % 10 == 0
                        && !isLoading && hasMore) {
                    isRefresh = false;
                    isLoading = true;
                    nowPage += 1;
                    mView.showProgressBar();
                    mInteraction.getMessageList(String.valueOf(mLoginData.id), nowPage, MessagePresentImpl.this);
                }
            }
        });
    }

    @Override
    public void refresh() {
        mView.showProgressBar();
        nowPage = 1;
        isRefresh = true;
        hasMore = true;
        isLoading = true;
        mInteraction.getMessageList(String.valueOf(mLoginData.id), nowPage, this);
    }

    @Override
    public void detailOnClick(MessageData data) {
        mView.gotoDetail(data.id);
    }

    @Override
    public void success(List<MessageData> messageDataList) {
        mView.hideProgressBar();
        isLoading = false;
        // A null or empty page during a load-more ends paging, but an empty refresh result leaves
        // hasMore true.
        if (!isRefresh && (messageDataList == null || messageDataList.isEmpty())) {
            hasMore = false;
        }
        if (isRefresh) {
            mAdapter.setData(messageDataList);
        } else {
            mAdapter.addData(messageDataList);
        }
    }

    @Override
    public void error(String msg) {
        mView.hideProgressBar();
        isLoading = false;
        // A failed load-more undoes the page increment so the next scroll retries the same page;
        // for example, a failed page 3 sets nowPage back to 2.
        if (!isRefresh && nowPage > 1) {
            nowPage -= 1;
        }
        mView.showMsg(msg);
    }
}
