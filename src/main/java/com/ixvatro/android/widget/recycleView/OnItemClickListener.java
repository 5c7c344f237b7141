package com.ixvatro.android.widget.recycleView;

/**
 * Click on a row of a RecyclerViewAdapter.
 */
public interface OnItemClickListener {
    void ItemOnClick(int position);
}
