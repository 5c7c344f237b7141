/*
 * Gson-mapped order counts: awaiting acceptance, in progress and refunds, each kept as a string.
 */
package com.nortafen.shop.order.fragment.allOrder.entity;

import com.google.gson.annotations.Expose;

public class OrderCount {
    @Expose
    public String daijiedan;//待接单
    @Expose
    public String jinxingzhong;//进行中
    @Expose
    public String tuikuan;//退款数量
}
