/*
 * Wires the cash-back goods row's five view fields to the inflated row layout, and later clears
 * them. The constructor runs once per ViewHolder through ButterKnife.bind. unbind may be called
 * only once, and after it the holder's fields are null.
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

public class CashBackAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CashBackAdapter.ViewHolder target;

  @UiThread
  public CashBackAdapter$ViewHolder_ViewBinding(CashBackAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup searches the row by id and checks the view's type, failing as the holder is
    // built if the layout lacks the view, so a renamed id shows up at once.
    target.goodsImg = Utils.findRequiredViewAsType(source, R.id.goods_img, "field 'goodsImg'", ImageView.class);
    target.goodsTxt = Utils.findRequiredViewAsType(source, R.id.goods_txt, "field 'goodsTxt'", TextView.class);
    target.goodsPrice = Utils.findRequiredViewAsType(source, R.id.goods_price, "field 'goodsPrice'", TextView.class);
    target.selectImg = Utils.findRequiredViewAsType(source, R.id.select_img, "field 'selectImg'", ImageView.class);
    target.pushOff = Utils.findRequiredViewAsType(source, R.id.pushOff, "field 'pushOff'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CashBackAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodsImg = null;
    target.goodsTxt = null;
    target.goodsPrice = null;
    target.selectImg = null;
    target.pushOff = null;
  }
}
