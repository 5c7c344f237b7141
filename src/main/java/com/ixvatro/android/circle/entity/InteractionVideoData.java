/*
 * Gson-mapped video result with a path, state, message and name, all held as strings.
 */
package com.ixvatro.android.circle.entity;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class InteractionVideoData implements Serializable {
    @Expose
    public String path;
    @Expose
    public String state;
    @Expose
    public String msg;
    @Expose
    public String name;
}
