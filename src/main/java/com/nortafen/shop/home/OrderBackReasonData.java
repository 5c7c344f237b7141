/*
 * Holds one return or exchange request. Every field is marked @Expose for Gson, and Serializable
 * lets the object be passed between screens.
 */
package com.nortafen.shop.home;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class OrderBackReasonData implements Serializable {
    @Expose// 主键
    public String id;
    /**
     * The adapter treats "1" as return and any other value as exchange.
     */
    @Expose// 退货/换货
    public String type;
    @Expose// 理由
    public String reasonRefund;
    @Expose// 图片
    public String reasonImg;
    @Expose
    public String created;//时间
    @Expose
    public String orderDetailsId;//订单详情ID
}
