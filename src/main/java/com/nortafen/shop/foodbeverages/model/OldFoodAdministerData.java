/*
 * One record of eleven String fields as Gson reads them; times, day counts and money amounts all
 * stay text, so callers parse them before comparing or computing.
 */
package com.nortafen.shop.foodbeverages.model;

import com.google.gson.annotations.Expose;

public class OldFoodAdministerData {

    @Expose
    public String endTime;
    @Expose
    public String created;
    @Expose
    public String validityDays;
    @Expose
    public String type;
    @Expose
    public String id;
    @Expose
    public String bussId;
    @Expose
    public String subMoney;
    @Expose
    public String name;
    @Expose
    public String state;
    @Expose
    public String startTime;
    @Expose
    public String minMoney;

}
