/*
 * Holds the state of one day-picker cell; the defaults (date -1, both flags false) describe a
 * blank cell that SelectDayAdapter hides.
 */
package com.nortafen.shop.utils;

public class SelectMoreDayData {
    /**
     * 是否被点击选中
     */
    public boolean isClickChecked = false;

    /**
     * 今天
     */
    public boolean isNowDateChecked = false;

    /**
     * 日期
     */
    public int date = -1;

    public SelectMoreDayData() {}

    public SelectMoreDayData(boolean isClickChecked, boolean isNowDateChecked, int date) {
        this.isClickChecked = isClickChecked;
        this.isNowDateChecked = isNowDateChecked;
        this.date = date;
    }
}
