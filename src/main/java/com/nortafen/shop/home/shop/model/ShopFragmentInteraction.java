/*
 * Declares the two paged goods queries for the shop list, each taking a business id, search key
 * and page number and answering through a BaseListener.
 */
package com.nortafen.shop.home.shop.model;

import com.ixvatro.android.common.IBaseInteraction;
import com.nortafen.shop.foodbeverages.model.OnLineGoods;
import com.nortafen.shop.home.shop.entity.ShopFragmentData;

import java.util.List;

public interface ShopFragmentInteraction extends IBaseInteraction {
    /**
     * The answer is the bare list of rows.
     */
    void findBusinessOrderByState(String type, String id, String search, int page, BaseListener<List<ShopFragmentData>> listener);

    /**
     * The answer is one OnLineGoods object rather than a list.
     */
    void findBusinessOrderByStateFood(String type, String id, String search, int page, BaseListener<OnLineGoods> listener);
}
