package com.nortafen.shop.me.shop.add.entity;

import java.io.Serializable;
import java.util.List;

/**
 * describe:提交商品时"spec"参数的一项（上传服务器）
 * isPrice "1" for the priced spec, "0" for an attribute; isImages "1" when its values carry
 * images.
 */
public class UpAddGoodsSpecData implements Serializable {
    public String id;                           //规格id，新增为空
    public String isPrice;
    public String isImages;
    /**
     * GoodsSpecData (FoodsSpecData for dishes), declared as List<?> for Gson as in GoodsSpecData.
     */
    public List<?> spec;  //规格组

    public UpAddGoodsSpecData(String id, String isPrice, String isImages, List<? extends GoodsSpecData> spec) {
        this.id = id;
        this.isPrice = isPrice;
        this.isImages = isImages;
        this.spec = spec;
    }
}
