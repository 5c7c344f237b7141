/*
 * Gson-mapped shop goods entry with ids, names, avatar, unit, sales, counts, grouping, expiry,
 * company and discount data, plus hot and special markers. Only price is a double; moneyNew and
 * discountMoney are strings, and isEdit is a boolean.
 */
package com.ixvatro.android.circle.entity;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class ShopFragmentData implements Serializable {
    @Expose
    public String id;
    @Expose
    public String aid;
    @Expose
    public String moneyNew;
    @Expose
    public boolean isEdit;
    @Expose
    public String name;
    @Expose
    public String goodName;
    @Expose
    public String goodsId;
    @Expose
    public String headPic;
    @Expose
    public String unit;
    @Expose
    public String monthSales;
    @Expose
    public String counts;
    @Expose
    public String groups;
    @Expose
    public String expirationTime;
    @Expose
    public String companyId;
    @Expose
    public String discountMoney;
    @Expose
    public String isHot;
    @Expose
    public String isSpecial;
    @Expose
    public double price;
}
