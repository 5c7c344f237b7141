/*
 * Gson-mapped record of a value with its type, floor, remark, id, name, state and creation time,
 * all held as strings; it is not Serializable.
 */
package com.ixvatro.android.circle.entity;

import com.google.gson.annotations.Expose;

public class TrendGoodsMoney {
    @Expose
    public String value;
    @Expose
    public String created;
    @Expose
    public String typeId;
    @Expose
    public String floorId;
    @Expose
    public String remark;
    @Expose
    public String id;
    @Expose
    public String name;
    @Expose
    public String state;
}
