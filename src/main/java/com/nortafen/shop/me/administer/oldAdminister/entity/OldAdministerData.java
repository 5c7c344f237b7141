/*
 * Plain record for one promotion row returned by the general promotion query; every value, amounts
 * and times included, is typed as a string. It is Serializable, and @Expose marks each field for a
 * Gson instance that honours that annotation.
 */
package com.nortafen.shop.me.administer.oldAdminister.entity;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class OldAdministerData implements Serializable {
    @Expose
    public String id;
    @Expose
    public String name;
    @Expose
    public String minMoney;
    @Expose
    public String subMoney;
    @Expose
    public String type;
    @Expose
    public String startTime;
    @Expose
    public String endTime;
    @Expose
    public String created;
    @Expose
    public String validity_days;
    @Expose
    public String state;
    @Expose
    public String bussId;
}
