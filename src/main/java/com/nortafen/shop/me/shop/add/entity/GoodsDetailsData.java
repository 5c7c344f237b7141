package com.nortafen.shop.me.shop.add.entity;

import com.google.gson.annotations.Expose;
import com.nortafen.shop.bean.GoodsSpecValuesData;

import java.io.Serializable;
import java.util.List;

/**
 * describe:商品详情，来自服务器
 * bannerImages and images are comma-separated file names without the host.
 */
public class GoodsDetailsData implements Serializable {
    @Expose
    public String goodsId;              //商品id
    @Expose
    public String name;                 //商品名称
    @Expose
    public String goodsMoney;           //商品视频费用
    @Expose
    public String price;                //价格
    @Expose
    public String goodsDetail;          //商品详情
    @Expose
    public String commercialActivities; //商家活动
    @Expose
    public String boxPrice;             //餐盒费
    @Expose
    public String unit;                 //单位
    @Expose
    public String headPic;              //展示图
    @Expose
    public String videoMoney;           //视频费用
    @Expose
    public String goodsVideoImg;        //视频封面
    @Expose
    public String goodsVideo;           //视频
    @Expose
    public String isNoReasonReturn;     //"1" 七天无理由退货
    @Expose
    public String isBespeak;            //"1" 支持预约
    @Expose
    public String isFree;               //"1" 包邮
    @Expose
    public String isHomeInstallation;   //"1" 上门安装
    @Expose
    public String bannerImages;         //轮播图
    @Expose
    public String images;               //详情图
    @Expose
    public String discountMoney;        //折扣价
    @Expose
    public String tsdPrice;             //原价
    @Expose
    public int discount;                //折扣
    @Expose
    public String monthSales;           //月售(外卖)
    @Expose
    public String saleNum;              //销量
    @Expose
    public String darenbi;              //达人币
    @Expose
    public List<Spec> spec;             //规格与属性

    /**
     * One spec or attribute group. isPrice "1" is the priced spec ("规格"), the others are
     * attributes; isImages "1" when its values carry images.
     */
    public static class Spec implements Serializable {
        @Expose
        public String id;
        @Expose
        public String goodsId;
        @Expose
        public String companyId;
        @Expose
        public String specName;
        @Expose
        public String isPrice;
        @Expose
        public String isImages;
        @Expose
        public List<GoodsSpecValuesData> values;
    }
}
