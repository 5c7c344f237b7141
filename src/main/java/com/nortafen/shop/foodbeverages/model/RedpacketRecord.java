/*
 * Paged record list for Gson wrapping ReaPacketRecordAData entries; list stays null if its key is
 * absent.
 */
package com.nortafen.shop.foodbeverages.model;

import com.google.gson.annotations.Expose;
import com.nortafen.shop.me.redPacket.entity.ReaPacketRecordAData;

import java.util.List;

/**
 * 红包回收记录
 */
public class RedpacketRecord {

    @Expose
    public int pages;
    @Expose
    public int total;
    @Expose
    public List<ReaPacketRecordAData> list;
}
