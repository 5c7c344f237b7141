/*
 * Carries the deposit record returned by the margin query calls, every field a string and marked
 * @Expose for Gson.
 */
package com.nortafen.shop.me.margin.entity;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class MarginData implements Serializable{
    @Expose
    public String value;
    @Expose
    public String id;
    @Expose
    public String status;
    @Expose
    public String ifPayment;
    @Expose
    public String money;
}
