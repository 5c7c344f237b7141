/*
 * Presenter for a paged list of followed users that binds an adapter to a RecyclerView, loads
 * pages through InteractInteraction and feeds the results back into the adapter. A refresh
 * restarts at page 1 and replaces the data. Scrolling to the bottom fetches the next page and
 * appends it. Each paged request is tagged with an increasing id so that only the newest response
 * is applied. A long press on the current user's own list offers to unfollow, which then triggers
 * a refresh.
 */
package com.ixvatro.android.circle.present.Impl;

import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;

import com.ixvatro.android.circle.R;
import com.ixvatro.android.circle.adapter.InteractionInfoFollowAdapter;
import com.ixvatro.android.circle.common.InteractionConfig;
import com.ixvatro.android.circle.common.InteractionFlag;
import com.ixvatro.android.circle.entity.InteractionFansData;
import com.ixvatro.android.circle.entity.InteractionUserData;
import com.ixvatro.android.circle.model.Impl.InteractInteractionImpl;
import com.ixvatro.android.circle.model.InteractInteraction;
import com.ixvatro.android.circle.present.InteractionFansPresent;
import com.ixvatro.android.circle.view.InteractionFansView;
import com.ixvatro.android.common.BaseEventData;
import com.ixvatro.android.common.IBaseInteraction;
import com.ixvatro.android.utils.BCDialogUtil;
import com.ixvatro.android.widget.recycleView.RecyclerViewUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class InteractionFollowPresentImpl implements InteractionFansPresent,
        IBaseInteraction.BaseListener<List<InteractionFansData>> {
    private InteractionFansView mView;
    private InteractionInfoFollowAdapter mAdapter;
    private InteractInteraction mInteraction;

    private String mUserId;
    /**
     * 1-based page index of the last requested page. Paging increments it and a failed page
     * request rolls it back.
     */
    private int nowPage=1;
    /**
     * Chooses in success whether a response replaces the adapter data (true) or is appended
     * (false).
     */
    private boolean isRefresh=true;
    /** True while a page request is in flight. */
    private boolean isLoading=false;
    /**
     * Counter of requests issued by load(). A callback whose captured id no longer matches is
     * ignored.
     */
    private int requestId;

    public InteractionFollowPresentImpl(InteractionFansView mView, String userId) {
        this.mView = mView;
        this.mUserId = userId;
        mAdapter = new InteractionInfoFollowAdapter();
        mInteraction = new InteractInteractionImpl();
    }

    @Override
    public void attachRecyclerView(RecyclerView recyclerView) {
        recyclerView.setAdapter(mAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Load the next page only when the loaded items fill whole pages of 20
                if (!isLoading&&RecyclerViewUtils.isScrollBottom(recyclerView)&&(mAdapter.getItemCount()%20==0)){
                    isRefresh=false;
                    nowPage++;
                    mView.showProgressBar();
                    load();
                }
            }
        });
        mAdapter.setOnItemClickListener(new InteractionInfoFollowAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(InteractionFansData data) {
                mView.startAty(data);
            }
        });
        mAdapter.setOnItemLongClickListener(new InteractionInfoFollowAdapter.OnItemLongClickListener() {
            @Override
            public void onItemLongClick(final InteractionFansData data) {
                InteractionUserData user = InteractionConfig.getInstance().getUser();
                // Unfollowing is offered only when the shown list belongs to the signed-in user.
                if (mUserId.equals(user.id)) {
                    BCDialogUtil.showDialog(mView.getCurrentActivity(),R.color.interaction_main_color,"提示","确认取消关注吗？", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            noFollow(data);
                        }
                    },null);
                }
            }
        });
    }

    private void noFollow(final InteractionFansData data) {
        // The entry's host user fields are passed to follow, and its Boolean result tells whether
        // the unfollow succeeded.
        mInteraction.follow(data.hostUserId, data.name, data.headPicpath, data.sex, new IBaseInteraction.BaseListener<Boolean>() {
            @Override
            public void success(Boolean t) {
                // The refresh event is posted before the result is checked, so it goes out on both
                // true and false.
                EventBus.getDefault().post(new BaseEventData<Object>(InteractionFlag.Event.INTERACTION_INFO_REFRESH));
                if (t) {
                    mView.showMsg("取消关注成功");
                    refresh();
                } else {
                    mView.showMsg("操作失败");
                }
            }

            @Override
            public void error(String msg) {
                mView.showMsg(msg);
            }
        });
    }

    @Override
    public void refresh() {
        mView.showProgressBar();
        nowPage=1;
        isRefresh=true;
        load();
    }

    private void load() {
        // A refresh issued while a page request is in flight bumps the id, so the older response
        // is dropped rather than appended over the new first page.
        final int id = ++requestId;
        isLoading=true;
        mInteraction.findFollow(nowPage, mUserId, new IBaseInteraction.BaseListener<List<InteractionFansData>>() {
            @Override
            public void success(List<InteractionFansData> data) {
                if (id == requestId)
                    InteractionFollowPresentImpl.this.success(data);
            }

            @Override
            public void error(String msg) {
                if (id == requestId)
                    InteractionFollowPresentImpl.this.error(msg);
            }
        });
    }

    @Override
    public void onStart() {
        mView.showProgressBar();
        // Requests page 1 with this presenter as the listener directly, so the response skips the
        // requestId check. isRefresh is still at its initial true value, so the data replaces the
        // list.
        mInteraction.findFollow(1,mUserId,this);
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void success(List<InteractionFansData> data) {
        mView.hideProgressBar();
        isLoading=false;
        if (isRefresh){
            mAdapter.setData(data);
        }else {
            mAdapter.addData(data);
        }
    }

    @Override
    public void error(String msg) {
        mView.hideProgressBar();
        // Undoes the increment of a failed page request. For example, a failure on page 3 resets
        // nowPage to 2, so the next bottom scroll asks for page 3 again.
        if (!isRefresh&&isLoading){
            nowPage--;
        }
        isLoading=false;
        mView.showMsg(msg);
    }
}
