package com.nortafen.shop.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Leaves space px around every item, so neighbouring items are 2 * space apart.
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {
    private int space;

    public RecycleViewDivider(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(space, space, space, space);
    }
}
