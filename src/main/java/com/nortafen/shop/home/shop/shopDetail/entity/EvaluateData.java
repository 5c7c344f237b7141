/*
 * Gson model for a goods review response: list holds the individual reviews and startNumber holds
 * the overall rating with its people count. Only @Expose fields are used when Gson is built to
 * require that annotation. account is read from the JSON key nickName.
 */
package com.nortafen.shop.home.shop.shopDetail.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 评价统计
 */

public class EvaluateData implements Serializable {
    @Expose
    public List<Content> list;
    @Expose
    public StartNumber startNumber;

    public class Content {
        @Expose
        public String content; //商品评论
        @Expose
        public String bus_id;
        @Expose
        public String goodsId;
        @Expose
        public String headPic;
        @Expose
        public String id;
        @Expose
        public String orderId;
        @Expose
        public String specJson;
        @Expose
        public String userId;
        @SerializedName("nickName")
        @Expose
        public String account;
        @Expose
        public String created;
        @Expose
        public String images; //评论图片
        /**
         * Kept as a string, and EvaluateAdapter parses it to an int to draw the stars.
         */
        @Expose
        public String starNum;//商品星级
    }

    public class StartNumber { //评论的评分
        @Expose
        public String people;
        @Expose
        public String starNum;
    }
}
