/*
 * One cash record as Gson parses it. money is a double, and state is a string code that the
 * adapter compares with "1", "2" and "3".
 */
package com.nortafen.shop.me.wallet.walletLv.entity;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class WalletLvData implements Serializable {

    @Expose
    public String bankName;

    @Expose
    public double money;

    @Expose
    public String bankCard;

    @Expose
    public String created;

    @Expose
    public String state;

}
