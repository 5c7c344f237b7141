/*
 * Serializable holder for a place: title and content text, latitude and longitude kept as strings,
 * and city and area names.
 */
package com.nortafen.shop.map;

import java.io.Serializable;

public class AddressEventData implements Serializable {
    public String title;
    public String content;
    public String lat;
    public String lng;
    public String cityName;
    public String areaName;

    /**
     * Builds a one-line debug string of all six fields, each under its own fixed label.
     */
    @Override
    public String toString() {
        return "ImageInfo{" +
                "imageViewY=" + cityName +
                ", imageViewX=" + areaName +
                ", imageViewWidth=" + title +
                ", imageViewHeight=" + content +
                ", bigImageUrl='" + lat + '\'' +
                ", thumbnailUrl='" + lng + '\'' +
                '}';
    }
}
