package com.nortafen.shop.me.shop.add.entity;

import java.io.Serializable;
import java.util.List;

/**
 * describe:提交商品时的一组规格（上传服务器）: 名称 + 规格值
 */
public class GoodsSpecData implements Serializable {
    public String specName;   //规格名称
    /**
     * GoodsSpecValueData (FoodsSpecValueData for dishes). Declared as List<?> so that Gson writes
     * each value with its own class's fields.
     */
    public List<?> specValue; //规格值

    public GoodsSpecData(String specName, List<? extends GoodsSpecValueData> specValue) {
        this.specName = specName;
        this.specValue = specValue;
    }
}
