/*
 * Detail of a group-buy offer as Gson reads it: scalar terms, a goodsList of TogetherGoodsList
 * items, a nested BussInfo and a holidayLimit list of Holiday beans.
 */
package com.nortafen.shop.foodbeverages.model;

import com.google.gson.annotations.Expose;
import com.nortafen.shop.bean.Holiday;

import java.util.List;

public class TogetherGoodsDetail {

    @Expose
    public String beapeakContent;
    @Expose
    public String realPrice;
    @Expose
    public String togetherbuyId;
    /**
     * The is- and has- fields here are ints, not booleans, so a JSON true or false for them makes
     * Gson fail.
     */
    @Expose
    public int isFreePack;
    @Expose
    public String dateLimit;
    @Expose
    public int sales;
    @Expose
    public String endTime;
    @Expose
    public List<TogetherGoodsList> goodsList;
    @Expose
    public BussInfo bussInfo;
    @Expose
    public int isWifi;
    @Expose
    public String togetherbuyMoney;
    @Expose
    public String togetherbuyHeadPic;
    /**
     * useLimit and buyNumLimit are ints that default to 0 when absent, while dateLimit and
     * weekLimit are Strings that stay null.
     */
    @Expose
    public int useLimit;
    @Expose
    public int isInvoice;
    @Expose
    public int isSpeedRefund;
    @Expose
    public int isTakeAway;
    @Expose
    public int isPrivateRoom;
    @Expose
    public String weekLimit;
    @Expose
    public String userNum;
    @Expose
    public String startTime;
    @Expose
    public int isBespeak;
    @Expose
    public String ableUseTime;
    @Expose
    public String boxPrice;
    @Expose
    public int isOtherActivity;
    @Expose
    public String togetherbuyName;
    @Expose
    public List<Holiday> holidayLimit;
    @Expose
    public int buyNumLimit;

    /**
     * BussInfo is a non-static inner class holding the shop data; bussId is an int here, although
     * Foods keeps bussId as a String.
     */
    public class BussInfo {
        @Expose
        public String bussPhone;
        @Expose
        public int hasParkSpaceNotFree;
        @Expose
        public int bussId;
        @Expose
        public int hasParkSpaceFree;
        @Expose
        public String bussAddress;
        @Expose
        public String bussHeadPic;
        @Expose
        public String bussShopPic;
        @Expose
        public int hasParkSpace;
        @Expose
        public String bussName;
        @Expose
        public int hasShopPic;

    }


}
