package com.nortafen.shop.foodbeverages.model;

/**
 * 评论
 */
public class FoodsEvalute {
}
