/*
 * Draws thin horizontal separators between the rows of a vertical RecyclerView. getItemOffsets
 * reserves a strip under each row but the last, and onDraw paints that strip, across the width
 * inside the padding, with the Paint set up in the constructor.
 */
package com.ixvatro.android.circle.adapter;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A 1dp line of the given colour under every row of a vertical list except the last.
 */
public class VerticalDividerDecoration extends RecyclerView.ItemDecoration {
    private final Paint mPaint = new Paint();

    public VerticalDividerDecoration(int color) {
        mPaint.setColor(color);
        mPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * One dp in whole pixels: density 2.75 rounds to 3, and the floor of 1 keeps the line visible
     * where a low density would round to 0.
     */
    private int height(RecyclerView parent) {
        return Math.max(1, Math.round(parent.getResources().getDisplayMetrics().density));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // The last row, index itemCount - 1, and views no longer bound to an adapter position get
        // no gap.
        if (position != RecyclerView.NO_POSITION && position < state.getItemCount() - 1) {
            outRect.set(0, 0, 0, height(parent));
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int height = height(parent);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || position >= state.getItemCount() - 1) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Starts below the bottom margin and follows translationY, so the line moves with its
            // row during item animations.
            int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
            c.drawRect(left, top, right, top + height, mPaint);
        }
    }
}
