/*
 * Presenter contract that adds a hook for installing the presenter's own card adapter on a list.
 */
package com.nortafen.shop.me.card.present;

import android.support.v7.widget.RecyclerView;

import com.ixvatro.android.common.IBasePresent;

/**
 * @packname: com.nortafen.shop.me.card.present
 * @description: 银行卡活动控制接口
 */

public interface MeCardLvPresent extends IBasePresent {
    void attachRecyclerView(RecyclerView recyclerView);
}
