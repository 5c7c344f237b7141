/*
 * Holds one order as Gson-readable fields: order-level strings such as number, amounts, buyer and
 * seller ids, delivery mode and fees, plus a list of line items of the inner OrderDetailsList
 * type. Only fields marked @Expose take part when the Gson instance is built to require that
 * annotation. Every value, money and counts included, is a String, so callers must parse numbers
 * themselves.
 */
package com.nortafen.shop.order.fragment.subscribe.fragment.entity;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.List;

public class SubscribeAllData implements Serializable {

    /**
     * One line item of an order; as a non-static inner class, each instance holds a reference to
     * an enclosing SubscribeAllData, which Java serialization writes along with it.
     */
    public class OrderDetailsList implements Serializable{
        @Expose
        public String id;
        @Expose
        public String orderNumber;
        @Expose
        public String goodsId;
        @Expose
        public String goodsSpec;
        @Expose
        public String goodsName;
        @Expose
        public String headPic;
        @Expose
        public String price;
        @Expose
        public String count;
        @Expose
        public String orderState;
        @Expose
        public String univalent;
        @Expose
        public String isFree;
        @Expose
        public String companyId;
        @Expose
        public String goodsUnivalent;
    }

    @Expose
    public String id;
    @Expose
    public String orderNumber;//订单编号
    @Expose
    public String orderName;//订单名称
    @Expose
    public String created;//创建时间
    @Expose
    public String allMoney;//实付金额
    @Expose
    public String buyerId;//买家id
    @Expose
    public String sellerId;//商家id
    @Expose
    public String goodsAddress;//收货地址
    @Expose
    public String receiverPhone;//收货人电话
    @Expose
    public String remark;//备注
    @Expose
    public String orderState;
    @Expose
    public String phone;
    @Expose
    public String headPic;
    @Expose
    public String userName;
    @Expose
    public String redPacketMoney;//优惠券金额
    @Expose
    public String dispatching;//代表是跑腿单还是自己配送单
    @Expose
    public String disId;//自己配送单 配送人id
    @Expose
    public String fee;//配送费
    @Expose
    public String bussGetMoney;//商家收入
    @Expose
    public String userHeadPic;//用户头像
    @Expose
    public String number;//数量
    /**
     * Line items of this order; Gson leaves this null when the JSON omits the key, so readers
     * should check before iterating.
     */
    @Expose
    public List<OrderDetailsList> goods;
    @Expose
    public String refunds;
    @Expose
    public String backOrderState;
}
