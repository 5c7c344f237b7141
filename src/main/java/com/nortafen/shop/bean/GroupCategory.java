package com.nortafen.shop.bean;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable Gson wrapper for a list of types, each holding an id, a name and an isSelect flag
 * stored on the item.
 */
public class GroupCategory implements Serializable{

    @Expose public List<GroupType> typeList;

    public class GroupType implements Serializable{
        
        @Expose public String id;
        @Expose public String name;
        
        @Expose public boolean isSelect;    //标记是否被点击
    }

}
