/*
 * Serializable holder pairing an attribute name with its list of value entries; the no-argument
 * and one-argument constructors leave the list empty.
 */
package com.nortafen.shop.me.shop.addAttribute.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AddAttributeBean implements Serializable {
    public String attributeName;// 属性名
    public List<AddAttributeTagBean> list = new ArrayList<>();

    public AddAttributeBean() {
    }

    public AddAttributeBean(String attributeName) {
        this.attributeName = attributeName;
    }

    /**
     * Stores the caller's list itself in place of the empty default, so passing null leaves list
     * null.
     */
    public AddAttributeBean(String attributeName, List<AddAttributeTagBean> list) {
        this.attributeName = attributeName;
        this.list = list;
    }
}
