/*
 * Carries one count option as a string id and a string count, both marked @Expose for Gson.
 */
package com.nortafen.shop.me.administer.newAdminister.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * describe:来自服务器实体类
 */

public class CommentPeople implements Serializable {
    @Expose
    public String id; //人数id
    @Expose
    public String count; //人数
}
