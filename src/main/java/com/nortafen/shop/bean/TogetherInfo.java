/*
 * Gson record for one item, with its prices, stock, limits, booking details and service options.
 * Many numeric-looking values arrive as strings, among them stock, prices, startNum, endNum and
 * orderNum. isRecommend and isSuper are string flags, while isBespeak and the other is-prefixed
 * options below are int flags; by the field comments, both kinds use 1 and 0.
 */
package com.nortafen.shop.bean;

import com.google.gson.annotations.Expose;

public class TogetherInfo {

    @Expose public String created;
    @Expose public String endTime;
    @Expose public String startNum;
    @Expose public String endNum; //有效消费次数
    @Expose public String id;
    @Expose public String bussId;
    @Expose public String name;
    @Expose public String headPic;
    @Expose public String realPrice;
    @Expose public String monthSales;
    @Expose public String stock;
    @Expose public String togetherbuyType;  //1：单次消费， 2：【多次消费】
    @Expose public String togetherbuyMoney;
    @Expose public String updateTime;
    @Expose public String status;
    @Expose public String userNum;

    @Expose public String isRecommend; //是否推荐，是：1，否：0
    @Expose public String isSuper;         //是否超级秒杀，是：1，否：0
    @Expose public String useLimit;         //限制有效期
    @Expose public String dateLimit;         //限制日期
    @Expose public String weekLimit;        //限制星期
    @Expose public String holidayLimit; //限制假期
    @Expose public String typeName; //类型名称
    @Expose public String boxPrice;         //包厢费用
    @Expose public String orderNum;      //用于排序
    @Expose public String ableUseTime; //可用时间
    @Expose public String beapeakContent; //预约内容
    @Expose public String holidayStr; //已选节假日

    /**
     * totalNum is an int while startNum and endNum are strings, so comparing them needs parsing
     * first.
     */
    @Expose public int totalNum;          //总消费次数
    @Expose public int buyNumLimit; //限购
    @Expose public int isTakeAway;
    @Expose public int isBespeak; //是否可在线预约: 是：1；否：0
    @Expose public int isSpeedRefund;    //是否需要退单: 是：1；否：0
    @Expose public int isPrivateRoom;    //是否包厢: 是：1；否：0
    @Expose public int isFreePack;    //是否免费打包盒: 是：1；否：0
    @Expose public int isWifi;    //是否免费WIFI: 是：1；否：0
    @Expose public int isInvoice;    //是否提供发票: 是：1；否：0
    @Expose public int isOtherActivity;    //是否可使用店铺其他活动: 是：1；否：0
}
