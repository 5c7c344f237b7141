/*
 * Data access for the discount list: fetch one page of a business's discount goods, or delete a
 * goods discount, with results sent to a BaseListener.
 */
package com.nortafen.shop.home.discount;

import com.ixvatro.android.common.IBaseInteraction;
import com.nortafen.shop.bean.DiscountGoods;

public interface DiscountFragmentInteraction extends IBaseInteraction {
    void getDiscountGoods(String busId, int nowPage, BaseListener<DiscountGoods> listener);
    void deleteDiscountGoods(String goodsId, BaseListener<Boolean> listener);
}
