/*
 * Binds the five views of a goods row into a RedPacketGoodsAdapter.ViewHolder: the image, name,
 * price, promotion badge and selection marker. Each view is looked up by id in the row's source
 * view. unbind sets all five fields back to null.
 */
package com.nortafen.shop.me.redPacket.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortafen.shop.R;

public class RedPacketGoodsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RedPacketGoodsAdapter.ViewHolder target;

  @UiThread
  public RedPacketGoodsAdapter$ViewHolder_ViewBinding(RedPacketGoodsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.goodsImg = Utils.findRequiredViewAsType(source, R.id.goods_img, "field 'goodsImg'", ImageView.class);
    target.goodsTxt = Utils.findRequiredViewAsType(source, R.id.goods_txt, "field 'goodsTxt'", TextView.class);
    target.goodsPrice = Utils.findRequiredViewAsType(source, R.id.goods_price, "field 'goodsPrice'", TextView.class);
    // The id and the field name are spelled differently here. The string only labels the field in
    // the error raised when the view is missing.
    target.tuiGuangZhong = Utils.findRequiredViewAsType(source, R.id.tuiguangzhong, "field 'tuiGuangZhong'", ImageView.class);
    target.selectImg = Utils.findRequiredViewAsType(source, R.id.select_img, "field 'selectImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedPacketGoodsAdapter.ViewHolder target = this.target;
    // target is null after the first unbind, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodsImg = null;
    target.goodsTxt = null;
    target.goodsPrice = null;
    target.tuiGuangZhong = null;
    target.selectImg = null;
  }
}
