/*
 * Looks up the five views of one goods row by id inside the row's root view, and stores them in
 * the ViewHolder's fields; unbind nulls them again. There are no click listeners here.
 */
package com.nortafen.shop.me.administer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortafen.shop.R;

public class SelectDiscountGoodsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectDiscountGoodsAdapter.ViewHolder target;

  @UiThread
  public SelectDiscountGoodsAdapter$ViewHolder_ViewBinding(SelectDiscountGoodsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout or the view has a different
    // type, so a layout mismatch fails as soon as a holder is created.
    target.goodsImg = Utils.findRequiredViewAsType(source, R.id.goods_img, "field 'goodsImg'", ImageView.class);
    target.goodsTxt = Utils.findRequiredViewAsType(source, R.id.goods_txt, "field 'goodsTxt'", TextView.class);
    target.goodsPrice = Utils.findRequiredViewAsType(source, R.id.goods_price, "field 'goodsPrice'", TextView.class);
    target.tuiGuangZhong = Utils.findRequiredViewAsType(source, R.id.tuiguangzhong, "field 'tuiGuangZhong'", ImageView.class);
    target.selectImg = Utils.findRequiredViewAsType(source, R.id.select_img, "field 'selectImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectDiscountGoodsAdapter.ViewHolder target = this.target;
    // A second unbind throws; the target is cleared first so the binding counts as released even
    // if a later step fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodsImg = null;
    target.goodsTxt = null;
    target.goodsPrice = null;
    target.tuiGuangZhong = null;
    target.selectImg = null;
  }
}
