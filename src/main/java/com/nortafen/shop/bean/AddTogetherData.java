/*
 * Gson-mapped holder for a single exposed goodsTogetherbuyId string.
 */
package com.nortafen.shop.bean;

import com.google.gson.annotations.Expose;

public class AddTogetherData {

    @Expose public String goodsTogetherbuyId;
}
