/*
 * Model contract for fetching one page of a business's orders in a given order state.
 */
package com.nortafen.shop.home.all.model;

import com.ixvatro.android.common.IBaseInteraction;
import com.nortafen.shop.home.all.entity.HomeAllData;

import java.util.List;

public interface HomeAllInteraction extends IBaseInteraction{
    void findBusinessOrderByState(String orderState, String bussId, int nowPage, BaseListener<List<HomeAllData>> listener);
}
