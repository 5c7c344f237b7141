package com.ixvatro.android.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView/GridView adapter base: inflates one layout per row (recycling convert views) and hands
 * each row to setItemData. The list given to setData is kept, not copied, so changes made through
 * getList() show after notifyDataSetChanged().
 */
public abstract class BCAdapterBase<T> extends BaseAdapter {

    protected Context mContext;
    private final int mLayoutResId;
    private List<T> mList = new ArrayList<>();

    public BCAdapterBase(Context context, int layoutResId) {
        mContext = context;
        mLayoutResId = layoutResId;
    }

    protected abstract void setItemData(View itemView, T data, int position);

    public List<T> getList() {
        return mList;
    }

    public void setData(List<T> list) {
        mList = list == null ? new ArrayList<T>() : list;
        notifyDataSetChanged();
    }

    public void addData(List<T> list) {
        if (list != null) mList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public T getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(mLayoutResId, parent, false);
        }
        setItemData(convertView, getItem(position), position);
        return convertView;
    }
}
