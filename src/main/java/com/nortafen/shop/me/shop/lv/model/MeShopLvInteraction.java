/*
 * Declares the asynchronous calls for one business's goods categories: list, delete, add and
 * rename. Each call reports its result through a BaseListener instead of a return value, the list
 * call with the rows and the others with a Boolean.
 */
package com.nortafen.shop.me.shop.lv.model;

import android.app.Activity;

import com.ixvatro.android.common.IBaseInteraction;
import com.nortafen.shop.me.shop.lv.entity.MeShopLvData;

import java.util.List;

public interface MeShopLvInteraction extends IBaseInteraction {
    void getMeShopLv( String bussId, Activity activity, BaseListener<List<MeShopLvData>> listener);
    void deleteGoodsType(String id, Activity activity, BaseListener<Boolean> listener);
    void addGoodsType(String bussId,String name, BaseListener<Boolean> listener);
    void editGoodsType(String userId,String name,String bussId,String typeId, BaseListener<Boolean> listener);
}
