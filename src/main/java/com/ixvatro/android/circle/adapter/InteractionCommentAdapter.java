/*
 * Shows a list of comments in a RecyclerView. Each row has an author name, avatar, text and time,
 * plus a LinearLayout of CommentTextView replies. When a comment reports isShowMore, its replies
 * start collapsed to MAX_CHILD_COUNT, and tvMore toggles between that and the full list. Reply
 * views removed from any row's layout go into CommentViewPool through onChildViewRemoved, and
 * onBindCommentData takes them back before it creates new ones. currentPosition records the row
 * last tapped, either its content or one of its replies, and addChildComment uses it to place a
 * new reply and refresh that row.
 */
package com.ixvatro.android.circle.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvatro.android.circle.InteractionInfoActivity;
import com.ixvatro.android.circle.InteractionOtherInfoActivity;
import com.ixvatro.android.circle.R;
import com.ixvatro.android.circle.common.InteractionConfig;
import com.ixvatro.android.circle.entity.InteractionCommentList;
import com.ixvatro.android.circle.entity.InteractionCommentReplyList;
import com.ixvatro.android.circle.utils.SimpleObjectPool;
import com.ixvatro.android.circle.widget.CommentTextView;
import com.ixvatro.android.widget.circleImageView.CircleImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class InteractionCommentAdapter extends RecyclerView.Adapter<InteractionCommentAdapter.ViewHolder>
        implements ViewGroup.OnHierarchyChangeListener {
    private List<InteractionCommentList> mList;
    private Context context;
    private LayoutInflater layoutInflater;
    private CommentTextView.CommentOnClickListener listener;
    private static final int MAX_CHILD_COUNT = 2;//显示的最大回复个数
    /**
     * The tvMore button's text also serves as its expanded or collapsed state: the click handler
     * compares the text against this string to decide which way to toggle.
     */
    private static final String OPEN_SEE_MORE_TEXT = "查看更多回复";
    private static final String CLOSE_SEE_MORE_TEXT = "收起更多回复";

    /**
     * Each adapter instance keeps up to 50 spare reply views. onChildViewRemoved
     * fills it and onBindCommentData takes from it.
     */
    private final SimpleObjectPool<CommentTextView> CommentViewPool = new SimpleObjectPool<>(50);
    /**
     * A value of -1 means no row has been tapped yet; addChildComment then changes nothing and
     * returns 0.
     */
    private int currentPosition = -1;

    public InteractionCommentAdapter(CommentTextView.CommentOnClickListener listener,Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    public void setDatas(List<InteractionCommentList> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    public void addDatas(List<InteractionCommentList> list) {
        if (mList != null){
            mList.addAll(list);
            notifyDataSetChanged();
        }

    }

    /**
     * Inserts the reply at the front of the reply list of entry currentPosition - 1 and refreshes
     * row currentPosition. For example, with currentPosition 3 the reply goes into mList.get(2),
     * row 3 is rebound, and 3 is returned.
     */
    public int addChildComment(InteractionCommentReplyList comment) {
        if (currentPosition != -1){
            mList.get(currentPosition-1).comments.add(0,comment);
            notifyItemChanged(currentPosition);
            return currentPosition;
        }
        return 0;
    }

    /**
     * Prepends the comment to mList and reports an insertion at adapter position 1.
     */
    public void addComment(InteractionCommentList comment) {
        mList.add(0,comment);
        notifyItemInserted(1);
    }

    @NonNull
    @Override
    public InteractionCommentAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int position) {
        return new InteractionCommentAdapter.ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.interaction_item_detail_comments_layout, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final InteractionCommentAdapter.ViewHolder holder, final int position) {
        final InteractionCommentList data = mList.get(position);
        // Registering the adapter on each row's reply layout sends views removed from that layout
        // into the shared pool.
        holder.commentLayout.setOnHierarchyChangeListener(this);
        holder.tvName.setText(data.nickName);
        holder.commentLayout.setVisibility(data.isNullComment() ? View.GONE : View.VISIBLE);
        holder.tvContent.setText(data.comment);
        holder.tvTime.setText(data.createTime);
        holder.tvMore.setVisibility(data.isShowMore()?View.VISIBLE:View.GONE);
        holder.tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.equals(OPEN_SEE_MORE_TEXT,holder.tvMore.getText().toString())){
                    holder.tvMore.setText(CLOSE_SEE_MORE_TEXT);
                    holder.onBindCommentData(data,true);
                }else {
                    holder.tvMore.setText(OPEN_SEE_MORE_TEXT);
                    holder.onBindCommentData(data,false);
                }
            }
        });
        // Resets the button to its collapsed text on every bind, because a recycled holder may
        // have been left expanded. This matches the collapsed reply binding at the end of this
        // method.
        holder.tvMore.setText(OPEN_SEE_MORE_TEXT);
        holder.tvContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (parentListener!=null){
                    // Uses the row's position at the time of the tap.
                    currentPosition = holder.getLayoutPosition();
                    parentListener.parentContentOnClick(data);
                }
            }
        });
        // INVISIBLE rather than GONE keeps the divider's space when the comment has no replies.
        holder.vLine.setVisibility(data.comments.isEmpty()? View.INVISIBLE : View.VISIBLE);
        Glide.with(context).load("http://www.appserver.example:80/images/" + data.headPicture)
                .apply(new RequestOptions()
                        .placeholder(R.mipmap.interaction_icon_default) //图片加载出来前，显示的图片
                        .centerCrop()
                )
                .into(holder.ivAvatar);
        holder.ivAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the own-profile screen when the author is the current user from
                // InteractionConfig and the other-user screen otherwise; both pass the author's id
                // and a matching flag.
                if (data.userId.equals(InteractionConfig.getInstance().getUser().id)){
                    Intent intent = new Intent(context, InteractionInfoActivity.class);
                    intent.putExtra("action_interaction_is_oneself",true);
                    intent.putExtra("action_interaction_user_id",data.userId);
                    context.startActivity(intent);
                }else {
                    Intent intent = new Intent(context, InteractionOtherInfoActivity.class);
                    intent.putExtra("action_interaction_is_oneself",false);
                    intent.putExtra("action_interaction_user_id",data.userId);
                    context.startActivity(intent);
                }
            }
        });

        holder.onBindCommentData(data,false);

    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements CommentTextView.CommentOnClickListener{
        TextView tvName,tvContent,tvTime;
        CircleImageView ivAvatar;
        LinearLayout commentLayout;
        TextView tvMore;
        View vLine;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.item_interaction_detail_tv_name);
            tvTime = itemView.findViewById(R.id.item_interaction_detail_tv_time);
            tvContent = itemView.findViewById(R.id.item_interaction_detail_tv_content);
            ivAvatar = itemView.findViewById(R.id.item_interaction_detail_iv_avatar);
            commentLayout = itemView.findViewById(R.id.item_interaction_detail_comment_layout);
            tvMore = itemView.findViewById(R.id.interaction_detail_tv_more);
            vLine = itemView.findViewById(R.id.item_interaction_detail_view_line);
        }

        /**
         * Sets the number of reply views to count, then fills them in order. Example: a comment
         * has 5 replies and isShowMore is true, while collapsed. Then count is 2. A row holding 4
         * views drops the last 2 into the pool, and a row holding none adds 2 from the pool or
         * creates new ones.
         */
        void onBindCommentData(InteractionCommentList commentList, boolean isOpen){
            if (commentList.comments == null || commentList.comments.isEmpty()){
                return;
            }
            int childCount = commentLayout.getChildCount();
            int count = 0;
            if (isOpen){
                count = commentList.comments.size();
            }else if (commentList.isShowMore()){
                count = MAX_CHILD_COUNT;
            }else {
                count = commentList.comments.size();
            }
            // 添加到
            if (childCount < count) {
                int addChildCount = count - childCount;
                for (int i = 0; i < addChildCount; i++) {
                    CommentTextView textView = CommentViewPool.get();
                    if (textView == null) {
                        textView = new CommentTextView(context);
                    }
                    // Sets the listener each time because a pooled view may still carry the
                    // listener of the holder that used it before.
                    textView.setCommentOnClickListener(this);
                    commentLayout.addView(textView);
                }
            } else if (childCount > count) {
                // Each view removed here triggers onChildViewRemoved, which puts it into the pool.
                commentLayout.removeViews(count, childCount - count);
            }
            for (int i = 0; i < count; i++) {
                CommentTextView textView = (CommentTextView) commentLayout.getChildAt(i);
                if (textView == null) {
                    return;
                }
                textView.setText(commentList.comments.get(i));
            }
        }

        @Override
        public void replyOnClick(InteractionCommentReplyList chidComment) {
            // The listener is notified before currentPosition is updated, and the update runs only
            // when a listener exists. After that, a call to addChildComment targets this reply's
            // row.
            if (listener!=null){
                listener.replyOnClick(chidComment);
                currentPosition = getLayoutPosition();
            }
        }

        @Override
        public void receiveOnClick(InteractionCommentReplyList chidComment) {
            if (listener!=null){
                listener.receiveOnClick(chidComment);
                currentPosition = getLayoutPosition();
            }
        }

        @Override
        public void childContentOnClick(InteractionCommentReplyList chidComment) {
            if (listener!=null){
                listener.replyOnClick(chidComment);
                currentPosition = getLayoutPosition();
            }
        }

        @Override
        public boolean commentLongOnClick(View view, InteractionCommentReplyList chidComment) {
            // Returns false when no listener is set, so the long press is not consumed.
            return listener == null ? false:listener.commentLongOnClick(view,chidComment);
        }
    }

    @Override
    public void onChildViewAdded(View parent, View child) {

    }

    @Override
    public void onChildViewRemoved(View parent, View child) {
        // Only CommentTextView children are pooled; other views removed from a reply layout are
        // left alone.
        if (child instanceof CommentTextView) {
            CommentViewPool.put((CommentTextView) child);
        }
    }

    private void setCommentOnClickListener(CommentTextView.CommentOnClickListener listener) {
        this.listener = listener;
    }

    public interface ParentContentOnClickListener{
        void parentContentOnClick(InteractionCommentList commentList);
    }

    /**
     * Stays null until setParentContentOnClick is called; until then, taps on comment content do
     * nothing and leave currentPosition unchanged.
     */
    private ParentContentOnClickListener parentListener;

    public void setParentContentOnClick(ParentContentOnClickListener listener){
        this.parentListener = listener;
    }

}
