package com.nortafen.shop.me.shop.add.entity;

/**
 * describe:提交菜品时的规格值（上传服务器）
 * The goods value plus the id of the spec it belongs to.
 */
public class FoodsSpecValueData extends GoodsSpecValueData {
    public String specId;    //规格id

    public FoodsSpecValueData(String id, String specId, String valueName, String price, String image) {
        super(id, valueName, price, image);
        this.specId = specId;
    }
}
