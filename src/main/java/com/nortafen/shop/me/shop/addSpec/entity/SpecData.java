/*
 * Serializable record of a spec's names and flags, plus its AddSpecBean entries in a list that
 * starts empty rather than null.
 */
package com.nortafen.shop.me.shop.addSpec.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SpecData implements Serializable {
    public String id;

    public String goodsId;
    public String isPrice;
    public boolean isImages;
    public String specName;
    public String companyId;


    public List<AddSpecBean> list = new ArrayList<>();

}
