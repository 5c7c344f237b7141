/*
 * Gson-mapped business category with an id, name and selection flag, and its subcategories in
 * children; each child repeats name and flag and adds parent id, path, picture, rank and bussNum.
 */
package com.nortafen.shop.register.entity;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.List;

public class TypeData implements Serializable {
    @Expose
    public String id;//编号
    @Expose
    public String typeName;//类别名称
    @Expose
    public boolean isSelect;
    /**
     * Non-static inner class, so code that creates one needs an enclosing TypeData instance.
     */
    public class ChildCategory{
        @Expose
        public String id;
        @Expose
        public String parentId;//父类别 大类别
        @Expose
        public String deptPath;//地区路径
        @Expose
        public String typePic;//类别图片
        @Expose
        public String rank;//排序号
        @Expose
        public String typeName;//类别名称
        @Expose
        public String bussNum;
        @Expose
        public boolean isSelect;
    }

    @Expose
    public List<ChildCategory> children;


}
