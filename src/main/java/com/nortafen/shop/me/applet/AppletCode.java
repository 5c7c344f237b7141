/*
 * Gson model of one poster entry; imageUrl is a path appended to the image host.
 */
package com.nortafen.shop.me.applet;

import com.google.gson.annotations.Expose;

public class AppletCode {

    @Expose
    public int bussId;
    @Expose
    public int id;
    @Expose
    public String imageUrl;
    @Expose
    public int qrcodeImageId;
    @Expose
    public int status;

}
