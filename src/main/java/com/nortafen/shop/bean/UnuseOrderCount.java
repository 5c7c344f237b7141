/*
 * Gson reply carrying an int count and an int order type.
 */
package com.nortafen.shop.bean;

import com.google.gson.annotations.Expose;

/**
 * 团购设置：未消费订单数量
 */

public class UnuseOrderCount {

    @Expose public int count;
    @Expose public int orderType;
}
