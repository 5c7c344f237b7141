package com.nortafen.shop.order.orderKid.entity;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * describe:订单状态记录，来自服务器
 * One line of an order's state history; orderState is the state code ("1" submitted ... "16").
 */
public class OrderKidData implements Serializable {
    @Expose
    public String created;     //时间
    @Expose
    public String orderNumber; //订单号
    @Expose
    public String orderState;  //订单状态
}
