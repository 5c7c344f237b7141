/*
 * Shows InteractionFansData entries as rows with a round avatar and a name, reporting a tap on a
 * row to one registered listener. setData replaces the backing list and addData appends to it;
 * both then redraw every row. Each bind loads the avatar through Glide, sets the name and hands
 * that row's entry to the listener's detailOnClick.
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

public class InteractionInfoFansAdapter extends RecyclerView.Adapter<InteractionInfoFansAdapter.Holder> {
    /**
     * Holds the caller's list itself, not a copy; it stays null until setData runs, which
     * getItemCount reports as zero rows.
     */
    List<InteractionFansData> mList;
    private onItemDetailClickListener listener;

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        return new Holder(LayoutInflater.from(context).inflate(R.layout.interaction_item_fans_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final InteractionFansData data = mList.get(position);
        RequestOptions option = new RequestOptions();
        option.centerCrop();
        option.placeholder(R.mipmap.interaction_icon_default);
        // The address is the stored path between a fixed image prefix and a query asking for a 300
        // by 300 fit; the placeholder shows until the image arrives.
        Glide.with(holder.ivAvatar.getContext()).load("http://www.media-host.example:80/images/" + data.headPicpath + "?x-oss-process=image/resize,m_mfit,h_300,w_300")
                .apply(option)
                .into(holder.ivAvatar);
        holder.tvName.setText(data.name);
        // Each bind sets a new listener, replacing the one left on this recycled holder by the
        // entry it showed before.
        holder.rvAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called without a null check, so one must be registered before
                // any row is tapped.
                listener.detailOnClick(data);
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
        // Appends to the list passed to setData, so setData must have run first, and the caller's
        // list grows too.
        mList.addAll(data);
        notifyDataSetChanged();
    }
    /**
     * Looks up the three row views once per inflated layout, so binding only fills in their
     * content.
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

    public interface onItemDetailClickListener {
        void detailOnClick(InteractionFansData data);
    }

    public void setOnItemDetailClickListener(onItemDetailClickListener listener) {
        this.listener = listener;
    }
}
