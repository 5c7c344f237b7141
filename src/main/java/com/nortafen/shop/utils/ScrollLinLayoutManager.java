package com.nortafen.shop.utils;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * LinearLayoutManager whose vertical scrolling can be turned off, for a list inside a scroll view.
 */
public class ScrollLinLayoutManager extends LinearLayoutManager {
    private boolean isScrollEnabled = true;

    public ScrollLinLayoutManager(Context context) {
        super(context);
    }

    public void setScrollEnabled(boolean flag) {
        this.isScrollEnabled = flag;
    }

    @Override
    public boolean canScrollVertically() {
        return isScrollEnabled && super.canScrollVertically();
    }
}
