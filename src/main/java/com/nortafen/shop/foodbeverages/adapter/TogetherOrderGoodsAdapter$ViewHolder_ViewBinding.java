/*
 * Connects a TogetherOrderGoodsAdapter.ViewHolder to its row views. The constructor looks up each
 * id in source, checks the type and stores the view. unbind clears the fields and the stored
 * holder, and fails if the bindings were already cleared.
 */
package com.nortafen.shop.foodbeverages.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortafen.shop.R;

public class TogetherOrderGoodsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the binding as cleared.
   */
  private TogetherOrderGoodsAdapter.ViewHolder target;

  @UiThread
  public TogetherOrderGoodsAdapter$ViewHolder_ViewBinding(
      TogetherOrderGoodsAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of another class makes ButterKnife fail with an error naming the
    // quoted field.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.goodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goodsName'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TogetherOrderGoodsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.goodsName = null;
    target.count = null;
    target.price = null;
    target.llContent = null;
  }
}
