/*
 * Server status reply read by Gson: a code string and a text for the user.
 */
package com.nortafen.shop.me.redPacket.entity;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * describe:红包/推荐开通状态，来自服务器
 */
public class HotRedRedirect implements Serializable {
    @Expose
    public String rs_code;  //状态码 "0"/"1"/"2"
    @Expose
    public String rs_msg;   //提示信息
}
