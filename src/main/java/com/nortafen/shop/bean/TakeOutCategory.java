/*
 * Gson wrapper for a list of categories, each just a goods type id and a name.
 */
package com.nortafen.shop.bean;

import com.google.gson.annotations.Expose;

import java.util.List;

public class TakeOutCategory {


    @Expose public List<Category> typeList;

    public class Category {

        @Expose public String goodsTypeId;
        @Expose public String name;
    }
}
