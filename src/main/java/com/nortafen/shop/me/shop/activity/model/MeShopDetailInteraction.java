/*
 * Contract for the shop detail screen's network calls: a paged goods list, the merchant's
 * recommendation status, and switching a goods item's home promotion; each result arrives through
 * a BaseListener callback.
 */
package com.nortafen.shop.me.shop.activity.model;

import com.ixvatro.android.common.IBaseInteraction;
import com.nortafen.shop.me.advertising.advertisingPay.entity.QueryPaymentTypeData;
import com.nortafen.shop.me.shop.activity.entity.MeShopDetailData;

import java.util.List;

public interface MeShopDetailInteraction extends IBaseInteraction {

    void getMeShopDetailList(String type, String bussId, int nowPage, BaseListener<List<MeShopDetailData>> listener) ;

    void queryRecommendBusDetails(String id, BaseListener<QueryPaymentTypeData> listener);

    void setRecommend(String goodsId, String price, String type, BaseListener<Boolean> listener);
}
