/*
 * Holds a payment order response parsed with Gson. Only @Expose fields are read, and every field
 * starts as "" rather than null.
 */
package com.nortafen.shop.me.advertising.advertisingPay.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PayData {

    @Expose
    public String pay = "";
    @Expose
    public String timestamp = "";
    /**
     * The JSON key "paySign" fills sign.
     */
    @Expose
    @SerializedName("paySign")
    public String sign = "";
    @Expose
    public String noncestr = "";
    @Expose
    public String partnerid = "";
    @Expose
    public String prepayid = "";
    /**
     * "package" is a Java keyword, so the JSON key is mapped onto packageValue.
     */
    @Expose
    @SerializedName("package")
    public String packageValue = "";
    @Expose
    public String appid = "";
    @Expose
    public String out_trade_no = "";
    @Expose
    public String userRechargeId = "";
    @Expose
    public String redPacketId = "";
}
