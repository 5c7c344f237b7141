/*
 * Holds a shop's details, such as licence and photo sources, region, address, coordinates,
 * delivery settings and hours. getMeAddress returns this type. Every field is marked @Expose, so
 * all of them are kept when Gson is set to include only exposed fields.
 */
package com.nortafen.shop.me.address.entity;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class MeAddressData implements Serializable {
    @Expose//营业执照
    public String bussLicnese;//营业执照
    @Expose//食品许可证
    public String serviceLince;
    @Expose//其他资质
    public String otherLicenses;
    @Expose//其他资质
    public String otherLicensesTwo;


    @Expose
    public String headPic;
    @Expose
    public String storePic;
    @Expose
    public String shopPic;

    @Expose
    public String provinceId;
    @Expose
    public String cityId;
    @Expose
    public String areaId;
    @Expose
    public String area;
    @Expose
    public String address;
    @Expose
    public String phone;
    @Expose
    public String lat;
    @Expose
    public String lng;
    /**
     * dispatchingFee and startDeliveryMoney are the only numeric fields here, and all others are
     * strings.
     */
    @Expose
    public double dispatchingFee;

    @Expose
    public String isDispatching;
    @Expose
    public String isInvoice;
    @Expose
    public String startTime;
    @Expose
    public String endTime;
    @Expose
    public double startDeliveryMoney;
}
