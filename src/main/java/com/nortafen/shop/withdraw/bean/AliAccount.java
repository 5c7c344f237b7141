package com.nortafen.shop.withdraw.bean;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * A withdraw account of the shop. type 1 is Alipay and 2 is WeChat; isDefault 1 marks the account
 * in use. Serializable because AddAccountActivity hands it back in its result bundle.
 */
public class AliAccount implements Serializable {
    @Expose
    public int id;
    @Expose
    public int type;        //1 支付宝  2 微信
    @Expose
    public String realName;
    @Expose
    public String payAccount;   //支付宝账号或微信openid
    @Expose
    public int isDefault;   //1 默认
}
