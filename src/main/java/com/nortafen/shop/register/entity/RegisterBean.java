/*
 * Plain holder pairing an id with a path string, both set by the constructor.
 */
package com.nortafen.shop.register.entity;

public class RegisterBean {
    public String id;
    public String path;

    public RegisterBean(String id, String path) {
        this.id = id;
        this.path = path;
    }
}
