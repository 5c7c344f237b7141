/*
 * Presenter contract for an interaction detail screen: once attachView binds the list and its root
 * view, it handles refresh, collect, praise, share and reply sending.
 */
package com.ixvatro.android.circle.present;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixvatro.android.common.IBasePresent;

public interface InteractionDetailPresent extends IBasePresent {
    /**
     * 绑定View
     *
     * @param recyclerView 主View
     */
    void attachView(RecyclerView recyclerView, View root);

    void refresh();

    void collect(boolean isCollect);

    void praise(boolean isPraise);

    void share();

    void send(String reply);
}
