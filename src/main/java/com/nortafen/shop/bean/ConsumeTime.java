/*
 * One time range as start and end strings; both stay null until set, which DateAdapter treats as
 * unfinished.
 */
package com.nortafen.shop.bean;

import com.google.gson.annotations.Expose;

public class ConsumeTime {

    @Expose public String startTime;
    @Expose public String endTime;
}
