/*
 * Presenter contract for the promotion list: it binds a ListView to display results and reloads
 * the data on request.
 */
package com.nortafen.shop.me.administer.oldAdminister.present;

import android.widget.ListView;

import com.ixvatro.android.common.IBasePresent;

public interface OldAdministerPresent extends IBasePresent {
    /**
     * 绑定listview
     */
    void attachListView(ListView mListView);

    /**
     * 刷新数据
     */
    void refresh(String id);
}
