package com.nortafen.shop.foodbeverages.model;

/**
 * 订单评论
 */
public class TakeAwayCommentModel {
}
