/*
 * Lists user search results in a RecyclerView, one row per BookData. Each row shows a name, an
 * avatar loaded by Glide and the user's friendId after a fixed label. setData replaces the rows
 * and addData appends to them, and each is followed by a full redraw. Tapping a row hands the
 * BookData bound to that row to the registered OnItemClickListener.
 */
package com.nortafen.shop.friend.book.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvatro.android.widget.roundedimageview.RoundedImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.nortafen.shop.R;
import com.nortafen.shop.friend.book.entity.BookData;

import java.util.ArrayList;
import java.util.List;

public class SearchFriendAdapter extends RecyclerView.Adapter<SearchFriendAdapter.SearchFriendViewHolder> {

    private List<BookData> mList = new ArrayList<>();
    private LayoutInflater mInflater;
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;

    public SearchFriendAdapter(Context mContext) {
        this.mInflater = LayoutInflater.from(mContext);
        this.mContext = mContext;
    }

    /**
     * A null list leaves the current rows untouched; an empty list clears them.
     */
    public void setData(List<BookData> l) {
        if (null != l) {
            mList.clear();
            mList.addAll(l);
            notifyDataSetChanged();
        }
    }

    public void addData(List<BookData> l) {
        if (null != l) {
            mList.addAll(l);
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public SearchFriendViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SearchFriendViewHolder(mInflater.inflate(R.layout.item_add_friend_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SearchFriendViewHolder holder, int position) {
        final BookData data = mList.get(position);
        // The add control in the row layout is hidden in every row this adapter binds.
        holder.tvadd.setVisibility(View.GONE);
        // displayName is used when it is non-empty, else nickName.
        String name = TextUtils.isEmpty(data.displayName) ?
                data.nickName :
                data.displayName;
        holder.tvName.setText(name);
        RequestOptions options = new RequestOptions();
        options.error(R.mipmap.head_portrait_default);
        options.centerCrop();
        Glide.with(mContext)
                .load(data.headPic)
                .apply(options)
                .into(holder.image);
        // The row's number view shows friendId after a fixed label.
        holder.tvIndex.setText("乐购号：" + data.friendId);
        // A new listener is set on each bind and captures that bind's data, so a recycled row
        // reports its latest BookData. The adapter's listener field is read only when the tap
        // happens.
        holder.item_new_friend_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onItemClick(data);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class SearchFriendViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_new_friend_tv_number)
        TextView tvIndex;
        @BindView(R.id.item_new_friend_tv_name)
        TextView tvName;
        @BindView(R.id.item_new_friend_tv_add)
        TextView tvadd;
        @BindView(R.id.item_new_friend_iv_user_img)
        RoundedImageView image;
        @BindView(R.id.item_new_friend_all)
        RelativeLayout item_new_friend_all;

        public SearchFriendViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(BookData data);
    }
}
