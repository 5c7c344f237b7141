/*
 * Shows red-packet records in a RecyclerView, one row per entry, with the amount after a minus
 * sign and the creation time. setData replaces the rows and addData appends to them. Both ignore a
 * null list and then redraw every row. A tap on a row's outer layout passes that row's record to
 * the listener set through setOnItemClickListener.
 */
package com.nortafen.shop.me.redPacket.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nortafen.shop.R;
import com.nortafen.shop.me.redPacket.entity.ReaPacketRecordAData;

import java.util.ArrayList;
import java.util.List;

public class ReaPacketRecordAAdapter extends RecyclerView.Adapter<ReaPacketRecordAAdapter.ViewHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * setData and addData copy the caller's elements into this list rather than keeping the
     * caller's list, so later changes to that list are not shown.
     */
    private List<ReaPacketRecordAData> mList = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    public ReaPacketRecordAAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        mContext = context;

    }

    /**
     * Clears the old rows first, so passing an empty list leaves the adapter empty. Passing null
     * leaves it unchanged.
     */
    public void setData(List<ReaPacketRecordAData> data) {
        if (null != data) {
            mList.clear();
            mList.addAll(data);
            notifyDataSetChanged();
        }
    }

    public void addData(List<ReaPacketRecordAData> data) {
        if (null != data) {
            mList.addAll(data);
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new ViewHolder(mInflater.inflate(R.layout.item_red_packet, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        // i comes from the RecyclerView and is always below getItemCount, so no bounds check is
        // needed.
        ReaPacketRecordAData data = mList.get(i);

        // The value is concatenated as given, so an allMoney of 5.00 appears as "- 5.00".
        viewHolder.itemRedPacketMoney.setText("- " + data.allMoney);
        viewHolder.itemRedPacketTime.setText(data.created);
        viewHolder.item_red_packet_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so it must be set before a row is tapped;
                // otherwise this call throws NullPointerException.
                mOnItemClickListener.onItemClick(data);
            }
        });

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_red_packet_time)
        TextView itemRedPacketTime;
        @BindView(R.id.item_red_packet_money)
        TextView itemRedPacketMoney;
        @BindView(R.id.item_red_packet_all)
        RelativeLayout item_red_packet_all;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the generated ViewHolder binding class.
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(ReaPacketRecordAData data);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }
}
