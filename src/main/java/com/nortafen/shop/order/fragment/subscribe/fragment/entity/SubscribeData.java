/*
 * Groups the orders under one date string, as a list of SubscribeAllData read by Gson through the
 * @Expose fields.
 */
package com.nortafen.shop.order.fragment.subscribe.fragment.entity;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.List;

public class SubscribeData implements Serializable {
    @Expose
    public String date;
    @Expose
    public List<SubscribeAllData> orders;

}
