/*
 * Presenter contract for the shop list: it takes over a RecyclerView and can reload on demand.
 */
package com.nortafen.shop.home.shop.present;

import android.support.v7.widget.RecyclerView;

import com.ixvatro.android.common.IBasePresent;

public interface ShopFragmentPresent extends IBasePresent {

    void attachRecyclerView(RecyclerView rv);

    void refresh();
}
