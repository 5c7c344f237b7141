/*
 * Gson-mapped module type whose id, name and remark come from the JSON keys moduleId, content and
 * description, with a numeric money amount.
 */
package com.ixvatro.android.circle.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class InteractionTypeData implements Serializable {
    @Expose
    @SerializedName("moduleId")
    public String id;
    @Expose
    @SerializedName("content")
    public String name;
    @Expose
    @SerializedName("description")
    public String remark;
    @Expose
    public double money;


    /**
     * Output carries only name and id; remark and money are left out.
     */
    @Override
    public String toString() {
        return "NAME: " + name + " ID " + id;
    }
}
