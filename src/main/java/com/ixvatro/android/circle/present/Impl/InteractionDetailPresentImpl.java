/*
 * Shows one trend's detail and handles what is done to it. attachView binds the comment list, the
 * picture grid and the header views. onStart and refresh fetch the trend, and success keeps it in
 * mData and fills those views, so attachView has to run before the first answer arrives. Praise,
 * collect and share act on mData and need it loaded plus a signed-in user. send posts either a new
 * comment or the reply held in mReplyTarget, then clears that target and reloads the whole trend.
 * Taps passed on by the comment adapter and its text views either choose whom a reply answers or
 * open a delete menu.
 */
package com.ixvatro.android.circle.present.Impl;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixvatro.android.circle.InteractionInfoActivity;
import com.ixvatro.android.circle.InteractionOtherInfoActivity;
import com.ixvatro.android.circle.R;
import com.ixvatro.android.circle.adapter.InteractionCommentAdapter;
import com.ixvatro.android.circle.adapter.InteractionImageAdapter;
import com.ixvatro.android.circle.common.InteractionConfig;
import com.ixvatro.android.circle.common.InteractionFlag;
import com.ixvatro.android.circle.entity.InteractionCommentList;
import com.ixvatro.android.circle.entity.InteractionCommentReplyList;
import com.ixvatro.android.circle.entity.InteractionDetailData;
import com.ixvatro.android.circle.entity.InteractionUserData;
import com.ixvatro.android.circle.ijkplayer.VideoActivity;
import com.ixvatro.android.circle.largerMap.PhotoGalleryActivity;
import com.ixvatro.android.circle.largerMap.PhotoGalleryData;
import com.ixvatro.android.circle.model.Impl.InteractInteractionImpl;
import com.ixvatro.android.circle.model.InteractInteraction;
import com.ixvatro.android.circle.present.InteractionDetailPresent;
import com.ixvatro.android.circle.view.InteractionDetailView;
import com.ixvatro.android.circle.widget.CommentTextView;
import com.ixvatro.android.circle.widget.PopupMenuUtils;
import com.ixvatro.android.common.BaseEventData;
import com.ixvatro.android.common.IBaseInteraction;
import com.ixvatro.android.config.ConfigurationImpl;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * One trend with its comments. The text sent goes out as a comment on the trend, or as a reply
 * when a comment or reply was tapped first. The author of a comment or reply, and the trend's
 * author, can delete it.
 */
public class InteractionDetailPresentImpl implements InteractionDetailPresent,
        IBaseInteraction.BaseListener<InteractionDetailData>, CommentTextView.CommentOnClickListener,
        InteractionCommentAdapter.ParentContentOnClickListener {
    /**
     * Hint put back into the input once a send succeeds, so the next text is again a comment on
     * the trend.
     */
    private static final String COMMENT_HINT = " 评论 ";
    private InteractionDetailView mView;
    private InteractInteraction mInteraction;
    private String mTrendId;
    private InteractionDetailData mData;
    private InteractionCommentAdapter mAdapter;
    private RecyclerView mRecyclerView;
    /**
     * Built together with the presenter so attachView only has to wire it to the grid.
     */
    private InteractionImageAdapter mImageAdapter = new InteractionImageAdapter();
    private ImageView ivAvatar;
    private TextView tvName;
    private TextView tvTime;
    private TextView tvContent;
    private TextView tvLocation;
    private TextView tvPraiseCount;
    private TextView tvCommentCount;
    /**
     * The reply being written; null while the text is a comment on the trend.
     */
    private InteractionCommentReplyList mReplyTarget;

    public InteractionDetailPresentImpl(InteractionDetailView view, String trendId) {
        this.mView = view;
        this.mTrendId = trendId;
        mInteraction = new InteractInteractionImpl();
    }

    @Override
    public void attachView(RecyclerView recyclerView, View root) {
        mRecyclerView = recyclerView;
        // This presenter is handed to the comment adapter as its first argument and also as the
        // listener for taps on a whole comment, so taps on comments and replies both come back
        // here.
        mAdapter = new InteractionCommentAdapter(this, mView.getActivity());
        mAdapter.setParentContentOnClick(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(mAdapter);
        ivAvatar = root.findViewById(R.id.interaction_detail_iv_avatar);
        tvName = root.findViewById(R.id.interaction_detail_tv_name);
        tvTime = root.findViewById(R.id.interaction_detail_tv_time);
        tvContent = root.findViewById(R.id.interaction_detail_tv_content);
        tvLocation = root.findViewById(R.id.interaction_detail_tv_location);
        tvPraiseCount = root.findViewById(R.id.interaction_detail_tv_praise_count);
        tvCommentCount = root.findViewById(R.id.interaction_detail_tv_comment_count);
        RecyclerView rvImages = root.findViewById(R.id.interaction_detail_rv_images);
        // Pictures are laid out three to a row.
        rvImages.setLayoutManager(new GridLayoutManager(root.getContext(), 3));
        rvImages.setAdapter(mImageAdapter);
        mImageAdapter.setOnImageClickListener(new InteractionImageAdapter.OnImageClickListener() {
            @Override
            public void onImageClick(List<String> paths, int index) {
                openImage(paths, index);
            }
        });
        View.OnClickListener infoListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before the first load has finished do nothing, since no author is known
                // yet.
                if (mData != null) {
                    gotoInfo(mData.hostUserId);
                }
            }
        };
        ivAvatar.setOnClickListener(infoListener);
        tvName.setOnClickListener(infoListener);
    }

    @Override
    public void onStart() {
        refresh();
    }

    @Override
    public void refresh() {
        mView.showProgressBar();
        mInteraction.getTrendDetail(mTrendId, this);
    }

    @Override
    public void success(InteractionDetailData data) {
        mView.hideProgressBar();
        mData = data;
        // A missing comment list becomes an empty one, so showCounts, indexOf and positionOf can
        // use it without a null check.
        if (data.commentList == null) {
            data.commentList = new ArrayList<>();
        }
        // The avatar path is joined onto the configured image base, and the default icon shows
        // while it loads or when loading fails.
        Glide.with(mView.getActivity()).load(ConfigurationImpl.get().getApiLoadImage() + data.headPicture)
                .apply(new RequestOptions().centerCrop().placeholder(R.mipmap.interaction_icon_default).error(R.mipmap.interaction_icon_default))
                .into(ivAvatar);
        tvName.setText(data.nickName);
        tvTime.setText(data.createTime);
        tvContent.setText(data.comment);
        // The location line is hidden when its text is null or empty.
        tvLocation.setVisibility(TextUtils.isEmpty(data.location) ? View.GONE : View.VISIBLE);
        tvLocation.setText(data.location);
        // Only the picture entries of the enclosures go to the grid; openImage looks for a video
        // on its own.
        mImageAdapter.setData(InteractionImageAdapter.imagesOf(data.enclosures));
        // showCounts reads mData, which was set above.
        showCounts();
        mView.setPraiseState(data.isPraise);
        mView.setCollectState(data.isCollection);
        mAdapter.setDatas(data.commentList);
    }

    @Override
    public void error(String msg) {
        mView.hideProgressBar();
        mView.showMsg(msg);
    }

    private void showCounts() {
        // Example: praiseCount 3 with 2 entries in commentList shows "3人觉得很赞" and "共2条评论". The
        // total counts entries of commentList, not the replies under them.
        tvPraiseCount.setText(mData.praiseCount + "人觉得很赞");
        tvCommentCount.setText("共" + mData.commentList.size() + "条评论");
    }

    /**
     * isPraise is the state asked for; the server toggles the current one.
     */
    @Override
    public void praise(boolean isPraise) {
        // Nothing is sent before the trend has loaded, and a signed-out user is sent to log in
        // instead.
        if (mData == null || !checkLogin()) {
            return;
        }
        mInteraction.praise(mTrendId, new IBaseInteraction.BaseListener<Boolean>() {
            @Override
            public void success(Boolean done) {
                if (!done) {
                    mView.showMsg("操作失败");
                    return;
                }
                // The server only reports success, so the new state comes from flipping the local
                // one. Example: praised with 4 becomes unpraised with 3.
                mData.isPraise = !mData.isPraise;
                mData.praiseCount += mData.isPraise ? 1 : -1;
                mView.setPraiseState(mData.isPraise);
                showCounts();
                mView.showMsg(mData.isPraise ? "点赞成功" : "取消点赞成功");
            }

            @Override
            public void error(String msg) {
                mView.showMsg(msg);
            }
        });
    }

    @Override
    public void collect(boolean isCollect) {
        if (mData == null || !checkLogin()) {
            return;
        }
        mInteraction.collect(mTrendId, new IBaseInteraction.BaseListener<Boolean>() {
            @Override
            public void success(Boolean done) {
                if (!done) {
                    mView.showMsg("操作失败");
                    return;
                }
                // Collection is flipped the same way, but no count is kept for it.
                mData.isCollection = !mData.isCollection;
                mView.setCollectState(mData.isCollection);
                mView.showMsg(mData.isCollection ? "收藏成功" : "取消收藏成功");
            }

            @Override
            public void error(String msg) {
                mView.showMsg(msg);
            }
        });
    }

    /**
     * Shares the trend's web page through the host, with its first picture.
     */
    @Override
    public void share() {
        if (mData == null || !checkLogin()) {
            return;
        }
        // Without a host listener there is nowhere to share to, so nothing happens.
        InteractionConfig.InteractionListener listener = InteractionConfig.getInstance().getListener();
        if (listener == null) {
            return;
        }
        // The first picture is the share image; a trend with no pictures passes an empty path.
        List<String> images = InteractionImageAdapter.imagesOf(mData.enclosures);
        listener.share(mView.getActivity(), mData.comment,
                "示例商城好友圈，更多精彩动态等您来互动，还能购物抢红包呦！",
                images.isEmpty() ? "" : images.get(0),
                "http://www.shop.example/api/webView/shareTrends?trendId=" + mTrendId);
    }

    @Override
    public void send(String reply) {
        // Empty text is refused with a hint that matches whether a comment or a reply is being
        // written.
        if (TextUtils.isEmpty(reply)) {
            mView.showMsg(mReplyTarget == null ? "请输入评论内容" : "请输入回复内容");
            return;
        }
        if (!checkLogin()) {
            return;
        }
        // isReply is captured now because the success callback clears mReplyTarget and still has
        // to report which kind was sent.
        final boolean isReply = mReplyTarget != null;
        IBaseInteraction.BaseListener<Boolean> listener = new IBaseInteraction.BaseListener<Boolean>() {
            @Override
            public void success(Boolean done) {
                if (!done) {
                    mView.showMsg("发送失败");
                    return;
                }
                mView.showMsg(isReply ? "回复成功" : "评论成功");
                // After a send the input goes back to commenting on the trend, and the whole trend
                // is reloaded so the new entry shows.
                mReplyTarget = null;
                mView.setReportHint(COMMENT_HINT);
                mView.hideInputKeyBord();
                refresh();
            }

            @Override
            public void error(String msg) {
                mView.showMsg(msg);
            }
        };
        if (isReply) {
            // The typed text is stored on the target itself, which setReplyTarget built with the
            // comment id and the user being answered.
            mReplyTarget.replayContent = reply;
            mInteraction.reply(mReplyTarget, mTrendId, listener);
        } else {
            InteractionUserData user = InteractionConfig.getInstance().getUser();
            // A new comment carries the signed-in user's id, name and avatar from
            // InteractionConfig.
            InteractionCommentList comment = new InteractionCommentList();
            comment.comment = reply;
            comment.userId = user.id;
            comment.nickName = user.name;
            comment.headPicture = user.avatar;
            mInteraction.comment(mTrendId, comment, listener);
        }
    }

    /**
     * Someone else's comment becomes the reply target; one's own offers to delete it.
     */
    @Override
    public void parentContentOnClick(InteractionCommentList comment) {
        if (!checkLogin()) {
            return;
        }
        // indexOf gives -1 when the comment is not in the loaded list; setReplyTarget then skips
        // the scroll.
        int position = mData.commentList.indexOf(comment);
        if (TextUtils.equals(comment.userId, myId())) {
            // The menu is anchored on the comment's text view. If that row is not laid out, no
            // holder is found and no menu opens.
            RecyclerView.ViewHolder holder = mRecyclerView.findViewHolderForAdapterPosition(position);
            if (holder != null) {
                // The menu is given an empty reply id, the comment id and "deleteComment";
                // commentLongOnClick passes a reply id and "deleteReply" instead.
                PopupMenuUtils.showPopupMenu(mView.getActivity(),
                        holder.itemView.findViewById(R.id.item_interaction_detail_tv_content),
                        "", comment.commentId, "deleteComment");
            }
            return;
        }
        setReplyTarget(comment.commentId, comment.userId, comment.nickName, position);
    }

    /**
     * A tap on a reply's author or text answers the author.
     */
    @Override
    public void replyOnClick(InteractionCommentReplyList reply) {
        // Tapping one's own reply does nothing, so no one answers themselves.
        if (!checkLogin() || TextUtils.equals(reply.replayUserId, myId())) {
            return;
        }
        // The reply's writer becomes the user being answered, and the list scrolls to the comment
        // the reply sits under.
        setReplyTarget(reply.commentId, reply.replayUserId, reply.replayName, positionOf(reply));
    }

    @Override
    public void receiveOnClick(InteractionCommentReplyList reply) {
        // Answers the user the reply was addressed to, taken from commentUserId and receiveName
        // rather than from the writer.
        if (!checkLogin() || TextUtils.equals(reply.commentUserId, myId())) {
            return;
        }
        setReplyTarget(reply.commentId, reply.commentUserId, reply.receiveName, positionOf(reply));
    }

    @Override
    public void childContentOnClick(InteractionCommentReplyList reply) {
        // A tap on a reply's text acts like a tap on its writer.
        replyOnClick(reply);
    }

    @Override
    public boolean commentLongOnClick(View view, InteractionCommentReplyList reply) {
        String myId = myId();
        // The reply's writer and the trend's author get the delete menu. Returning true consumes
        // the long press; false leaves it to the view.
        if (TextUtils.equals(reply.replayUserId, myId) || (mData != null && TextUtils.equals(mData.hostUserId, myId))) {
            PopupMenuUtils.showPopupMenu(mView.getActivity(), view, reply.replyId, reply.commentId, "deleteReply");
            return true;
        }
        return false;
    }

    private void setReplyTarget(String commentId, String userId, String name, int position) {
        // A fresh target is built each time, so fields of an earlier target, such as
        // replayContent, do not carry over.
        mReplyTarget = new InteractionCommentReplyList();
        mReplyTarget.commentId = commentId;
        mReplyTarget.commentUserId = userId;
        mReplyTarget.receiveName = name;
        // Example: the name "A" gives the hint " 回复 A"; a null name leaves only " 回复 ".
        mView.setReportHint(" 回复 " + (name == null ? "" : name));
        mView.showInputKeyBord();
        // -1 from positionOf or indexOf means the comment was not found, so there is no scroll.
        if (position >= 0) {
            mView.scrollToPosition(position);
        }
    }

    /**
     * Matches on commentId, since a reply only carries the id of its comment; the first match
     * wins.
     */
    private int positionOf(InteractionCommentReplyList reply) {
        for (int i = 0; i < mData.commentList.size(); i++) {
            if (TextUtils.equals(mData.commentList.get(i).commentId, reply.commentId)) {
                return i;
            }
        }
        return -1;
    }

    private void openImage(List<String> paths, int index) {
        // A video in the trend is played instead of opening the gallery. If no trend has loaded
        // yet, null is passed as the enclosures.
        String video = InteractionImageAdapter.videoOf(mData == null ? null : mData.enclosures);
        if (video != null) {
            VideoActivity.intentTo(mView.getActivity(), ConfigurationImpl.get().getApiLoadImage() + video);
            return;
        }
        Intent intent = new Intent(mView.getActivity(), PhotoGalleryActivity.class);
        intent.putExtra("Data", new PhotoGalleryData(false, index, paths));
        mView.getActivity().startActivity(intent);
    }

    private void gotoInfo(String userId) {
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        // One's own id opens the own-profile screen and any other id the other-user screen; both
        // get the flag and the id as extras.
        boolean isMe = userId.equals(myId());
        Intent intent = new Intent(mView.getActivity(), isMe ? InteractionInfoActivity.class : InteractionOtherInfoActivity.class);
        intent.putExtra("action_interaction_is_oneself", isMe);
        intent.putExtra("action_interaction_user_id", userId);
        mView.getActivity().startActivity(intent);
    }

    private static String myId() {
        return InteractionConfig.getInstance().getUser().id;
    }

    /**
     * Without a signed-in user the host is asked to log in, and false is returned.
     */
    private boolean checkLogin() {
        // The login request goes to whoever listens on EventBus for the INTERACTION_LOGIN ordinal.
        if (myId().equals("0")) {
            EventBus.getDefault().post(new BaseEventData<String>(InteractionFlag.Event.INTERACTION_LOGIN.ordinal(), ""));
            return false;
        }
        return true;
    }

    @Override
    public void onDestroy() {
        // Only the detail request tag is cancelled here.
        mInteraction.cancel(InteractInteractionImpl.TREND_DETAIL);
    }
}
