/*
 * Serializable holder of seven Gson-exposed String fields, where isForce and updated stay text, so
 * callers must parse them themselves.
 */
package com.nortafen.shop.me.setUp.entity;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class CheckVersionData  implements Serializable {
    @Expose
    public String id;
    @Expose
    public String devPlatform;
    @Expose
    public String tagVersion;
    @Expose
    public String updateInfo;
    @Expose
    public String url;
    @Expose
    public String updated;
    @Expose
    public String isForce;
}
