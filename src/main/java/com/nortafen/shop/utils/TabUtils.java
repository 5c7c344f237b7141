/*
 * Spaces a TabLayout's tabs evenly by reaching its private mTabStrip field through reflection,
 * then giving every tab view equal weight plus the requested left, right and bottom margins. If
 * the field is missing or cannot be read, the stack trace is printed and the tabs are left
 * unchanged.
 */
package com.nortafen.shop.utils;

import android.content.res.Resources;
import android.support.design.widget.TabLayout;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.lang.reflect.Field;

/**
 * Tablayout 的小tab 间的间距
 */

public class TabUtils {

    public static void setIndicator(TabLayout tabs, int leftDip, int rightDip, int bottomDip) {
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
            // getDeclaredField searches only the runtime class itself, so passing a subclass of
            // TabLayout fails this lookup and returns early.
            tabStrip = tabLayout.getDeclaredField("mTabStrip");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
            return;
        }

        tabStrip.setAccessible(true);
        LinearLayout llTab = null;
        try {
            llTab = (LinearLayout) tabStrip.get(tabs);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            return;
        }

        // Converts dip to pixels with the system display metrics; at density 2.0, leftDip 10 gives
        // 20 px, truncated by the int cast.
        int left = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics()));
        int right = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics()));
        int Bottom = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, bottomDip, Resources.getSystem().getDisplayMetrics()));
        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // Width 0 with weight 1 splits the strip's width equally among tabs; these new params
            // replace the tab's old ones, and the padding cleared above lets the content use the
            // full share.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            params.bottomMargin = Bottom;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }
}
