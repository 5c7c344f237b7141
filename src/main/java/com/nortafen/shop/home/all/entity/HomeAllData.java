/*
 * Holds one order and its goods lines as @Expose-marked fields, for a Gson instance that skips
 * fields without the annotation. Amounts mix String, boxed Double and primitive double, so callers
 * must parse or null-check each one by its own type.
 */
package com.nortafen.shop.home.all.entity;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.List;

public class HomeAllData implements Serializable {
    @Expose
    public String id;
    @Expose
    public String orderNumber;
    @Expose
    public String created;
    @Expose
    public String orderState;
    @Expose
    public int orderType;
    @Expose
    public String isDeleteStatus;
    @Expose
    public String deliveryName;
    @Expose
    public String deliveryHeadPic;
    @Expose
    public String deliveryAccount;
    @Expose
    public String rankNo;
    @Expose
    public String goodsAllMoney;
    /**
     * This is a boxed Double, so it can be null when the value is absent, unlike dispatching just
     * below.
     */
    @Expose
    public Double bussGetMoney;
    @Expose
    public String allMoney;
    @Expose
    public String subMoney;
    @Expose
    public String redPacketMoney;
    @Expose
    public double dispatching;
    @Expose
    public String fee;
    @Expose
    public String nickName;
    @Expose
    public String phone;
    @Expose
    public String goodsAddress;
    @Expose
    public String remark;
    @Expose
    public String isReminder;
    @Expose
    public String remindId;
    @Expose
    public int extraction;
    @Expose
    public int deliveryType;
    @Expose
    public int isFree;
    @Expose
    public int userNum;
    @Expose
    public int companyIsSure;
    @Expose
    public String plannedDeliveryTime;
    @Expose
    public String headPic;
    @Expose
    public String distance;
    /**
     * Has the same role as the refund flag that HomeGoodsAdapter.setOrderState takes.
     */
    @Expose
    public String backOrderState;
    @Expose
    public String invoiceHead;
    @Expose
    public String invoiceNumber;
    @Expose
    public List<OrderDetails> orderDetails;
    @Expose
    public String receiverPhone;
    @Expose
    public String reasonRefund;

    /**
     * This is a non-static inner class, so each instance refers to an enclosing HomeAllData, and
     * Java serialization writes that outer object as well.
     */
    public class OrderDetails implements Serializable {
        @Expose
        public String orderDetailId;
        @Expose
        public String headPic;
        @Expose
        public String goodsName;
        /**
         * Spec JSON is read by SpecJsonParserUtil. The value "[]" means the line has no spec.
         */
        @Expose
        public String goodsSpec;
        @Expose
        public String orderNumber;
        @Expose
        public String params;
        @Expose
        public String count;
        @Expose
        public String unit;
        /**
         * Unit price as text. HomeGoodsAdapter parses it as a double to show it.
         */
        @Expose
        public String univalent;
        @Expose
        public String price;
        /**
         * Return and exchange codes "0" to "7", as listed in HomeGoodsAdapter. When empty, it is
         * read as "1".
         */
        @Expose
        public String status;
        @Expose
        public String isNoReasonReturn;
    }
}
