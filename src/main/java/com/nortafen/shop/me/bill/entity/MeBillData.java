/*
 * Carries one bill list reply: totals for the query and the entries of one page, with every field
 * marked @Expose so a Gson that requires the annotation still maps it.
 */
package com.nortafen.shop.me.bill.entity;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.List;

public class MeBillData implements Serializable {
    @Expose
    public String allCount;
    @Expose
    public List<BillList> billList;
    @Expose
    public double allMoney;
    @Expose
    public int allOrderNumber;

    /**
     * Being an inner class, each entry holds a reference to its MeBillData, which is Serializable
     * too, so serializing one entry also writes the enclosing object.
     */
    public class BillList implements Serializable {
        @Expose
        public String bussId;
        @Expose
        public double balance;
        @Expose
        public String sourceType;
        @Expose
        public String orderNumber;
        @Expose
        public String balanceState;
        @Expose
        public String orderType;
        @Expose
        public String currentAmount;
        @Expose
        public String created;
        @Expose
        public String id;
    }

}
