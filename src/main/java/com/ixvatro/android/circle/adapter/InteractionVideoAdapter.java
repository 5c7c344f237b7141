/*
 * Fills a grid of video trends. setDatas replaces the list and addDatas appends pages. Each cell
 * shows the cover picture and praise count of one InteractionListData, and a tap hands the trend
 * now at that place, with its position, to the listener. The Context given to the constructor is
 * used both to inflate cells and for Glide.
 */
package com.ixvatro.android.circle.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixvatro.android.circle.R;
import com.ixvatro.android.circle.entity.EnclosuresData;
import com.ixvatro.android.circle.entity.InteractionListData;
import com.ixvatro.android.config.ConfigurationImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid cells of video trends: the video's cover (its CAPTURE attachment) and its praise count. A
 * tap reports the trend and its position.
 */
public class InteractionVideoAdapter extends RecyclerView.Adapter<InteractionVideoAdapter.ViewHolder> {
    private Context mContext;
    private List<InteractionListData> mDatas = new ArrayList<>();
    private onClickListener mListener;

    public InteractionVideoAdapter(Context context) {
        this.mContext = context;
    }

    public void setOnClickListener(onClickListener listener) {
        this.mListener = listener;
    }

    /**
     * Copies into a new list, so later changes to the caller's list do not reach the adapter.
     */
    public void setDatas(List<InteractionListData> datas) {
        mDatas = new ArrayList<>();
        if (datas != null) {
            mDatas.addAll(datas);
        }
        notifyDataSetChanged();
    }

    /**
     * Announces only the appended range: 12 trends plus a page of 12 inserts positions 12 to 23.
     * Null or empty pages are ignored without notifying.
     */
    public void addDatas(List<InteractionListData> datas) {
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
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.interaction_item_video_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final InteractionListData data = mDatas.get(position);
        // The cover is the url of the last CAPTURE attachment. With none it stays "", so the
        // request goes to the image base alone.
        String cover = "";
        if (data.enclosures != null) {
            for (EnclosuresData enclosure : data.enclosures) {
                if ("CAPTURE".equals(enclosure.enclosureType)) {
                    cover = enclosure.url;
                }
            }
        }
        Glide.with(mContext).load(ConfigurationImpl.get().getApiLoadImage() + cover)
                .apply(new RequestOptions().centerCrop().placeholder(R.mipmap.img_default).error(R.mipmap.img_default))
                .into(holder.ivCover);
        holder.tvPraise.setText(String.valueOf(data.praiseCount));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time rather than captured at bind, so after rows are
                // inserted above, the listener gets the trend now at that place. NO_POSITION, as
                // while the row is being removed, is ignored.
                int adapterPosition = holder.getAdapterPosition();
                if (mListener != null && adapterPosition != RecyclerView.NO_POSITION) {
                    mListener.onClick(mDatas.get(adapterPosition), adapterPosition);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivCover;
        TextView tvPraise;

        ViewHolder(View itemView) {
            super(itemView);
            ivCover = itemView.findViewById(R.id.interaction_item_video_iv_cover);
            tvPraise = itemView.findViewById(R.id.interaction_item_video_tv_praise);
        }
    }

    public interface onClickListener {
        void onClick(InteractionListData listData, int position);
    }
}
