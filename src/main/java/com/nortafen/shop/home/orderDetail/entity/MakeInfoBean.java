package com.nortafen.shop.home.orderDetail.entity;

/**
 * One marker on the order map: where it goes, the label of its info window and the head picture
 * drawn in it. iconRes is the image shown when the picture is missing.
 */
public class MakeInfoBean {
    public double latitude;
    public double longitude;
    public String state;
    public String img;
    public int iconRes;

    public MakeInfoBean(double latitude, double longitude, String state, String img, int iconRes) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.state = state;
        this.img = img;
        this.iconRes = iconRes;
    }
}
