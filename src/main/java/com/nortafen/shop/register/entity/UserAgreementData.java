/*
 * Serializable single-field model; Gson fills link when that key appears in parsed JSON.
 */
package com.nortafen.shop.register.entity;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * 用户协议实体类
 */
public class UserAgreementData implements Serializable {

    @Expose
    public String link;//协议链接地址
}
