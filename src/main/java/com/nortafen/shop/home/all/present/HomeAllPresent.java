/*
 * Presenter contract for a paged order list bound to a RecyclerView.
 */
package com.nortafen.shop.home.all.present;

import android.support.v7.widget.RecyclerView;

import com.ixvatro.android.common.IBasePresent;

public interface HomeAllPresent extends IBasePresent {
    void attachRecyclerView(RecyclerView rv);
    void refresh();
}
