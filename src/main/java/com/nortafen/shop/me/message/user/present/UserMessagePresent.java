/*
 * Presenter contract for the user message list: it takes over a RecyclerView and can reload from
 * the first page.
 */
package com.nortafen.shop.me.message.user.present;

import android.support.v7.widget.RecyclerView;

import com.ixvatro.android.common.IBasePresent;

public interface UserMessagePresent extends IBasePresent {
    void attachRecyclerView(RecyclerView recyclerView);
    void refresh();
}
