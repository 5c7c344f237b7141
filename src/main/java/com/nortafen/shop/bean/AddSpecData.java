/*
 * Serializable holder for one spec: its id, its name, two flag strings and its list of values. The
 * no-argument constructor starts each field as an empty string or an empty list, so readers need
 * no null checks. The other constructor stores the given list by reference.
 */
package com.nortafen.shop.bean;

import com.nortafen.shop.me.shop.add.entity.FoodsSpecValueData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AddSpecData implements Serializable{

    public String id;

    public String specName;
    public String isPrice;
    public String isImages;

    public List<FoodsSpecValueData> specValue;

    public AddSpecData(){
        isPrice = "";
        isImages = "";
        id = "";
        specName = "";
        specValue = new ArrayList<>();
    }

    public AddSpecData(String id, String specName, String isPrice, String isImages, List<FoodsSpecValueData> specValue) {
        this.id = id;
        this.specName = specName;
        this.isPrice = isPrice;
        this.isImages = isImages;
        this.specValue = specValue;
    }
}
