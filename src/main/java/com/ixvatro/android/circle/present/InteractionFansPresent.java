/*
 * Presenter contract for a fans list, implemented by InteractionFansPresentImpl: bind a
 * RecyclerView and reload it from page 1.
 */
package com.ixvatro.android.circle.present;

import android.support.v7.widget.RecyclerView;

import com.ixvatro.android.common.IBasePresent;

public interface InteractionFansPresent extends IBasePresent {
    void attachRecyclerView(RecyclerView recyclerView);
    void refresh();
}
