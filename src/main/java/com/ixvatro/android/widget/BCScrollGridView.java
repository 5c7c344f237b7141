package com.ixvatro.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * A GridView that shows all its rows, for use inside a ScrollView.
 */
public class BCScrollGridView extends GridView {

    public BCScrollGridView(Context context) {
        super(context);
    }

    public BCScrollGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BCScrollGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The largest size a measure spec can hold, so every row is measured.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
