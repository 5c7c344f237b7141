/*
 * Serializable holder of six Gson-exposed String fields, where id, typeId and created are kept as
 * text rather than numbers or dates.
 */
package com.nortafen.shop.me.setUp.entity;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class PhoneData  implements Serializable {
    @Expose
    public String link;
    @Expose
    public String id;
    @Expose
    public String created;
    @Expose
    public String name;
    @Expose
    public String value;
    @Expose
    public String typeId;

}
