/*
 * Fills each item_message row with the title, createTime and content of one MessageData. It also
 * turns the base adapter's position-based item click into a callback that carries the MessageData
 * at that position.
 */
package com.nortafen.shop.me.message.system.adapter;

import android.content.Context;

import com.ixvatro.android.widget.recycleView.OnItemClickListener;
import com.ixvatro.android.widget.recycleView.RecyclerViewAdapter;
import com.ixvatro.android.widget.recycleView.ViewHolder;
import com.nortafen.shop.R;
import com.nortafen.shop.me.message.system.entity.MessageData;

/**
 * 系统消息: title, time and text of each message; a tap hands the message to the listener.
 */
public class MessageAdapter extends RecyclerViewAdapter<MessageData> {
    private Context mContext;

    public MessageAdapter(Context context) {
        super(R.layout.item_message);
        mContext = context;
    }

    @Override
    protected void setItemData(ViewHolder holder, MessageData data, int position) {
        holder.setTextView(R.id.item_message_tv_title, data.title);
        holder.setTextView(R.id.item_message_tv_time, data.createTime);
        holder.setTextView(R.id.item_message_tv_content, data.content);
    }

    /**
     * The item is looked up by position when it is tapped, so the listener gets whatever data sits
     * at that position at that time.
     */
    public void setOnItemDetailClickListener(final onItemDetailClickListener listener) {
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void ItemOnClick(int position) {
                listener.detailOnClick(getItemData(position));
            }
        });
    }

    /**
     * Implementers receive the whole MessageData, not only its id, and pick what they need.
     */
    public interface onItemDetailClickListener {
        void detailOnClick(MessageData data);
    }
}
