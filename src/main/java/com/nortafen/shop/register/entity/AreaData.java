/*
 * Gson-mapped area record with id, display name and path; Java-serializable, with no logic.
 */
package com.nortafen.shop.register.entity;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class AreaData implements Serializable {
    @Expose
    public String id;//编号
    @Expose
    public String name;//地区名
    @Expose
    public String deptPath;//地区路径


}
