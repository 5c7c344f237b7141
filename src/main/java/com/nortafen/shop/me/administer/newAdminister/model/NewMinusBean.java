/*
 * Pairs two money amounts as strings, subMoney and minMoney, set either through the two-argument
 * constructor or directly on the public fields.
 */
package com.nortafen.shop.me.administer.newAdminister.model;

import java.io.Serializable;

public class NewMinusBean implements Serializable {
    public String subMoney;
    public String minMoney;

    public NewMinusBean() {
    }

    public NewMinusBean(String subMoney, String minMoney) {
        this.subMoney = subMoney;
        this.minMoney = minMoney;
    }
}
