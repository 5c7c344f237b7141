/*
 * Gson notice with two string values and an int isShow flag.
 */
package com.nortafen.shop.bean;

import com.google.gson.annotations.Expose;

public class NoticeInfo {

    @Expose public String value1;
    @Expose public String value2;
    @Expose public int isShow;   //1 展示  2 不展示暂定
}
