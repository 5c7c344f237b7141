/*
 * Declares what a shop-detail screen must supply to its caller: the current Activity, a way to
 * open another screen with detail data, and the selected category id.
 */
package com.nortafen.shop.me.shop.activity.view;

import android.app.Activity;

import com.ixvatro.android.common.IBaseView;
import com.nortafen.shop.me.shop.activity.entity.MeShopDetailData;

public interface MeShopDetailView extends IBaseView {
    Activity getCurrentActivity();//获取当前Activity

    void startAty(MeShopDetailData data);//传递数据

    String getShopTypeId();//获取类别id
}
