/*
 * Paged goods list for Gson; its nested Foods type shadows the top-level Foods class inside this
 * file, so list holds FoodsModel.Foods entries, not the serializable model.
 */
package com.nortafen.shop.foodbeverages.model;

import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * 餐饮-集爽奖-商品List
 */
public class FoodsModel {

    @Expose
    public int pages;
    @Expose
    public int total;
    @Expose
    public List<Foods> list;

    public class Foods {

        @Expose
        public String id;
        @Expose
        public String goodsId;
        @Expose
        public String typeName;
        @Expose
        public String goodsTypeId;
        @Expose
        public String status;
        @Expose
        public double price;
        @Expose
        public double discount;
        @Expose
        public String unit;
        @Expose
        public String isRecommend;
        @Expose
        public String headPic;
        @Expose
        public String name;
        /**
         * Unlike DiscountFoods.Goods, tsdPrice and discountMoney here are doubles and monthSales
         * is an int, so the JSON must carry numbers or numeric strings for these keys.
         */
        @Expose
        public double tsdPrice;
        @Expose
        public double discountMoney;
        @Expose
        public String isSuper;
        @Expose
        public int monthSales;
        @Expose
        public boolean isSelect;

    }
}
