/*
 * Declares the calls the order detail screen makes to load or change one order; every call is
 * asynchronous and answers only through its listener. Calls that take orderDetailId act on a
 * single goods line of the order named by orderId. The others name the whole order by orderNumber,
 * and bussId is added for the merchant's accept, refuse and refund decisions.
 */
package com.nortafen.shop.home.orderDetail.model;

import android.app.Activity;

import com.ixvatro.android.common.IBaseInteraction;
import com.nortafen.shop.home.orderDetail.entity.OrderDetailData;

/**
 * The order operations of the shop backend. Each sends one request and reports its reply, or the
 * error message, to the listener.
 */
public interface OrderDetailInteraction extends IBaseInteraction {

    /**
     * Loads one order with its goods lines; the only call here whose listener receives data rather
     * than a Boolean.
     */
    void getOrderDetailsByOrderNumber(String orderNumber, Activity activity, BaseListener<OrderDetailData> listener);

    //拒绝退货
    void refuseBackGoodsOrder(String orderId, String orderDetailId, String reason, Activity activity, BaseListener<Boolean> listener);

    //拒绝换货
    void refuseBarterGoodsOrder(String orderId, String orderDetailId, Activity activity, BaseListener<Boolean> listener);

    //同意退货
    void agreeBackGoodsOrder(String orderId, String orderDetailId, Activity activity, BaseListener<Boolean> listener);

    //同意换货
    void agreeBarterGoodsOrder(String orderId, String orderDetailId, Activity activity, BaseListener<Boolean> listener);

    //拒单
    void businessRefuseTaking(String orderNumber, String reason, String bussId, Activity activity, BaseListener<Boolean> listener);

    //拒绝退款
    void agreeRefuseBack(String orderNumber, String reason, String bussId, Activity activity, BaseListener<Boolean> listener);

    //接单
    void businessTaking(String orderNumber, String bussId, Activity activity, BaseListener<Boolean> listener);

    //同意退款
    void agreeBack(String orderNumber, String bussId, Activity activity, BaseListener<Boolean> listener);

    //同意退款（快递订单）
    void agreeBack2(String orderNumber, String bussId, Activity activity, BaseListener<Boolean> listener);

    //确认退货已收到
    void sureRetunGoods(String orderId, Activity activity, BaseListener<Boolean> listener);

    //确认送达
    void deliveredOrder(String orderNumber, Activity activity, BaseListener<Boolean> listener);
}
