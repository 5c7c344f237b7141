package com.nortafen.shop.common;

/**
 * 关于Activity的基本常量
 */
public class MLBaseConstants {
    /**
     * 用于存放intent传递过来的data的key
     */
    public static final String TAG_INTENT_DATA = "Data";
}
