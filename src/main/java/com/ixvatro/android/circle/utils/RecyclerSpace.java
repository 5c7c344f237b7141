package com.ixvatro.android.circle.utils;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Even gaps of space px around every cell of a grid or list: half on each side of a cell, so two
 * neighbours are space apart.
 */
public class RecyclerSpace extends RecyclerView.ItemDecoration {
    private int space;

    public RecyclerSpace(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int half = space / 2;
        outRect.set(half, half, half, half);
    }
}
