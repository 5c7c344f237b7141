/*
 * Serializable Gson value of a spec, linked to its spec by specId, with name, price and image as
 * strings. The constructor fills every field except created, which stays null unless it is
 * deserialized.
 */
package com.nortafen.shop.bean;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class GoodsSpecValuesData implements Serializable{

    @Expose public String created; //时间
    @Expose public String valueName; //规格子类名
    @Expose public String id;       //规格子类ID
    @Expose public String price;    //规格子类价格
    @Expose public String specId;    //规格ID
    @Expose public String image;    //图片

    public GoodsSpecValuesData(String valueName, String id, String price, String specId, String image) {
        this.valueName = valueName;
        this.id = id;
        this.price = price;
        this.specId = specId;
        this.image = image;
    }
}
