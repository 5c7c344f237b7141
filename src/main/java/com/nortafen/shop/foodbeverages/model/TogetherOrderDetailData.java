/*
 * Full detail of one group-buy order as Gson reads it, with amounts such as redPacketMoney,
 * subMoney and returnMoney beside the summary fields, and the bought items as TogetherGoodsList
 * entries.
 */
package com.nortafen.shop.foodbeverages.model;

import com.google.gson.annotations.Expose;

import java.util.List;

public class TogetherOrderDetailData {

    @Expose
    public String orderNumber;
    @Expose
    public String redPacketMoney;
    @Expose
    public String created;
    @Expose
    public String bussGetMoney;
    @Expose
    public String headPic;
    @Expose
    public String subMoney;
    @Expose
    public String togetherbuyHeadPic;
    @Expose
    public String goodsAllMoney;
    @Expose
    public String payTime;
    @Expose
    public String nickName;
    @Expose
    public String returnMoney;
    @Expose
    public String remark;
    /**
     * togetherbuyCount is a String here but an int in TogetherOrder, so the two classes read the
     * same key differently.
     */
    @Expose
    public String togetherbuyCount;
    @Expose
    public String togetherbuyName;
    @Expose
    public String allMoney;
    @Expose
    public List<TogetherGoodsList> goodsList;
    @Expose
    public String receiverPhone;
    @Expose
    public int orderId;
}
