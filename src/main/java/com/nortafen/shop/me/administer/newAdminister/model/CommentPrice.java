/*
 * Carries one duration-and-price option with a string id, current and old prices and months, plus
 * an int type, all marked @Expose for Gson; the prices are strings and must be parsed before any
 * arithmetic.
 */
package com.nortafen.shop.me.administer.newAdminister.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * describe:来自服务器实体类
 */

public class CommentPrice implements Serializable {
    @Expose
    public String id; //拼团时长价格id
    @Expose
    public String money;    //拼团现价
    @Expose
    public String oldMoney; //拼团原价
    @Expose
    public String months;   //时长
    @Expose
    public int type; //类型
}
