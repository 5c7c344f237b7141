package com.nortafen.shop.withdraw.bean;

import com.google.gson.annotations.Expose;

/**
 * Outcome of a WeChat authorization, posted on EventBus to the withdraw screens. errcode 0 means
 * the user agreed and openid names the WeChat account to bind.
 */
public class WechatAuth {
    @Expose
    public int errcode;
    @Expose
    public String openid;
}
