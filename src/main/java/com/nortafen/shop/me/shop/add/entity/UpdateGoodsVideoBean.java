package com.nortafen.shop.me.shop.add.entity;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * describe:编辑商品待支付视频时缓存的更新参数
 * Kept in AppDiskCache until the video is paid, then sent as the updateGoods map.
 */
public class UpdateGoodsVideoBean implements Serializable {
    @Expose
    public String goodsVideo; //视频
    @Expose
    public String goodsVideoImg; //视频封面
    @Expose
    public String id; //商品id
    @Expose
    public String bussId; //商家id
    @Expose
    public String cityId; //城市id
    @Expose
    public String name; //商品名称
    @Expose
    public String price; //价格
    @Expose
    public String oldPrice; //原价
    @Expose
    public String bagging; //包装
    @Expose
    public String unit; //单位
    @Expose
    public String headPic; //展示图
    @Expose
    public String images; //详情图
    @Expose
    public String typeId; //分类id
    @Expose
    public String spec; //规格JSON
    @Expose
    public String isFree; //包邮
    @Expose
    public String bannerImages; //轮播图
    @Expose
    public String goodsDetails; //商品详情
    @Expose
    public String isBespeak; //预约
    @Expose
    public String isHomeInstallation; //上门安装
    @Expose
    public String commercialActivities; //商家活动
    @Expose
    public String isNoReasonReturn; //七天无理由退货
}
