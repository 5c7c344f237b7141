package com.nortafen.shop.me.redPacket.entity;

import com.nortafen.shop.me.administer.newAdminister.model.CommentPrice;

/**
 * describe:红包/推荐时长价格选项，来自服务器
 * Same fields as CommentPrice (id, money, oldMoney, months), so it is one.
 */
public class RedPacketTime extends CommentPrice {
}
