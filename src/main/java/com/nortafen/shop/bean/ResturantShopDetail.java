/*
 * Serializable Gson record of a shop's details: address, area, name, phone, opening start and end
 * times, tag names, and several image fields for shop and licence photos. isOpen is the only
 * numeric field. bussType holds BussType entries, each linking the shop by bussId to a type with
 * its parent id, path and status strings.
 */
package com.nortafen.shop.bean;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.List;

public class ResturantShopDetail implements Serializable{

    @Expose public String address;  //店铺详细地址
    @Expose public String area;     //店铺区域
    @Expose public String bussLicnese;
    @Expose public String bussName;
    @Expose public String bussPhone;
    @Expose public String handheldPhotos;
    @Expose public String headPic;
    @Expose public String otherLicenses;
    @Expose public String storePic;   //店铺环境照片
    @Expose public String serviceLince; // 食品经营许可证照片、
    @Expose public String otherLicensesTwo; //饮食服务许可证照片、
    @Expose public String shopPic; // 营业执照照片
    @Expose public String endTime;
    @Expose public String startTime;
    @Expose public String bussTagNames;
    @Expose public List<BussType> bussType;
    @Expose public String bussTypeName;
    @Expose public int isOpen; //是否营业 ：0休息；1营业

    public class BussType implements Serializable {

        @Expose public String bussId;
        @Expose public String deptPath;
        @Expose public String id;
        @Expose public String parentId;
        @Expose public String status;
        @Expose public String typeId;
        @Expose public String typeName;
    }

}
