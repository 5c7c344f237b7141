/*
 * Gives each RecyclerView item a bottom gap and a left gap of space pixels, except items in the
 * first column, which get no left gap.
 */
package com.nortafen.shop.utils;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * recycleView的行间距与列间距
 */

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int space;
    private int count;

    public SpaceItemDecoration(int count, int space) {
        this.space = space;
        this.count = count;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = space;
        outRect.bottom = space; //设置底间距
        //获取每个item的positon; count:列数；
        if(parent.getChildLayoutPosition(view) % count == 0){
            // For count 3, positions 0, 3 and 6 give remainder 0, start a row and lose their left
            // gap; a count of 0 makes the modulo throw.
            outRect.left = 0;
        }
    }
}
