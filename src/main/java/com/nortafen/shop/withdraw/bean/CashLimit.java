package com.nortafen.shop.withdraw.bean;

import com.google.gson.annotations.Expose;

/**
 * Amount the shop may withdraw now, as a decimal string such as "52.30".
 */
public class CashLimit {
    @Expose
    public String ableBalance;  //可提现金额
}
