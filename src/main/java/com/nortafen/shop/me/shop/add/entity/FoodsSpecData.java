package com.nortafen.shop.me.shop.add.entity;

import java.util.List;

/**
 * describe:提交菜品时的一组规格（上传服务器）; same shape as the goods one.
 */
public class FoodsSpecData extends GoodsSpecData {

    public FoodsSpecData(String specName, List<FoodsSpecValueData> specValue) {
        super(specName, specValue);
    }
}
