/*
 * Describes one advertising payment option or order record as read from JSON by Gson. Each field
 * is marked @Expose.
 */
package com.nortafen.shop.me.advertising.advertisingPay.entity;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class QueryPaymentTypeData implements Serializable {

    @Expose
    public String id;
    @Expose
    public String number;
    /**
     * Amounts, counts, months and coordinates arrive as strings, so any arithmetic needs parsing
     * first.
     */
    @Expose
    public String money;
    @Expose
    public String type;
    @Expose
    public String picture;
    @Expose
    public String picPath;
    @Expose
    public String linkType;
    @Expose
    public String link;
    @Expose
    public String months;
    @Expose
    public String auditingStatus;
    @Expose
    public String companyId;
    @Expose
    public String orderNum;
    @Expose
    public String refuseReason;
    @Expose
    public String remark;
    @Expose
    public String endTime;
    @Expose
    public String unit;
    @Expose
    public String created;
    @Expose
    public String status;
    @Expose
    public String cityId;
    @Expose
    public String areaId;
    @Expose
    public String pass;
    @Expose
    public String oldMoney;
    /**
     * judge is the only non-string field and defaults to false when the key is absent.
     */
    @Expose
    public boolean judge;
    @Expose
    public String lat;
    @Expose
    public String lng;
}
