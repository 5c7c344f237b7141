/*
 * Keeps a list of items and shows it in a RecyclerView. onCreateViewHolder inflates mLayoutRes
 * into a ViewHolder for each new row. onBindViewHolder attaches the optional click listener and
 * passes the row's item to the subclass's setItemData. getItemCount reports the list size, and
 * setData and addData change the list and then redraw every row.
 */
package com.ixvatro.android.widget.recycleView;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter base for one row layout: each row is handed to setItemData. The list given
 * to setData is kept, not copied.
 */
public abstract class RecyclerViewAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    private final int mLayoutRes;
    private List<T> mList = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    public RecyclerViewAdapter(int layoutRes) {
        mLayoutRes = layoutRes;
    }

    protected abstract void setItemData(ViewHolder holder, T data, int position);

    public void setData(List<T> list) {
        // A null list becomes an empty list, so getItemCount, addData and getItemData never meet
        // null.
        mList = list == null ? new ArrayList<T>() : list;
        notifyDataSetChanged();
    }

    public void addData(List<T> list) {
        // Appends to whatever list setData stored, so a list the caller passed to setData grows as
        // well.
        if (list != null) mList.addAll(list);
        notifyDataSetChanged();
    }

    public List<T> getList() {
        return mList;
    }

    public T getItemData(int position) {
        return mList.get(position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(mLayoutRes, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The listener is read at bind time, so one set after rows are bound only reaches rows
        // bound afterwards.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time because the bound position can be stale
                    // after moves; a row being removed reports NO_POSITION and is skipped.
                    int pos = holder.getAdapterPosition();
                    if (pos != RecyclerView.NO_POSITION) mOnItemClickListener.ItemOnClick(pos);
                }
            });
        }
        setItemData(holder, mList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
