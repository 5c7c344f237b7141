/*
 * Page of discounted goods as Gson maps it: pages and nowPage place the page, and list holds one
 * Goods per item.
 */
package com.nortafen.shop.foodbeverages.model;

import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * 集享奖商品列表
 */
public class DiscountFoods {

    @Expose
    public int pages;
    @Expose
    public int nowPage;
    @Expose
    public List<Goods> list;

    /**
     * Goods is a non-static inner class whose money fields are mixed: price and discount are
     * doubles, but tsdPrice and discountMoney are Strings that must be parsed before any
     * arithmetic.
     */
    public class Goods {

        @Expose
        public String id;
        @Expose
        public String companyId;
        @Expose
        public String name;
        @Expose
        public String headPic;
        @Expose
        public double price;
        @Expose
        public String tsdPrice;
        @Expose
        public String discountMoney;
        @Expose
        public double discount;
        @Expose
        public String unit;
        @Expose
        public String monthSales;
        @Expose
        public boolean isSelect;


    }

}
