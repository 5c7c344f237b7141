package com.nortafen.shop.me.shop.add.view;

import android.app.Activity;

import com.ixvatro.android.common.IBaseView;
import com.nortafen.shop.me.shop.add.entity.GoodsDetailsData;

/**
 * Screen contract of the goods editor: the form fields the presenter reads, and startPay once a
 * new goods item is saved.
 */
public interface AddShopView extends IBaseView {
    String getTypeId();

    String getName();

    String getEtActivity();

    String getEtContent();

    String getPrice();

    void setName(String name);

    void setPrice(String price);

    String getDarenbi();

    Activity getCurrentActivity();

    void startPay(GoodsDetailsData data);
}
