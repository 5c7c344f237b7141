/*
 * Holds a single link string that Gson can read through the Expose annotation.
 */
package com.nortafen.shop.me.setUp.entity;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class AboutUsData implements Serializable {
    @Expose
    public String link;
}
