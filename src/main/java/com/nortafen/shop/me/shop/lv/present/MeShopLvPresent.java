/*
 * Declares what the category screen asks of its presenter: bind the list, open the add dialog,
 * switch dragging on or off and save the order.
 */
package com.nortafen.shop.me.shop.lv.present;

import android.support.v7.widget.RecyclerView;

import com.ixvatro.android.common.IBasePresent;

public interface MeShopLvPresent extends IBasePresent {
    void attachRecyclerView(RecyclerView recyclerView);
    void getAddTypeDialog();
    void setEnablePress(boolean enablePress);
    void save();
}
