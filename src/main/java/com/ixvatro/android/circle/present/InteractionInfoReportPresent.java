/*
 * Presenter contract for a report list: bind the main RecyclerView, then refresh it or post
 * replies.
 */
package com.ixvatro.android.circle.present;

import android.support.v7.widget.RecyclerView;

import com.ixvatro.android.common.IBasePresent;

public interface InteractionInfoReportPresent extends IBasePresent {
    /**
     * 绑定主View
     *
     * @param main 主View
     */
    void attachView(RecyclerView main);

    void refresh();

    void reply(String reply);
}
