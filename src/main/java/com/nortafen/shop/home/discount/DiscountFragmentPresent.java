/*
 * Presenter contract for the discount list: it takes over a RecyclerView for display and paging,
 * and reloads from page one on refresh.
 */
package com.nortafen.shop.home.discount;

import android.support.v7.widget.RecyclerView;

import com.ixvatro.android.common.IBasePresent;

public interface DiscountFragmentPresent extends IBasePresent {
    void attachRecyclerView(RecyclerView recycleView);
    void refresh();
}
