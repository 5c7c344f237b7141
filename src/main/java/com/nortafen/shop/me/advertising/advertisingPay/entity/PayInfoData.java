/*
 * Plain Serializable holder for payment details, so it can be passed between screens as an intent
 * extra. Only the string fields moneyNumber, moneyContent and goodsid default to "".
 */
package com.nortafen.shop.me.advertising.advertisingPay.entity;

import java.io.Serializable;

public class PayInfoData implements Serializable{
    public String moneyNumber = "";
    public String moneyContent = "";
    public String goodsid = "";
    public int count;
    public String status;
    public String id;
    public int goodsType;
    public String type;
}
