/*
 * View contract the promotion presenter drives: it supplies the state filter and the host
 * activity, and it takes View visibility constants for the empty placeholder and the list.
 */
package com.nortafen.shop.me.administer.oldAdminister.view;

import android.app.Activity;

import com.ixvatro.android.common.IBaseView;

public interface OldAdministerView extends IBaseView {
    /**
     * 得到类型
     */
    String getType();

    /**
     * 设置view显示隐藏
     */
    void noAdminister(int state);

    /**
     * 设置listview显示隐藏
     */
    void seyListView(int state);

    /**
     * 获取view上下文
     */
    Activity getCurrentActivity();
}
