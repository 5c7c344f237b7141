/*
 * Server detail of one red packet read by Gson, with its sender, totals and the list of claims.
 * Amounts and counts stay as strings, so they need parsing before any arithmetic.
 */
package com.nortafen.shop.me.redPacket.entity;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.List;

/**
 * describe:红包详情，来自服务器
 */
public class RedPacketDetailData implements Serializable {
    @Expose
    public String content;        //红包留言
    @Expose
    public String companyHeadPic; //商家头像
    @Expose
    public String bussName;       //商家名称
    @Expose
    public String allMoney;       //红包总金额
    @Expose
    public String userGetMoney;   //已被领取金额
    @Expose
    public String number;         //已领取个数
    @Expose
    public String allNumber;      //红包总个数
    @Expose
    public String timeLength;     //抢光所用时长(分钟)
    /**
     * Gson leaves this null when the reply has no such array.
     */
    @Expose
    public List<RedPacketDetailList> redPacketListHistory; //领取记录
}
