/*
 * Serializable record for one goods category as the category list request returns it, with every
 * field kept as a string.
 */
package com.nortafen.shop.me.shop.lv.entity;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class MeShopLvData implements Serializable {

    @Expose
    public String id;
    @Expose
    public String typeName;
    @Expose
    public String state;//状态
    @Expose
    public String videoMoney;
    @Expose
    public String busId;

}
