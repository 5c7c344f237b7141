/*
 * Contract the bill screen uses: bind a list, reload page one, and rerun the date-range query.
 */
package com.nortafen.shop.me.bill.present;

import android.support.v7.widget.RecyclerView;

import com.ixvatro.android.common.IBasePresent;

public interface MeBillPresent extends IBasePresent {
    void attachRecyclerView(RecyclerView recyclerView);

    void refresh();

    void dateOrderSearch();
}
