/*
 * Binds the adapter row's image and text views into a ViewHolder's fields by id and clears them
 * again. The constructor fills every field from the inflated row view; unbind empties them and may
 * run only once per binding.
 */
package com.nortafen.shop.me.cashBack;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortafen.shop.R;

public class CashBackNewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CashBackNewAdapter.ViewHolder target;

  @UiThread
  public CashBackNewAdapter$ViewHolder_ViewBinding(CashBackNewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row layout or the view has
    // another type, so a layout edit that drops one of these ids fails here when the holder is
    // built.
    target.goodsImg = Utils.findRequiredViewAsType(source, R.id.goods_img, "field 'goodsImg'", ImageView.class);
    target.goodsTxt = Utils.findRequiredViewAsType(source, R.id.goods_txt, "field 'goodsTxt'", TextView.class);
    target.goodsPrice = Utils.findRequiredViewAsType(source, R.id.goods_price, "field 'goodsPrice'", TextView.class);
    target.selectImg = Utils.findRequiredViewAsType(source, R.id.select_img, "field 'selectImg'", ImageView.class);
    target.pushOff = Utils.findRequiredViewAsType(source, R.id.pushOff, "field 'pushOff'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CashBackNewAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind each binding
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodsImg = null;
    target.goodsTxt = null;
    target.goodsPrice = null;
    target.selectImg = null;
    target.pushOff = null;
  }
}
