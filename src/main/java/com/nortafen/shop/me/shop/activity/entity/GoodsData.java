/*
 * Serializable holder pairing a goods id and type id with a video money string.
 */
package com.nortafen.shop.me.shop.activity.entity;

import java.io.Serializable;

public class GoodsData implements Serializable {
    public String GoodsId;
    public String typeId;
    public String videoMoney;//视频要么钱

}
