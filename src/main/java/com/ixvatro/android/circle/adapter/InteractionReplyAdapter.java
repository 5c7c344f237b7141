/*
 * Shows the comments and replies addressed to a user as a growing list. setData replaces the rows
 * and addData appends a later page. Each bind fills in the writer's avatar, name, time and text,
 * plus a one-line summary and the first picture of the trend they were left on. Taps go to an
 * OnReplyClickListener, which gets the row's InteractionReplyData for either the whole row or its
 * reply button.
 */
package com.ixvatro.android.circle.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixvatro.android.circle.R;
import com.ixvatro.android.circle.entity.InteractionReplyData;
import com.ixvatro.android.config.ConfigurationImpl;
import com.ixvatro.android.widget.circleImageView.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of comments and replies a user received: the writer, the text, and the trend it was left
 * on. A tap on the row opens the trend; "回复" answers the writer.
 */
public class InteractionReplyAdapter extends RecyclerView.Adapter<InteractionReplyAdapter.ViewHolder> {
    /**
     * Owned by the adapter: setData copies into a fresh list, so the caller's list can change
     * without the adapter's counts drifting from what RecyclerView was told.
     */
    private List<InteractionReplyData> mDatas = new ArrayList<>();
    private OnReplyClickListener mListener;

    public void setOnReplyClickListener(OnReplyClickListener listener) {
        this.mListener = listener;
    }

    public void setData(List<InteractionReplyData> datas) {
        mDatas = new ArrayList<>();
        if (datas != null) {
            mDatas.addAll(datas);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends a later page. With 20 rows shown and 20 more arriving, start is 20 and rows 20 to 39
     * are announced as inserted, so the existing rows are not rebound. A null or empty page
     * returns without any notification.
     */
    public void addData(List<InteractionReplyData> datas) {
        if (datas == null || datas.isEmpty()) {
            return;
        }
        int start = mDatas.size();
        mDatas.addAll(datas);
        notifyItemRangeInserted(start, datas.size());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.interaction_item_reply_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        final InteractionReplyData data = mDatas.get(position);
        // The avatar URL is the image base plus the relative headPicture from the server; the
        // default icon shows while loading and on failure.
        Glide.with(holder.itemView.getContext()).load(ConfigurationImpl.get().getApiLoadImage() + data.headPicture)
                .apply(new RequestOptions().centerCrop().placeholder(R.mipmap.interaction_icon_default).error(R.mipmap.interaction_icon_default))
                .into(holder.ivAvatar);
        holder.tvName.setText(data.nickName);
        holder.tvTime.setText(data.createTime);
        holder.tvContent.setText(data.content);
        // With publishName "A" and publishContent "hi" this gives "A: hi". An empty name drops the
        // prefix and a null content becomes "", so the view never reads "null".
        holder.tvTrend.setText((TextUtils.isEmpty(data.publishName) ? "" : data.publishName + ": ")
                + (data.publishContent == null ? "" : data.publishContent));
        // Only the first IMAGE or CAPTURE attachment is used, as the trend's thumbnail.
        List<String> images = InteractionImageAdapter.imagesOf(data.enclosures);
        // Both branches set visibility because holders are recycled: a row without pictures must
        // hide a view left visible by an earlier bind, and the reverse.
        if (images.isEmpty()) {
            holder.ivTrend.setVisibility(View.GONE);
        } else {
            holder.ivTrend.setVisibility(View.VISIBLE);
            Glide.with(holder.itemView.getContext()).load(ConfigurationImpl.get().getApiLoadImage() + images.get(0))
                    .apply(new RequestOptions().centerCrop().placeholder(R.mipmap.img_default).error(R.mipmap.img_default))
                    .into(holder.ivTrend);
        }
        // Listeners are set again on every bind so they report the data of this binding, not of an
        // earlier row that used the same holder; nothing happens while no listener is set.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemClick(data);
                }
            }
        });
        holder.tvReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onReplyClick(data);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        CircleImageView ivAvatar;
        TextView tvName;
        TextView tvTime;
        TextView tvContent;
        TextView tvReply;
        ImageView ivTrend;
        TextView tvTrend;

        ViewHolder(View itemView) {
            super(itemView);
            ivAvatar = itemView.findViewById(R.id.item_interaction_reply_iv_avatar);
            tvName = itemView.findViewById(R.id.item_interaction_reply_tv_name);
            tvTime = itemView.findViewById(R.id.item_interaction_reply_tv_time);
            tvContent = itemView.findViewById(R.id.item_interaction_reply_tv_content);
            tvReply = itemView.findViewById(R.id.item_interaction_reply_tv_reply);
            ivTrend = itemView.findViewById(R.id.item_interaction_reply_iv_trend);
            tvTrend = itemView.findViewById(R.id.item_interaction_reply_tv_trend);
        }
    }

    public interface OnReplyClickListener {
        void onItemClick(InteractionReplyData data);

        void onReplyClick(InteractionReplyData data);
    }
}
