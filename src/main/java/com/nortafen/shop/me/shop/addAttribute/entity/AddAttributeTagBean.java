/*
 * Serializable value object for one attribute value: its id, the id of the spec it belongs to, its
 * display name, a picture URL and a flag for whether a picture is attached.
 */
package com.nortafen.shop.me.shop.addAttribute.entity;

import java.io.Serializable;

public class AddAttributeTagBean implements Serializable {

    public AddAttributeTagBean() {
    }

    public AddAttributeTagBean(String id, String specId, String attributeTagName, String attributePath, boolean attributeIsPic) {
        this.id = id;
        this.specId = specId;
        this.attributeTagName = attributeTagName;
        this.attributePath = attributePath;
        this.attributeIsPic = attributeIsPic;
    }

    public String id;
    public String specId;
    public String attributeTagName;// 属性值名
    public String attributePath;// 属性图片url
    public boolean attributeIsPic;// 是否添加图片
}
