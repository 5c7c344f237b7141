/*
 * Presenter calls for an order list: two reload entry points, plus attaching the RecyclerView that
 * shows the results.
 */
package com.nortafen.shop.order.fragment.allOrder.present;

import android.support.v7.widget.RecyclerView;

import com.ixvatro.android.common.IBasePresent;

public interface OrderFragmentPresent extends IBasePresent {
    void refresh();
    void noTimeRefresh();
    void attachRecyclerView(RecyclerView recyclerView);
}
