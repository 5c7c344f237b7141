/*
 * Gson-parsed cash-back goods item, Serializable so it can travel in an Intent or Bundle; price is
 * numeric, while tsdPrice and cutProfitMoney stay strings.
 */
package com.nortafen.shop.me.cashBack;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class CashBackGoods implements Serializable{
    @Expose
    public String categoryId;
    @Expose
    public String categoryName;
    @Expose
    public String cutProfitMoney;
    @Expose
    public String headPic;
    @Expose
    public String id;
    @Expose
    public String name;
    @Expose
    public double price;
    @Expose
    public String unit;
    @Expose
    public String pId;
    @Expose
    public String tsdPrice;
}
