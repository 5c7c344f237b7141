/*
 * Shows a contact list in a RecyclerView, one row per BookData. Each row has a name, an avatar
 * loaded by Glide and an index header above the first row of each index group. Callers replace the
 * rows with setData or extend them with addData, and either call redraws the whole list. Click and
 * long-click listeners are stored on the adapter and attached to a row only when that row is
 * bound; they report the row view and its current layout position.
 */
package com.nortafen.shop.friend.book.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

/**
 * 通讯录适配器
 */

public class BookAdapter extends RecyclerView.Adapter<BookAdapter.ViewHolder> {

    /**
     * Owned by the adapter. setData and addData copy the caller's elements into it, so later adds
     * or removals on the caller's list do not reach the rows.
     */
    private List<BookData> mList = new ArrayList<>();
    private LayoutInflater mInflater;
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;
    private OnItemLongClickListener mOnItemLongClickListener;

    public BookAdapter(Context mContext) {
        this.mInflater = LayoutInflater.from(mContext);
        this.mContext = mContext;
    }

    public void setData(List<BookData> l) {
        // A null list is ignored and the current rows stay; an empty list clears them.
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
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_book_layout, parent, false));
    }

    @SuppressLint("CheckResult")
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        BookData data = mList.get(position);
        // A header is shown when a row starts a new index, which relies on rows with the same
        // index being adjacent. For indexes A, A, B the header appears on rows 0 and 2 only. The
        // previous row's index must not be null for the equals call.
        if (position == 0 || !mList.get(position - 1).index.equals(data.index)) {
            holder.tvIndex.setVisibility(View.VISIBLE);
            holder.tvIndex.setText(data.index);
        } else
            holder.tvIndex.setVisibility(View.GONE);
        // A non-empty remark name wins; otherwise the nickname is shown.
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

        // The listener is attached during binding, so a listener set after rows are bound reaches
        // those rows only when they are bound again.
        if (mOnItemClickListener != null) {
            holder.item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, so it follows the row's current place in
                    // the layout rather than the position it was bound at.
                    int pos = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(holder.item, pos);
                }
            });
        }
        if (mOnItemLongClickListener != null) {
            holder.item.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int pos = holder.getLayoutPosition();
                    mOnItemLongClickListener.onItemLongClick(holder.item, pos);
                    // Returning true consumes the long press, so no normal click follows it.
                    return true;
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_select_car_tv_index)
        TextView tvIndex;
        @BindView(R.id.item_select_car_tv_name)
        TextView tvName;
        @BindView(R.id.item_select_car_iv_img)
        RoundedImageView image;
        @BindView(R.id.item_select_car_item)
        FrameLayout item;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.mOnItemLongClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(View view, int position);
    }
}
