package com.nortafen.shop.me.fragment.entity;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class MeFragmentData implements Serializable{

       @Expose
       public String address;//地址 String	
       @Expose
       public String backgroundImg;//商家背景图 String	
       @Expose
       public String busName;//商家名称 String
       @Expose
       public String headPic;//商家头像 String
       @Expose
       public String isOpen;//状态 String
       @Expose
       public int isRecord;//保证金支付状态（0未付款，1已付款）
       @Expose
       public String phone;//登录手机号 String
       @Expose
       public String account;//开户行 String
       @Expose
       public double todayOrderNumber;//今日出单量
       @Expose
       public String shopPic;//商家图片 String	
       @Expose
       public String lat;//纬度 String	
       @Expose
       public String lng;//经度 String
       @Expose
       public double allOrderNumber;//历史订单
       @Expose
       public String servicePhone;//客服电话 String	
       @Expose
       public double todayMoney;//今日收入
       @Expose
       public String sex;//性别（男，女） String
       @Expose
       public int isOpenApplet;//是否开通小程序 0.未开通 1.已开通
       /**
        * The presenter shows the bound badge only when this is not 0, 2 or 3.
        */
       @Expose
       public int isLove;//是否绑定爱美名社区 int 0.为没有绑定 1已绑定 2上传中 3上传失败
       @Expose
       public String qrcodeEndTime; //爱美名有效期



}
