/*
 * Serializable Gson spec that owns a list of spec values.
 */
package com.nortafen.shop.bean;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GoodsSpecData implements Serializable{

    @Expose public String id;       //ID
    @Expose public String goodsTypeId;  //商类Id
    @Expose public String companyId;
    @Expose public String specName;
    @Expose public String isPrice;
    @Expose public String isImages;
    @Expose public List<GoodsSpecValuesData> values;

    /**
     * The empty list created first is replaced by the argument, so the stored list is the caller's
     * list, and values becomes null if null is passed. goodsTypeId and companyId are left null.
     */
    public GoodsSpecData(String id, String specName, String isPrice, String isImages, List<GoodsSpecValuesData> values) {
        this.values = new ArrayList<>();
        this.id = id;
        this.specName = specName;
        this.isPrice = isPrice;
        this.isImages = isImages;
        this.values = values;
    }
}
