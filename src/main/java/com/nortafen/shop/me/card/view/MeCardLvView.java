/*
 * Screen contract: the presenter passes View visibility constants to setYes and setNO and needs
 * the hosting activity.
 */
package com.nortafen.shop.me.card.view;

import android.app.Activity;

import com.ixvatro.android.common.IBaseView;

/**
 * @packname: com.nortafen.shop.me.card.view
 * @description: 银行卡列表页面
 */

public interface MeCardLvView extends IBaseView {
    //设置控件显示情况
    void setYes(int flag);

    void setNO(int flag);

    //获取当前页面activity
    Activity getCurrentActivity();
}
