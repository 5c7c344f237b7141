/*
 * Serializable pair of badge counts; @Expose includes both fields in Gson mapping.
 */
package com.nortafen.shop.common;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * 全局新红点数据
 */
public class CountData implements Serializable {
    @Expose
    public int orderCount;  //订单新红点数量
    @Expose
    public int trendCount;  //朋友圈新红点数量

}
