/*
 * Serializable holder for one spec entry's five string fields (specId, id, name, price and path),
 * all set together by its only constructor.
 */
package com.nortafen.shop.me.shop.addSpec.entity;

import java.io.Serializable;

public class AddSpecBean implements Serializable {

    public String GoodsName;
    public String GoodsPrice;
    public String GoodsPath;
    public String specId;
    public String id;


    public AddSpecBean(String specId,String id,String GoodsName,String GoodsPrice,String GoodsPath){
        this.specId = specId;
        this.id = id;
        this.GoodsName = GoodsName;
        this.GoodsPrice = GoodsPrice;
        this.GoodsPath = GoodsPath;
    }



}
