/*
 * Methods the shop screen implements so that callers can open the goods editor or a detail screen
 * and get the hosting Activity.
 */
package com.nortafen.shop.home.shop.view;

import android.app.Activity;

import com.ixvatro.android.common.IBaseView;
import com.nortafen.shop.home.shop.entity.ShopFragmentData;
import com.nortafen.shop.me.shop.activity.entity.GoodsData;

public interface ShopFragmentView extends IBaseView {

    //编辑商品
    void startEditActivity(GoodsData goodsData);

    //跳转到详情
    void startDetailActivity(ShopFragmentData shopFragmentData);

    void startToDetailActivity(ShopFragmentData shopFragmentData);

    Activity getCurrentActivity();

}
