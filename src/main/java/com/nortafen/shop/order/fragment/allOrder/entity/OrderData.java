/*
 * One serializable, Gson-mapped group of orders: a date string and the order entries listed under
 * it.
 */
package com.nortafen.shop.order.fragment.allOrder.entity;

import com.google.gson.annotations.Expose;
import com.nortafen.shop.home.all.entity.HomeAllData;

import java.io.Serializable;
import java.util.List;

public class OrderData implements Serializable{
    @Expose
    public String date;//时间
    @Expose
    public List<HomeAllData> orders;
}
