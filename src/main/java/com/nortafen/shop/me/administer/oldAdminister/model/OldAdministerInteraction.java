/*
 * Declares two asynchronous promotion queries for a merchant, both keyed by a state value and a
 * merchant id: one yields general promotion records and one yields the food variant. Results come
 * back through the BaseListener passed in, not as a return value.
 */
package com.nortafen.shop.me.administer.oldAdminister.model;

import android.app.Activity;

import com.ixvatro.android.common.IBaseInteraction;
import com.nortafen.shop.foodbeverages.model.OldFoodAdministerData;
import com.nortafen.shop.me.administer.oldAdminister.entity.OldAdministerData;

import java.util.List;

/**
 * BaseListener and the cancel method that implementations override are inherited through
 * IBaseInteraction.
 */
public interface OldAdministerInteraction extends IBaseInteraction {
    /**
     * 查询商家红包列表
     *
     * @param state      state
     * @param bussId     商户id
     */
    void findPromotionByState(String state, String bussId, Activity mContext, BaseListener<List<OldAdministerData>> mAPIResult);

    /**
     * 查询商家红包列表(美食)
     *
     * @param state      state
     * @param bussId     商户id
     */
    void findFoodsPromotionByState(String state, String bussId, Activity mContext, BaseListener<List<OldFoodAdministerData>> mAPIResult);
}
