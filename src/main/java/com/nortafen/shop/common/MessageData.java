/*
 * Gson-mapped server reply holding a message text and a return code.
 */
package com.nortafen.shop.common;

import com.google.gson.annotations.Expose;

public class MessageData{
    @Expose
    public String msg;   //消息
    @Expose
    public String rtCode;   //返回码
}
