/*
 * Paged list of Foods for Gson; an absent key leaves list null and both counts at 0.
 */
package com.nortafen.shop.foodbeverages.model;

import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * 餐饮商品列表
 */
public class AllFoods {
    @Expose
    public int total;
    @Expose
    public List<Foods> list;
    @Expose
    public int pages;

}
