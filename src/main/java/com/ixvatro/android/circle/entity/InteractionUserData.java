/*
 * Serializable user record whose id defaults to "0" and sex to "男" until JSON or code overwrites
 * them.
 */
package com.ixvatro.android.circle.entity;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class InteractionUserData implements Serializable {
    @Expose
    public String id = "0";
    @Expose
    public String address;
    @Expose
    public String name;
    @Expose
    public String avatar;
    @Expose
    public String sex = "男";
}
