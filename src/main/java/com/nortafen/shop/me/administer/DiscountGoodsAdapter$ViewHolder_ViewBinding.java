/*
 * Connects one discount-goods row's view fields to the views in its inflated layout, and later
 * releases them. The constructor finds each of the seven views by id inside the row's root and
 * stores it on the holder. unbind nulls the same fields and can run only once per binding.
 */
package com.nortafen.shop.me.administer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvatro.android.widget.roundedimageview.RoundedImageView;
import com.nortafen.shop.R;

public class DiscountGoodsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder being bound. unbind sets it to null, and a later unbind uses that null to
   * detect that bindings were already cleared.
   */
  private DiscountGoodsAdapter.ViewHolder target;

  @UiThread
  public DiscountGoodsAdapter$ViewHolder_ViewBinding(DiscountGoodsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from the row layout or the view
    // has another type. A layout change therefore fails at bind time rather than as a later null.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", ImageView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.unit = Utils.findRequiredViewAsType(source, R.id.unit, "field 'unit'", TextView.class);
    target.originPrice = Utils.findRequiredViewAsType(source, R.id.origin_price, "field 'originPrice'", TextView.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", RoundedImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscountGoodsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.delete = null;
    target.count = null;
    target.price = null;
    target.unit = null;
    target.originPrice = null;
    target.header = null;
  }
}
