/*
 * Extends IBaseView with calls that open an add screen or another screen for a MeShopLvData item,
 * and return the current Activity.
 */
package com.nortafen.shop.me.shop.lv.view;

import android.app.Activity;

import com.ixvatro.android.common.IBaseView;
import com.nortafen.shop.me.shop.lv.entity.MeShopLvData;

public interface MeShopLvView extends IBaseView {

    void startAddAty(MeShopLvData meShopLvData);

    void startAty(MeShopLvData meShopLvData);

     Activity getCurrentActivity();
}
