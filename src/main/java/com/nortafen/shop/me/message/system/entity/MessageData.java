/*
 * Carries one system message from the server; every field is a plain string marked with Expose, so
 * a Gson set to honor that annotation reads and writes all of them.
 */
package com.nortafen.shop.me.message.system.entity;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * 系统消息bean
 */

public class MessageData implements Serializable {

    @Expose
    public String id;//消息id
    @Expose
    public String createTime;//创建时间
    @Expose
    public String users;//发标主信息
    @Expose
    public String title;//标题
    @Expose
    public String content;//内容
    @Expose
    public String remark;//备注
    @Expose
    public String link;//详情网址

    @Expose
    public String picture;//图片

}
