/*
 * Serializable container of attribute entries plus a flag saying whether the spec carries
 * pictures.
 */
package com.nortafen.shop.me.shop.addAttribute.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AttributeData implements Serializable {
    public boolean isImages;//是否有规格图片
    public List<AddAttributeBean> list = new ArrayList<>();
}
