/*
 * One goods line inside a group-buy, shared by TogetherGoodsDetail and TogetherOrderDetailData;
 * price and available are text, while goodsId, isType and count are ints.
 */
package com.nortafen.shop.foodbeverages.model;

import com.google.gson.annotations.Expose;

public class TogetherGoodsList {

    @Expose
    public String goodsSpec;
    @Expose
    public String name;
    @Expose
    public String price;
    @Expose
    public String headPic;
    @Expose
    public int goodsId;
    @Expose
    public int isType;
    @Expose
    public String unit;
    @Expose
    public int count;
    @Expose
    public String available;

}
