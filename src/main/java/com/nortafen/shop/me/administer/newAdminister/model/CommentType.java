/*
 * Carries one category as a string id and a display name, both marked @Expose for Gson.
 */
package com.nortafen.shop.me.administer.newAdminister.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * describe:来自服务器实体类
 */

public class CommentType implements Serializable {
    @Expose
    public String id;     //类型id
    @Expose
    public String name;   //类型名称
}
