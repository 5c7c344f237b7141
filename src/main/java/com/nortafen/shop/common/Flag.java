/*
 * Holds shared string keys for cached values, the login callback, the cash-withdrawal refresh and
 * the first-open check. It also declares an empty enum and an empty inner class.
 */
package com.nortafen.shop.common;

/**
 * 常量标志
 */
public class Flag {
    //缓存相关常量
    public static final String ACACHE_APPLET_INFO = "acache_applet_info";
    /**
     * Cache keys: the values mix lower-case and upper-case spellings, so any reader must use the
     * constant rather than retyping the text.
     */
    public static final String ACACHE_TOGETHER_INFO = "acache_together_info";
    public static final String ACACHE_REDPACKETTIME_INFO = "acache_redpackettime_info";       //红包雨时间段
    public static final String ACACHE_IS_SHOP_SEND = "acache_is_shop_send";
    public static final String ACACHE_FRAGMENT = "ACACHE_FRAGMENT";
    /**
     * Keys from here on are prefixed CACHE_ or ACACHE_ inconsistently; the prefix does not
     * indicate a different store in this code.
     */
    public static final String CACHE_TOKEN = "CACHE_TOKEN";                 // token
    public static final String CACHE_PUSH_MSG = "CACHE_PUSH_MSG";           // push id
    public static final String ACACHE_CM_USER = "ACACHE_CM_USER";           // 用户
    public static final String CACHE_LOGIN_DATA = "CACHE_LOGIN_DATA";        // 登录用户的相关信息
    public static final String CACHE_CITY_DATA = "CACHE_CITY_DATA";         //城市
    public static final String ACACHE_INTERACTION_ID = "ACACHE_INTERACTION_ID";         //朋友圈id
    public static final String CACHE_BACKGROUND = "cache_background";       // 朋友圈背景图

    //登录回调Key
    public static final String LOGIN_CALL_BACK = "login_call_back";


    //更新提现界面的Key
    public static final String WITH_CASH_SUCCESS = "WITH_CASH_SUCCESS";
    /**
     * 是否是第一次打开app，true不是，false是。
     */
    public static final String FIRST_OPEN = "FIRST_OPEN";


    /**
     * Enum with no constants; the lone semicolon ends the empty constant list.
     */
    public enum Event {
        ;
    }

    /**
     * A non-static inner class with no members, so creating one requires an enclosing Flag
     * instance.
     */
    public class UPDATE_MONEY {

    }
}
