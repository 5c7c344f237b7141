/*
 * Paged Gson reply with page number, page size, page count and total.
 */
package com.nortafen.shop.bean;

import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * 商品库 已发布的外卖商品
 */

public class TakeOutPublished {

    @Expose public List<PublishedGoods> list;
    @Expose public int nowPage;
    @Expose public int pageSize;
    @Expose public int pages;
    @Expose public int total;

    /**
     * Each row links a goodsId to its goodsTakeawayId and carries name, image, unit, prices,
     * monthly sales and status, all as strings.
     */
    public class PublishedGoods {

        @Expose public String discountMoney; //折扣价
        @Expose public String goodsId;
        @Expose public String goodsTakeawayId;
        @Expose public String headPic;
        @Expose public String monthSales;
        @Expose public String name;
        @Expose public String price;
        @Expose public String status;
        @Expose public String unit;
    }
}
