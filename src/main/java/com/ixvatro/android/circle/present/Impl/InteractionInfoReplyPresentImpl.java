/*
 * Pages through the entries a user received. onStart and refresh ask for page 1, and the scroll
 * listener asks for the next page when the list ends on a full page. isLoading blocks overlapping
 * requests and isRefresh chooses between replacing and appending. A row's reply button stores the
 * row in mReplyData and opens the view's dialog; reply then builds an InteractionCommentReplyList
 * aimed at that row's writer and sends it for the row's trend.
 */
package com.ixvatro.android.circle.present.Impl;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.ixvatro.android.circle.adapter.InteractionReplyAdapter;
import com.ixvatro.android.circle.common.InteractionConfig;
import com.ixvatro.android.circle.common.InteractionFlag;
import com.ixvatro.android.circle.entity.InteractionCommentReplyList;
import com.ixvatro.android.circle.entity.InteractionReplyData;
import com.ixvatro.android.circle.model.Impl.InteractInteractionImpl;
import com.ixvatro.android.circle.model.InteractInteraction;
import com.ixvatro.android.circle.present.InteractionInfoReportPresent;
import com.ixvatro.android.circle.view.InteractionOtherReportView;
import com.ixvatro.android.common.BaseEventData;
import com.ixvatro.android.common.IBaseInteraction;
import com.ixvatro.android.widget.recycleView.RecyclerViewUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * Pages through the comments and replies a user received, 20 per page. A row opens its trend; its
 * reply button asks the view for the text, which reply then sends to the row's writer.
 */
public class InteractionInfoReplyPresentImpl implements InteractionInfoReportPresent,
        IBaseInteraction.BaseListener<List<InteractionReplyData>>, InteractionReplyAdapter.OnReplyClickListener {
    private String mUserId;
    private InteractionOtherReportView mView;
    private InteractInteraction mInteraction;
    private InteractionReplyAdapter mAdapter;
    /**
     * Page number last asked for, starting at 1; error moves it back by one when a next page
     * fails.
     */
    private int nowPage = 1;
    private boolean isRefresh = true;
    private boolean isLoading;
    /**
     * The row whose reply button was tapped last; reply answers it.
     */
    private InteractionReplyData mReplyData;

    public InteractionInfoReplyPresentImpl(String userId, InteractionOtherReportView view) {
        this.mUserId = userId;
        this.mView = view;
        mInteraction = new InteractInteractionImpl();
        mAdapter = new InteractionReplyAdapter();
        mAdapter.setOnReplyClickListener(this);
    }

    @Override
    public void attachView(RecyclerView main) {
        // Any layout manager already set on the list is replaced.
        main.setLayoutManager(new LinearLayoutManager(main.getContext()));
        main.setAdapter(mAdapter);
        main.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (!isLoading && RecyclerViewUtils.isScrollBottom(recyclerView)
                        && mAdapter.getItemCount() > 0 && mAdapter.getItemCount() % 20 == 0) {
                    // Example: with 20 rows, page 2 is asked for; with 35 rows, 35 % 20 is 15, so
                    // the end has been reached.
                    isRefresh = false;
                    nowPage++;
                    load();
                }
            }
        });
    }

    @Override
    public void onStart() {
        refresh();
    }

    @Override
    public void refresh() {
        nowPage = 1;
        isRefresh = true;
        load();
    }

    private void load() {
        isLoading = true;
        mView.showProgressBar();
        mInteraction.getReplyList(nowPage, mUserId, this);
    }

    @Override
    public void success(List<InteractionReplyData> datas) {
        isLoading = false;
        mView.hideProgressBar();
        if (isRefresh) {
            mAdapter.setData(datas);
        } else {
            mAdapter.addData(datas);
        }
    }

    @Override
    public void error(String msg) {
        isLoading = false;
        if (!isRefresh) {
            // A failed next page steps back, so the next bottom scroll asks for the same page
            // again; a failed refresh keeps page 1.
            nowPage--;
        }
        mView.hideProgressBar();
        mView.showMsg(msg);
    }

    @Override
    public void onItemClick(InteractionReplyData data) {
        mView.gotoDetail(data.trendId);
    }

    @Override
    public void onReplyClick(InteractionReplyData data) {
        // A user id of "0" means nobody is signed in: the host is asked to log in and no dialog
        // opens.
        if (InteractionConfig.getInstance().getUser().id.equals("0")) {
            EventBus.getDefault().post(new BaseEventData<String>(InteractionFlag.Event.INTERACTION_LOGIN.ordinal(), ""));
            return;
        }
        mReplyData = data;
        // The dialog title names the row's writer, or nobody when nickName is null.
        mView.showReplyDialog("回复 " + (data.nickName == null ? "" : data.nickName));
    }

    @Override
    public void reply(String content) {
        // Nothing is sent until a reply button has been tapped.
        if (mReplyData == null) {
            return;
        }
        if (TextUtils.isEmpty(content)) {
            mView.showMsg("请输入回复内容");
            return;
        }
        InteractionCommentReplyList reply = new InteractionCommentReplyList();
        // The row's replyUserId becomes the user being answered, under the row's comment.
        reply.commentId = mReplyData.commentId;
        reply.commentUserId = mReplyData.replyUserId;
        reply.receiveName = mReplyData.nickName;
        reply.replayContent = content;
        // mReplyData stays set after sending, so another reply without a new tap goes to the same
        // row.
        mInteraction.reply(reply, mReplyData.trendId, new IBaseInteraction.BaseListener<Boolean>() {
            @Override
            public void success(Boolean done) {
                // Success only shows a message; the list is not reloaded.
                mView.showMsg(done ? "回复成功" : "回复失败");
            }

            @Override
            public void error(String msg) {
                mView.showMsg(msg);
            }
        });
    }

    @Override
    public void onDestroy() {
        // Only the reply-list request tag is cancelled here.
        mInteraction.cancel(InteractInteractionImpl.REPLY_LIST);
    }
}
