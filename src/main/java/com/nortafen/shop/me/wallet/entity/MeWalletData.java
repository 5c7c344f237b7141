/*
 * Gson model for a wallet summary: the total, balance and frozen amounts and the cash time, all
 * kept as strings, plus the bank card tied to the wallet.
 */
package com.nortafen.shop.me.wallet.entity;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class MeWalletData implements Serializable {

    @Expose
    public String allMoney;

    @Expose
    public String balance;

    @Expose
    public String freezeMoney;

    @Expose
    public String cashTime;

    @Expose
    public BankCard bankCard;

    /**
     * The class is inner, not static, so each instance belongs to an enclosing MeWalletData. Every
     * card field, including the card number, is a string.
     */
    public class BankCard implements Serializable {
        @Expose
        public String id;
        @Expose
        public String bankTypeName;
        @Expose
        public String state;
        @Expose
        public String created;
        @Expose
        public String bussineId;
        @Expose
        public String cardNumber;
        @Expose
        public String cardTypeId;
        @Expose
        public String deliveryId;
        @Expose
        public String userName;
    }
}
