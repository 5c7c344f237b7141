/*
 * Lists the people who received a red packet. Each row shows a name, a time, the amount formatted
 * to two decimals followed by 元, and an avatar that Glide loads from the image host with a 600x600
 * resize. Two badges depend on string flags. The state badge shows only when setType was given "1"
 * and the row's isMax is "1". The hand badge shows when isFirst is "1". Tapping a row passes its
 * entry to the listener.
 */
package com.nortafen.shop.me.redPacket.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.ixvatro.android.widget.recycleView.RecyclerViewAdapter;
import com.ixvatro.android.widget.recycleView.ViewHolder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.nortafen.shop.R;
import com.nortafen.shop.me.redPacket.entity.RedPacketDetailList;

import java.text.DecimalFormat;

public class RedPacketDetailAdapter extends RecyclerViewAdapter<RedPacketDetailList> {

    private Context mContext;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Starts as "" so the equals check in setItemData works before setType is called. With that
     * value, no row shows the state badge.
     */
    private String mType = "";

    public RedPacketDetailAdapter(Context context) {
        super(R.layout.item_red_packet_detail_layout);
        mContext = context;
    }

    @Override
    protected void setItemData(ViewHolder viewHolder, final RedPacketDetailList data, int position) {

        viewHolder.setTextView(R.id.item_red_packet_detail_tv_name, data.userName);
        viewHolder.setTextView(R.id.item_red_packet_detail_tv_time, data.userTime);
        // userMoney is parsed as a double, so "3.5" shows as "3.50元". A non-numeric value throws
        // NumberFormatException.
        viewHolder.setTextView(R.id.item_red_packet_detail_tv_money, new DecimalFormat("0.00").format(Double.valueOf(data.userMoney)) + "元");
        Glide.with(mContext)
                .load("http://oss.shop-images.example/" + data.userHeadPic + "?x-oss-process=image/resize,m_mfit,h_600,w_600")
                .apply(new RequestOptions()
                        .centerCrop()
                        .error(R.mipmap.head_portrait_default))
                .into((ImageView) viewHolder.getView(R.id.item_red_packet_detail_tv_image));
        // Every branch sets the visibility explicitly, because recycled rows would otherwise keep
        // a badge from an earlier entry.
        if (mType.equals("1")) {
            if (data.isMax.equals("1")) {
                viewHolder.setVisibility(R.id.item_red_packet_tv_state, View.VISIBLE);
            } else {
                viewHolder.setVisibility(R.id.item_red_packet_tv_state, View.GONE);
            }
        } else {
            viewHolder.setVisibility(R.id.item_red_packet_tv_state, View.GONE);
        }
        if (data.isFirst.equals("1")) {
            viewHolder.setVisibility(R.id.item_red_packet_tv_hand, View.VISIBLE);
        } else {
            viewHolder.setVisibility(R.id.item_red_packet_tv_hand, View.GONE);
        }

        viewHolder.setOnClickListener(R.id.item_red_packet_detail_all, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mOnItemClickListener must be set before any row is tapped, or this call throws
                // NullPointerException.
                mOnItemClickListener.onItemClick(data);
            }
        });

    }

    public void setType(String type) {
        mType = type;
    }

    public interface OnItemClickListener {
        void onItemClick(RedPacketDetailList data);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }
}
