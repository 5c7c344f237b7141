/*
 * Serializable record of one attribute value with the same five public fields as
 * AddAttributeTagBean under shorter names: id, spec id, name, picture path and picture flag.
 */
package com.nortafen.shop.me.shop.addAttribute.entity;

import java.io.Serializable;

public class AddAttributeTagData implements Serializable {
    public String id;
    public String specId;
    public String name;// 属性值名
    public String path;// 属性图片url
    public boolean isPic;// 是否添加图片

    public AddAttributeTagData() {
    }


    public AddAttributeTagData(String id, String specId, String name, String path, boolean isPic) {
        this.id = id;
        this.specId = specId;
        this.name = name;
        this.path = path;
        this.isPic = isPic;
    }
}
