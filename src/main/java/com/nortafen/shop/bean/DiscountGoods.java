package com.nortafen.shop.bean;

import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * Paged Gson reply holding a page of goods rows plus page counters. In each row, price is a double
 * while the discount money and original price are strings, and isSelect carries selection state on
 * the row.
 */
public class DiscountGoods {

    @Expose public int nowPage;
    @Expose public int pageNumber;
    @Expose public List<Goods> rows;

    public class Goods {

        @Expose public boolean isSelect;    //标记是否被选择

        @Expose public String companyId;
        @Expose public String discount;
        @Expose public String discountMoney;
        @Expose public String headPic;
        @Expose public String id;
        @Expose public String monthSales;
        @Expose public String name;
        @Expose public double price;
        @Expose public String tsdPrice; //原价
        @Expose public String unit;
    }
}
