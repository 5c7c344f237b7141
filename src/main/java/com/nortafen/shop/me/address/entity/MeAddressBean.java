/*
 * A Serializable holder for a shop's photo sources, region ids, address, contact, coordinates,
 * dispatch and invoice flags, and opening hours, all stored as strings.
 */
package com.nortafen.shop.me.address.entity;

import java.io.Serializable;

public class MeAddressBean implements Serializable {

    public String fuwuPic;
    public String yingyePic;
    public String shopPic;//门店照片
    public String headPic;//门头照片
    public String storePic;//店内照片
    public String other1Pic;
    public String other2Pic;

    public String provinceId;
    public String cityId;
    public String areaId;
    public String area;
    public String address;
    public String phone;
    /**
     * Coordinates are kept as strings, not numbers.
     */
    public String lat;
    public String lng;

    public String isDispatching;
    public String isInvoice;

    public String startTime;
    public String endTime;

}
