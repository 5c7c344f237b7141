/*
 * Holds the fields of one group-buy goods record as read by Gson, with @Expose marking them for
 * inclusion when Gson is set to honour that annotation.
 */
package com.nortafen.shop.me.administer;

import com.google.gson.annotations.Expose;

/**
 * Every field is a String, including prices, counts and times, so callers parse these values
 * themselves.
 */
public class TogetherGoodsDetail {
    @Expose
    public String bussExplain;
    @Expose
    public String endtime;
    @Expose
    public String created;
    @Expose
    public String paymentName;
    @Expose
    public String starttime;
    @Expose
    public String peopleCount;
    @Expose
    public String id;
    @Expose
    public String price;
    @Expose
    public String bussId;
    @Expose
    public String dispatching;
    @Expose
    public String goodsId;
    @Expose
    public String paymentOldMmoney;
    @Expose
    public String paymentRemark;
    @Expose
    public String months;
    @Expose
    public String payMentManagerId;
    @Expose
    public String paymentUnit;
    @Expose
    public String paymentMoney;
    @Expose
    public String moneyNew;
    @Expose
    public String isHot;
    @Expose
    public String extendStartTime;
    @Expose
    public String moneyOld;
    @Expose
    public String extendEndTime;
    @Expose
    public String typeId;
    @Expose
    public String typeName;
}
