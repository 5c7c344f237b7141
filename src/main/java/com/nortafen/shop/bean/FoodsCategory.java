/*
 * Serializable Gson food category with an orderNum used for ordering and an isSelect flag;
 * orderNum is the only integer field.
 */
package com.nortafen.shop.bean;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class FoodsCategory implements Serializable{

    @Expose public String companyId;
    @Expose public String id;
    @Expose public String name;
    @Expose public int orderNum;
    @Expose public String videoMoney;


    @Expose public boolean isSelect;    //是否被选择

}
