/*
 * Holds one goods row from the shop list request, with every field marked @Expose so Gson can map
 * it even when set to skip unmarked fields.
 */
package com.nortafen.shop.home.shop.entity;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class ShopFragmentData implements Serializable {

    @Expose
    public String id;
    @Expose
    public String aid;
    @Expose
    public String tsdPrice;
    @Expose
    public String expirationTime;
    @Expose
    public String groups;
    @Expose
    public String goodsId;
    @Expose
    public String moneyNew;
    @Expose
    public String companyId;
    @Expose
    public String discountMoney;
    @Expose
    public String monthSales;
    @Expose
    public String unit;
    @Expose
    public String name;
    @Expose
    public String goodName;
    @Expose
    public String isSpecial;
    /**
     * Price is the only numeric amount; tsdPrice, moneyNew and discountMoney arrive as strings.
     */
    @Expose
    public double price;
    @Expose
    public String counts;
    @Expose
    public String isHot;
    @Expose
    public String headPic;//商品主图
    @Expose
    public boolean isEdit;
}
