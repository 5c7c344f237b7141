package com.ixvatro.android.circle.videoPlay.widget;

import android.view.View;

/**
 * Page lifecycle callbacks: layout ready, page released and page selected. Each one carries the
 * item view.
 */
public interface OnViewPagerListener {
    /**
     * 初始化完成
     */
    void onInitComplete(View view);

    /**
     * 释放监听
     */
    void onPageRelease(boolean isNext, int position, View view);

    /**
     * 选中监听
     *
     * @param position 位置
     * @param isBottom 是否滑动到底部
     */
    void onPageSelected(int position, boolean isBottom, View view);
}
