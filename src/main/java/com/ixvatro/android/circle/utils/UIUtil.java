package com.ixvatro.android.circle.utils;

import android.content.Context;

public class UIUtil {
    /**
     * dp to px for the context's screen density, rounded.
     */
    public static int dip2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
