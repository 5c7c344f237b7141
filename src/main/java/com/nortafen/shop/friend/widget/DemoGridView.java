/*
 * GridView that measures itself to the full height of all its rows instead of a scrolling
 * viewport, for parents that lay it out at its whole height.
 */
package com.nortafen.shop.friend.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;

public class DemoGridView extends GridView {

    public DemoGridView(Context context) {
        super(context);
    }

    public DemoGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DemoGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST with Integer.MAX_VALUE >> 2, the largest size that fits in a MeasureSpec's 30
        // size bits, lets the grid grow as tall as its content; width is passed through unchanged.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
