/*
 * Serializable Gson tree of selected goods: a total count and a price at the top, a list of
 * category types, and under each type its goods. Counts appear at every level, as ints for
 * goodsAllNum and per-item count and as a string for goodsNum; nothing here derives one from
 * another.
 */
package com.nortafen.shop.bean;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.List;

public class SelectedGroupGoods implements Serializable{

    @Expose public int goodsAllNum; //选择的商品数量
    @Expose public String orignPrice; //总价
    @Expose public List<Type> typeList; //分类单品数据

    public class Type implements Serializable {

        @Expose public String available; //本店合计可用次数
        @Expose public String goodsNum; //单品分类所选数量
        @Expose public String goodsTypeId; //单品分类ID
        @Expose public String typeName; //单品分类名称
        @Expose public List<Goods> goodsList; //单品分类所属单品

        public class Goods implements Serializable {

            @Expose public String created;
            @Expose public String goodsId;
            @Expose public String goodsName;
            @Expose public String goodsSpecId;
            @Expose public String headPic;
            @Expose public String id;
            @Expose public String price;
            @Expose public String unit;
            @Expose public int count; //单品数量
        }
    }

}
