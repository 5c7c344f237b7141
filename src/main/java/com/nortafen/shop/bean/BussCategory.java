/*
 * Gson-mapped category entry with an id, a type name and a count kept as a string.
 */
package com.nortafen.shop.bean;

import com.google.gson.annotations.Expose;

public class BussCategory {

    @Expose public String id;
    @Expose public String typeName;

    @Expose public String bussNum; //数量
}
