package com.nortafen.shop.withdraw.bean;

import java.io.Serializable;

/**
 * What WithCashResultActivity shows: the amount asked for, whether the request went through and
 * the account type (1 Alipay, 2 WeChat).
 */
public class WithCashResult implements Serializable {
    public String money;
    public boolean success;
    public int type;

    public WithCashResult(String money, boolean success, int type) {
        this.money = money;
        this.success = success;
        this.type = type;
    }
}
