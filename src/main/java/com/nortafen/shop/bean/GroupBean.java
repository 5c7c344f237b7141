/*
 * Paged Gson reply of GroupInfo rows with page number, page size, page count and total. Each row
 * keeps prices, user count and monthly sales as strings and its status as an int.
 */
package com.nortafen.shop.bean;

import com.google.gson.annotations.Expose;

import java.util.List;

public class GroupBean {

    @Expose public List<GroupInfo> list;
    @Expose public int nowPage;
    @Expose public int pageSize;
    @Expose public int pages;
    @Expose public int total;

    public class GroupInfo {

        @Expose public String id;
        @Expose public String headPic;
        @Expose public String name;
        @Expose public String realPrice;
        @Expose public String togetherbuyMoney;
        @Expose public String userNum;
        @Expose public String monthSales;
        @Expose public int status;
    }

}
