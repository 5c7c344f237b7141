package com.nortafen.shop.home.orderDetail.entity;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.List;

/**
 * One order with its goods lines, as returned by getOrderDetail of both backends. Amounts and
 * coordinates are kept as the strings received; orderType and deliveryType are codes.
 */
public class OrderDetailData implements Serializable {
    @Expose
    public String orderId;
    @Expose
    public String orderNumber;
    @Expose
    public String created;
    /**
     * "0" for a normal order; "1" refund requested, "3" refund refused.
     */
    @Expose
    public String backOrderState;
    @Expose
    public String orderState;
    /**
     * 3 and 4 are orders without a courier on the map; 4 is shipped by express.
     */
    @Expose
    public int orderType;
    /**
     * 2 means the user picks the order up.
     */
    @Expose
    public int deliveryType;
    /**
     * "0" when the user has not asked to hurry the order.
     */
    @Expose
    public String isRemind;
    @Expose
    public String remark;
    @Expose
    public String bussGetMoney;
    @Expose
    public String subMoney;
    @Expose
    public String dispatching;
    /**
     * Delivery fee the user paid.
     */
    @Expose
    public String fee;
    /**
     * Sets of tableware asked for (take-out orders).
     */
    @Expose
    public String tableware;
    @Expose
    public String nickName;
    @Expose
    public String userName;
    @Expose
    public String headPic;
    @Expose
    public String receiverPhone;
    @Expose
    public String address;
    @Expose
    public String uLat;
    @Expose
    public String uLng;
    @Expose
    public String disName;
    @Expose
    public String disHeadPic;
    @Expose
    public String disPhone;
    @Expose
    public String dislat;
    @Expose
    public String dislng;
    @Expose
    public String wuliuname;
    @Expose
    public String wuliuno;
    @Expose
    public String invoiceHead;
    @Expose
    public String invoiceNumber;
    @Expose
    public String singleReason;
    @Expose
    public String reason;
    @Expose
    public String reasonRefund;
    /**
     * Comma-separated picture paths sent with a refund request.
     */
    @Expose
    public String reasonImg;
    @Expose
    public List<OrderDetails> orderDetails;

    /**
     * One goods line of the order; status uses the return/exchange codes of OrderDetailAdapter.
     */
    public static class OrderDetails implements Serializable {
        @Expose
        public String orderDetailId;
        @Expose
        public String goodsId;
        @Expose
        public String goodsName;
        @Expose
        public String headPic;
        @Expose
        public String goodsSpec;
        @Expose
        public String count;
        @Expose
        public String unit;
        @Expose
        public String univalent;
        @Expose
        public String status;
        @Expose
        public String isNoReasonReturn;
    }
}
