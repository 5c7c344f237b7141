/*
 * Calls a detail screen accepts: scrolling to a comment position, showing or hiding the keyboard,
 * setting praise and collect state and a report hint, and giving its context and activity.
 */
package com.ixvatro.android.circle.view;

import android.app.Activity;
import android.content.Context;

import com.ixvatro.android.common.IBaseView;

public interface InteractionDetailView extends IBaseView {
    //跳到指定的评论位置
    void scrollToPosition(int position);

    //弹出键盘
    void showInputKeyBord();

    //收起键盘
    void hideInputKeyBord();

    //上下文
    Context getContext();

    void setPraiseState(boolean isPraise);

    void setCollectState(boolean isCollect);

    Activity getActivity();

    void setReportHint(String hinttxt);
}
