/*
 * Gson holder for one time label and its selection flag, which the constructor starts as false.
 */
package com.nortafen.shop.bean;

import com.google.gson.annotations.Expose;

public class WeekTime {

    @Expose public String time;
    @Expose public boolean isSelect;    //是否被选择

    public WeekTime(String time) {
        this.time = time;
        isSelect = false;
    }
}
