/*
 * Server record of one red packet sent, read by Gson; the amount and time stay as text.
 */
package com.nortafen.shop.me.redPacket.entity;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * describe:红包发放记录，来自服务器
 */
public class ReaPacketRecordAData implements Serializable {
    @Expose
    public int id;          //红包id
    @Expose
    public String allMoney; //红包总金额
    @Expose
    public String created;  //发放时间
}
