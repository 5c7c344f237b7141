package com.nortafen.shop.me.shop.add.entity;

import java.util.List;

/**
 * describe:提交菜品时"spec"参数的一项（上传服务器）; same shape as the goods one.
 */
public class UpAddFoodsSpecData extends UpAddGoodsSpecData {

    public UpAddFoodsSpecData(String id, String isPrice, String isImages, List<FoodsSpecData> spec) {
        super(id, isPrice, isImages, spec);
    }
}
