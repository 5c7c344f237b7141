/*
 * Holds one user message record as public fields marked with Gson's Expose annotation; every value
 * is a string, including the star count and creation time, and the adapter parses starNum itself.
 */
package com.nortafen.shop.me.message.user.entity;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class UserMessageData implements Serializable{
    @Expose
    public String bus_id;
    @Expose
    public String content;
    @Expose
    public String created;
    @Expose
    public String goodsId;
    @Expose
    public String headPic;
    @Expose
    public String id;
    @Expose
    public String images;
    @Expose
    public String nickName;
    @Expose
    public String orderId;
    @Expose
    public String specJson;
    @Expose
    public String starNum;
    @Expose
    public String userId;

}
