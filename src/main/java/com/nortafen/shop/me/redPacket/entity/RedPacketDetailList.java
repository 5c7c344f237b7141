/*
 * One claim of a red packet read by Gson; isMax and isFirst are strings compared against "1", not
 * booleans.
 */
package com.nortafen.shop.me.redPacket.entity;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * describe:红包领取记录，来自服务器
 */
public class RedPacketDetailList implements Serializable {
    @Expose
    public String trendsUserId; //领取人圈子用户id
    @Expose
    public String userName;     //领取人昵称
    @Expose
    public String userTime;     //领取时间
    @Expose
    public String userMoney;    //领取金额
    @Expose
    public String userHeadPic;  //领取人头像
    @Expose
    public String isMax;        //"1" 手气最佳
    @Expose
    public String isFirst;      //"1" 第一个领取
}
