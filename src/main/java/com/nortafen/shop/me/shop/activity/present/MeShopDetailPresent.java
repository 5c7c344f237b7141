/*
 * Presenter contract: binds the list adapter to a RecyclerView and reloads the first page.
 */
package com.nortafen.shop.me.shop.activity.present;

import android.support.v7.widget.RecyclerView;

import com.ixvatro.android.common.IBasePresent;

public interface MeShopDetailPresent extends IBasePresent {

    void attachRecyclerView(RecyclerView view);

    void refresh();

}
