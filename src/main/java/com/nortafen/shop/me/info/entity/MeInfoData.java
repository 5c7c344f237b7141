/*
 * Serializable holder for a profile response; all twelve fields carry @Expose, so a Gson
 * configured to require it reads and writes every one. Money, counts, coordinates and phone
 * numbers are kept as strings; only isRecord is an int.
 */
package com.nortafen.shop.me.info.entity;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class MeInfoData implements Serializable {
    @Expose
    public String todayMoney;
    @Expose
    public int isRecord;
    @Expose
    public String phone;
    @Expose
    public String servicePhone;
    @Expose
    public String lng;
    @Expose
    public String lat;
    @Expose
    public String address;
    @Expose
    public String account;
    @Expose
    public String busName;
    @Expose
    public String headPic;
    @Expose
    public String todayOrderNumber;
    @Expose
    public String sex;
}
