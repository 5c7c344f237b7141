/*
 * Screen side of the discount list: gives its Activity, opens a goods' detail screen, and toggles
 * the empty panel with View.VISIBLE or View.GONE.
 */
package com.nortafen.shop.home.discount;

import android.app.Activity;

import com.ixvatro.android.common.IBaseView;
import com.nortafen.shop.bean.DiscountGoods;

public interface DiscountFragmentView extends IBaseView {
    Activity getCurrentActivity();
    void startDetailActivity(DiscountGoods.Goods data);
    void setNodataView(int type);
}
