/*
 * Serializable Gson record for one discount; only id is numeric, and the other fields arrive as
 * strings.
 */
package com.nortafen.shop.bean;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class DiscountData implements Serializable{

    @Expose public String bussId; //商铺ID
    @Expose public String created; //创建时间
    @Expose public String discount; //折扣
    @Expose public int id; //打折ID
    @Expose public String name; //名称

}
