/*
 * Serializable, Gson-mapped pair of an id and a share link.
 */
package com.ixvatro.android.circle.entity;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class InteractionShareData implements Serializable {
    @Expose
    public String id;
    @Expose
    public String link;


}
