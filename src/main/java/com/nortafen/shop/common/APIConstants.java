package com.nortafen.shop.common;

/**
 * Ids the app is registered under at third parties. Fill in the real values for a release build.
 */
public class APIConstants {
    /**
     * WeChat Open Platform app id (pay, authorization).
     */
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    /**
     * RongCloud customer-service id opened by the "客服" buttons.
     */
    public static final String RONGYUN_ROBOT_ID = "YOUR_RONGYUN_ROBOT_ID";
}
