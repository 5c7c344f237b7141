/*
 * Gson tag group holding its child BussTag list. Each child marks selection with a string flag,
 * unlike the boolean isSelect fields in the other beans.
 */
package com.nortafen.shop.bean;

import com.google.gson.annotations.Expose;

import java.util.List;

public class ShopTag {

    @Expose public String id;   //标签的ID
    @Expose public String name;  //标签名字
    @Expose public List<BussTag> bussTagList; //子集的集合
    @Expose public int nums; //  标签最多能选择的个数，0是无限制

    public class BussTag {
        @Expose public String id;
        @Expose public String tagName;
        @Expose public String typeId;
        @Expose public String isSelect; //1：已选；0：未选；
        @Expose public int rank; //等级 【用于判断】
    }
}
