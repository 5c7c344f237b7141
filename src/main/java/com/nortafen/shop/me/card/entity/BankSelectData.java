/*
 * Serializable bank record holding name, icon and id strings, each marked @Expose so Gson setups
 * that require the annotation still map them.
 */
package com.nortafen.shop.me.card.entity;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * @packname: com.nortafen.shop.me.card.entity
 * @description: 添加银行卡-银行卡选择页面数据
 */

public class BankSelectData implements Serializable {
    @Expose
    public String cardName;//银行名字
    @Expose
    public String image;//    银行图标
    @Expose
    public String id;//银行卡id
}
