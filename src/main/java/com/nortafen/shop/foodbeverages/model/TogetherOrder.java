/*
 * Summary of one group-buy order, readable by Gson and usable with Java serialization; only
 * monthSales, togetherbuyCount and id are ints, and every amount and time is a String.
 */
package com.nortafen.shop.foodbeverages.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * 拼团记录数据
 */
public class TogetherOrder implements Serializable {

    @Expose
    public int monthSales;
    @Expose
    public String headPic;
    @Expose
    public String togetherbuyHeadPic;
    @Expose
    public String togetherbuyName;
    @Expose
    public String nickName;
    @Expose
    public String account;
    @Expose
    public String goodsAllMoney;
    @Expose
    public String deadlineTime;
    @Expose
    public int togetherbuyCount;
    @Expose
    public String orderNumber;
    @Expose
    public String bussGetMoney;
    /**
     * togetherbuyUnitPrice is text, so a total such as 3 times 12.50 must be parsed and computed
     * by the caller.
     */
    @Expose
    public String togetherbuyUnitPrice;
    @Expose
    public int id;

}
