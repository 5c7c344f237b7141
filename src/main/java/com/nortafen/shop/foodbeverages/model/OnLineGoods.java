/*
 * Paged list of listed goods, each an OnLineFood with double prices and an int allSaleNum, as Gson
 * fills it.
 */
package com.nortafen.shop.foodbeverages.model;

import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * 已上架-商品list
 */
public class OnLineGoods {

    @Expose
    public int pages;
    @Expose
    public int total;
    @Expose
    public List<OnLineFood> list;

    public class OnLineFood {

        @Expose
        public String id;
        @Expose
        public String goodsId;
        @Expose
        public String goodsType;
        @Expose
        public String created;
        @Expose
        public String typeId;
        /**
         * spec is typed Object, so Gson builds a generic tree: a JSON object becomes a map, an
         * array becomes a list, and a number becomes a Double such as 2.0.
         */
        @Expose
        public Object spec;
        @Expose
        public String companyId;
        @Expose
        public String name;
        @Expose
        public String headPic;
        @Expose
        public double price;
        @Expose
        public double tsdPrice;
        @Expose
        public double discountMoney;
        @Expose
        public double discount;
        @Expose
        public int allSaleNum;
        @Expose
        public String unit;

    }
}
