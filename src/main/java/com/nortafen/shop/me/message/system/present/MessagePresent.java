package com.nortafen.shop.me.message.system.present;

import android.support.v7.widget.RecyclerView;

import com.ixvatro.android.common.IBasePresent;

/**
 * Drives the message list; attachRecyclerView also installs scroll paging.
 */
public interface MessagePresent extends IBasePresent {
    void attachRecyclerView(RecyclerView recyclerView);

    void refresh();
}
