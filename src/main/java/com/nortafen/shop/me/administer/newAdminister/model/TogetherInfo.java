/*
 * Gathers one group-buy offer as public string fields: prices, people count, duration, hot flag
 * and the linked goods, category and management ids. Nothing here converts or checks them, and
 * unlike the Comment models the fields carry no @Expose.
 */
package com.nortafen.shop.me.administer.newAdminister.model;

import java.io.Serializable;

public class TogetherInfo implements Serializable {
    public String price; //拼团现价
    public String moneyOld; //拼团原价
    public String isHot;        //是否显示热销
    public String peopleCount;  //拼团人数
    public String payOrderNumber;   //拼团发起数
    public String payMentManagerId; //经营管理ID
    public String typeId;           //分类id
    public String moneyNew;         //拼团现价
    public String days;             //拼团时长
    public String goodsId;          //关联商品的id
    public String bussId;
}
