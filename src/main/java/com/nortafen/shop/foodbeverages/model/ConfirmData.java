/*
 * Order number and order type as a pair, readable by Gson and passable through Java serialization.
 */
package com.nortafen.shop.foodbeverages.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class ConfirmData implements Serializable {

    @Expose
    public String orderNumber;
    @Expose
    public int orderType;

}
