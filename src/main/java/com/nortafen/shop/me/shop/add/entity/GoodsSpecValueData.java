package com.nortafen.shop.me.shop.add.entity;

import java.io.Serializable;

/**
 * describe:提交商品时的规格值（上传服务器）
 * Sent as JSON inside the "spec" parameter; the names match the values the server returns
 * (bean.GoodsSpecValuesData).
 */
public class GoodsSpecValueData implements Serializable {
    public String id;        //规格值id，新增为空
    public String valueName; //规格值名称
    public String price;     //价格，属性值为"0"
    public String image;     //图片

    public GoodsSpecValueData(String id, String valueName, String price, String image) {
        this.id = id;
        this.valueName = valueName;
        this.price = price;
        this.image = image;
    }
}
