/*
 * One food item exchanged through Gson and Java serialization; only price (a double) and goodsType
 * (an int) are numeric, and every other field, flags and amounts included, arrives as a String.
 */
package com.nortafen.shop.foodbeverages.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * 餐饮商品对象
 */
public class Foods implements Serializable{

    @Expose
    public String bussId;
    @Expose
    public String commercialActivities;
    @Expose
    public String id;
    @Expose
    public String name;
    @Expose
    public String headPic;
    /**
     * price is a double and stays 0.0 when its key is missing, while String fields such as
     * discount or tsdPrice stay null.
     */
    @Expose
    public double price;
    @Expose
    public String unit;
    @Expose
    public String stock;
    @Expose
    public String monthSales;
    @Expose
    public String status;
    @Expose
    public String discount;
    @Expose
    public String tsdPrice;
    @Expose
    public String cityId;
    @Expose
    public String areaId;
    @Expose
    public String isFree;
    @Expose
    public String isTakeawayGoods;
    @Expose
    public String isSpecial;
    @Expose
    public String isBespeak;
    @Expose
    public String isUpper;
    @Expose
    public String goodsDetail;
    @Expose
    public String bannerImages;
    @Expose
    public String images;
    @Expose
    public String goodsTypeId;
    /**
     * goodsType is an int, so a JSON value with a fraction, such as 1.5, or with non-numeric text
     * makes Gson throw instead of filling the field.
     */
    @Expose
    public int goodsType;
    @Expose
    public String boxPrice;
    @Expose
    public String orderNum;
    @Expose
    public String isRecommend;
    @Expose
    public String created;
    @Expose
    public String updateTime;
    @Expose
    public String discountMoney;
    @Expose
    public String isInvoice;
    @Expose
    public String isNoReasonReturn;
    @Expose
    public String goodsVideo;
    @Expose
    public String goodsVideoImg;



}
