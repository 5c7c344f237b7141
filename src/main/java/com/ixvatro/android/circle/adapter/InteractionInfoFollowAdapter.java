/*
 * Shows InteractionFansData entries as avatar-and-name rows in the same layout as the fans
 * adapter, and reports taps and long presses on a row to two separately registered listeners.
 * setData replaces the backing list and addData appends to it; both then redraw all rows. Each
 * bind loads the avatar through Glide, sets the name and attaches both handlers, which pass that
 * row's entry on.
 */
package com.ixvatro.android.circle.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvatro.android.circle.R;
import com.ixvatro.android.circle.entity.InteractionFansData;
import com.ixvatro.android.widget.circleImageView.CircleImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class InteractionInfoFollowAdapter extends RecyclerView.Adapter<InteractionInfoFollowAdapter.Holder> {
    /**
     * Holds the caller's list by reference; it stays null until setData runs, and getItemCount
     * then reports zero rows.
     */
    List<InteractionFansData> mList;
    private OnItemClickListener mOnItemClickListener;
    private OnItemLongClickListener mOnItemLongClickListener;

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        return new Holder(LayoutInflater.from(context).inflate(R.layout.interaction_item_fans_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // Declared final so both handlers below can capture the entry for this position.
        final InteractionFansData data = mList.get(position);
        RequestOptions option = new RequestOptions();
        option.placeholder(R.mipmap.interaction_icon_default);
        option.centerCrop();
        // The avatar address is the stored path between a fixed image prefix and a query asking
        // for a 300 by 300 fit; the placeholder shows while it loads.
        Glide.with(holder.ivAvatar.getContext()).load("http://www.media-host.example:80/images/" + data.headPicpath + "?x-oss-process=image/resize,m_mfit,h_300,w_300")
                .apply(option)
                .into(holder.ivAvatar);
        holder.tvName.setText(data.name);
        // Each bind replaces the handlers left on a recycled holder, so a tap always reports the
        // entry it now shows.
        holder.rvAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called without a null check, so setOnItemClickListener must run
                // before any row is tapped.
                mOnItemClickListener.onItemClick(data);
            }
        });
        holder.rvAll.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The same rule holds here: setOnItemLongClickListener must run before a row is
                // long-pressed.
                mOnItemLongClickListener.onItemLongClick(data);
                // Returning true consumes the long press, so the tap handler does not also fire
                // when the finger lifts.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public void setData(List<InteractionFansData> data) {
        mList = data;
        notifyDataSetChanged();
    }

    public void addData(List<InteractionFansData> data) {
        // Appends to the list given to setData, so setData must have run first; the caller's list
        // grows as well.
        mList.addAll(data);
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(InteractionFansData data);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(InteractionFansData data);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.mOnItemLongClickListener = onItemLongClickListener;
    }

    /**
     * Finds the three row views once per inflated layout, so each bind only updates their content.
     */
    class Holder extends RecyclerView.ViewHolder {
        CircleImageView ivAvatar;
        TextView tvName;
        RelativeLayout rvAll;
        public Holder(View itemView) {
            super(itemView);
            ivAvatar = (CircleImageView) itemView.findViewById(R.id.item_interaction_fans_iv_avatar);
            tvName = (TextView) itemView.findViewById(R.id.item_interaction_fans_tv_name);
            rvAll = (RelativeLayout) itemView.findViewById(R.id.item_interaction_fans_iv_all);
        }
    }

}
