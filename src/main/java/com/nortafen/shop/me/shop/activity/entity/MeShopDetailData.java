/*
 * Describes one goods item of a shop as Gson maps it from a server response, including its specs
 * and each spec's priced values. The presenter reads id, price and isRecommend, and changes
 * isRecommend in place after a promotion call succeeds. The object can also be passed around
 * through Java serialization.
 */
package com.nortafen.shop.me.shop.activity.entity;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MeShopDetailData implements Serializable {

    @Expose public String allSaleNum;
    @Expose public String bannerImages;
    @Expose public String boxPrice;
    @Expose public String cityId;
    @Expose public String commercialActivities;
    @Expose public String companyId;
    @Expose public String expirationTime;
    @Expose public String goodsDetail;
    @Expose public String goodsTypeId;
    @Expose public String headPic;
    @Expose public String id;
    @Expose public String images;
    @Expose public String isBespeak;
    @Expose public String isFree;
    @Expose public String isHomeInstallation;
    @Expose public String isInvoice;
    @Expose public String isNoReasonReturn;
    /**
     * The only int flag: 0 means not promoted and 1 means promoted, the two values the presenter
     * branches on.
     */
    @Expose public int isRecommend;
    @Expose public String isSpecial;
    @Expose public String isUpper;
    @Expose public String monthSales;
    @Expose public String name;
    @Expose public String orderNum;
    @Expose public String price;
    @Expose public String status;
    @Expose public String unit;
    /**
     * Starts as an empty list, whereas Spec.values has no initializer.
     */
    @Expose public List<Spec> spec = new ArrayList<Spec>();

    /**
     * A non-static inner class, so Java-serializing a Spec also serializes the enclosing
     * MeShopDetailData it belongs to.
     */
    public class Spec implements Serializable{

        @Expose public String companyId;
        @Expose public String created;
        @Expose public String goodsId;
        @Expose public String id;
        @Expose public String isPrice;
        @Expose public String specName;
        @Expose public List<SpecValues> values ;

        public class SpecValues implements Serializable{

            @Expose public String created;
            @Expose public String id;
            @Expose public String price;
            @Expose public String specId;
            @Expose public String valueName;

        }
    }
}
