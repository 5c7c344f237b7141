/*
 * Paged Gson reply listing foods with page number, page size, page count and total. Each Foods row
 * holds its price as a string, its category id and name, and a spec list typed from
 * GoodsDetailsData. Its isSelect and count fields are exposed to Gson like the other fields.
 */
package com.nortafen.shop.bean;

import com.google.gson.annotations.Expose;
import com.nortafen.shop.me.shop.add.entity.GoodsDetailsData;

import java.util.List;

public class FoodsBean{

    @Expose public List<Foods> list;
    @Expose public int nowPage;
    @Expose public int pageSize;
    @Expose public int pages;
    @Expose public int total;

    public class Foods {

        @Expose public boolean isSelect;  //用于标记是否被选择

        @Expose public String id;
        @Expose public String name;
        @Expose public String headPic;
        @Expose public String price;
        @Expose public String unit;
        @Expose public int monthSales;
        @Expose public String isTakeawayGoods;  //是否添加到外卖商品
        @Expose public String typeId;   //分类id
        @Expose public String typeName; //分类名称
        @Expose public List<GoodsDetailsData.Spec> spec;
        @Expose public int count; //该商品被选择的数量

    }
}
