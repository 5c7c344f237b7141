/*
 * Holds the detail of one subscribe order as Gson-mapped, serializable fields, with every value,
 * including amounts, states and times, kept as a String. A nested list holds the order's line
 * items. Every field is marked @Expose, so a Gson instance that filters on exposure still reads
 * and writes them all.
 */
package com.nortafen.shop.order.fragment.subscribe.detail.entity;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.List;

public class SubscribeOrderDetailData implements Serializable{
    @Expose
    public String address;
    @Expose
    public String allMoney;

    @Expose
    public String backOrderState;
    @Expose
    public String bussGetMoney;
    @Expose
    public String companyId;
    @Expose
    public String companyName;
    @Expose
    public String created;
    @Expose
    public String goodsAddress;
    @Expose
    public List<OrderDetailsList> orderDetailsList;
    @Expose
    public String orderId;

    @Expose
    public String orderNumber;
    @Expose
    public String orderState;

    @Expose
    public String phone;

    @Expose
    public String redPacketMoney;
    @Expose
    public String remark;
    @Expose
    public String subMoney;
    @Expose
    public String userHeadPic;
    @Expose
    public String userId;
    @Expose
    public String userName;



    /**
     * One element of orderDetailsList. It is a non-static inner class, so each instance holds a
     * reference to its enclosing SubscribeOrderDetailData, and Java serialization writes that
     * outer object along with it.
     */
    public class OrderDetailsList implements  Serializable{
        @Expose
        public String companyConsumeTime;
        @Expose
        public String goodsId;
        @Expose
        public String goodsName;
        @Expose
        public String goodsSpec;
        @Expose
        public String goodsUnivalent;
        @Expose
        public String headPic;
        @Expose
        public String id;
        @Expose
        public String orderNumber;
        @Expose
        public String orderState;
        @Expose
        public String userConsumeTime;
    }
}
