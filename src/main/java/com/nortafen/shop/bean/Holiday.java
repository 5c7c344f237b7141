/*
 * Gson holiday entry with an int id, a name, start and end date strings, and an isSelect flag.
 */
package com.nortafen.shop.bean;

import com.google.gson.annotations.Expose;

public class Holiday{

    @Expose public String endDate;   //结束时间
    @Expose public int id;          //假期ID
    @Expose public String name;      //假期名字
    @Expose public String startDate; //开始时间

    @Expose public boolean isSelect;    //用于标记是否选择
}
