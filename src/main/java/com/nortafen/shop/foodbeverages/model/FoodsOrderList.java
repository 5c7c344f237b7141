/*
 * Paged order list for Gson; FoodsOrder declares no fields, so each entry is built empty.
 */
package com.nortafen.shop.foodbeverages.model;

import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * 餐饮-列表
 */
public class FoodsOrderList {

    @Expose
    public int pages;
    @Expose
    public int total;
    @Expose
    public List<FoodsOrder> list;

    public class FoodsOrder{
    }

}
