/*
 * Binds each NewFriendData friend request into item_new_friend_layout. The status code picks which
 * action buttons or status label are visible, Glide loads the avatar, and the nickname is set.
 * Clicks are forwarded by adapter position to two listeners the host registers through the
 * setters. The add and refuse buttons call the detail listener with "add" or "refuse", and a tap
 * on the row container calls the long-click listener, so both must be set before rows are tapped.
 */
package com.nortafen.shop.friend.newFriend.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.ixvatro.android.widget.recycleView.RecyclerViewAdapter;
import com.ixvatro.android.widget.recycleView.ViewHolder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.nortafen.shop.R;
import com.nortafen.shop.friend.newFriend.entity.NewFriendData;

public class NewFriendAdapter extends RecyclerViewAdapter<NewFriendData> {

    /**
     * Passed to Glide.with for every avatar load.
     */
    private Context mContext;

    public NewFriendAdapter(Context context) {
        super(R.layout.item_new_friend_layout);
        this.mContext = context;
    }

    @Override
    protected void setItemData(ViewHolder holder, final NewFriendData item, final int position) {

        // Statuses 10, 11, 20 and 21 each set all four views because a recycled row keeps the
        // previous item's visibility. Only 11 shows the add and refuse buttons; the others show a
        // text label instead. Any status outside these five leaves the row as it was last bound.
        if (item.status.equals("10")) {
            /*申请中*/
            holder.setVisibility(R.id.item_new_friend_all, View.VISIBLE);
            holder.setVisibility(R.id.item_new_friend_tv_add, View.GONE);
            holder.setVisibility(R.id.item_new_friend_tv_no, View.GONE);
            holder.setVisibility(R.id.item_new_friend_tv_content, View.VISIBLE);
            holder.setTextView(R.id.item_new_friend_tv_content, "申请中");
        } else if (item.status.equals("11")) {
            /*添加和拒绝*/
            holder.setVisibility(R.id.item_new_friend_all, View.VISIBLE);
            holder.setVisibility(R.id.item_new_friend_tv_add, View.VISIBLE);
            holder.setVisibility(R.id.item_new_friend_tv_no, View.VISIBLE);
            holder.setVisibility(R.id.item_new_friend_tv_content, View.GONE);
        } else if (item.status.equals("20")) {
            /*已同意*/
            holder.setVisibility(R.id.item_new_friend_all, View.VISIBLE);
            holder.setVisibility(R.id.item_new_friend_tv_add, View.GONE);
            holder.setVisibility(R.id.item_new_friend_tv_no, View.GONE);
            holder.setVisibility(R.id.item_new_friend_tv_content, View.VISIBLE);
            holder.setTextView(R.id.item_new_friend_tv_content, "已同意");
        } else if (item.status.equals("21")) {
            /*拒绝*/
            holder.setVisibility(R.id.item_new_friend_all, View.VISIBLE);
            holder.setVisibility(R.id.item_new_friend_tv_add, View.GONE);
            holder.setVisibility(R.id.item_new_friend_tv_no, View.GONE);
            holder.setVisibility(R.id.item_new_friend_tv_content, View.VISIBLE);
            holder.setTextView(R.id.item_new_friend_tv_content, "已拒绝");
        } else if(item.status.equals("30")){
            // Status "30" hides only the row container and leaves the other three views as they
            // were.
            holder.setVisibility(R.id.item_new_friend_all, View.GONE);
        }

        // The avatar is center-cropped, and a failed load of headPic falls back to
        // head_portrait_default.
        Glide.with(mContext)
                .load(item.headPic)
                .apply(new RequestOptions().centerCrop().error(R.mipmap.head_portrait_default))
                .into((ImageView) holder.getView(R.id.item_new_friend_iv_user_img));
        holder.setTextView(R.id.item_new_friend_tv_name, item.nickName);
        // Listeners are set again on every bind so each carries this row's position; the string
        // tells the host which action was chosen.
        holder.setOnClickListener(R.id.item_new_friend_tv_add, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.detailOnClick("add", position);
            }
        });
        holder.setOnClickListener(R.id.item_new_friend_tv_no, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.detailOnClick("refuse", position);
            }
        });
        // A plain tap on the row container is reported through mOnItemLongClickListener with the
        // row position.
        holder.setOnClickListener(R.id.item_new_friend_all, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnItemLongClickListener.onItemLongClick(position);
            }
        });

    }

    private onItemDetailClickListener listener;

    /**
     * Receives "add" or "refuse" together with the position of the row whose button was pressed.
     */
    public interface onItemDetailClickListener {
        void detailOnClick(String status, int position);
    }

    public void setOnItemDetailClickListener(onItemDetailClickListener listener) {
        this.listener = listener;
    }

    private OnItemLongClickListener mOnItemLongClickListener;

    public interface OnItemLongClickListener {
        void onItemLongClick(int i);
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.mOnItemLongClickListener = onItemLongClickListener;
    }
}
