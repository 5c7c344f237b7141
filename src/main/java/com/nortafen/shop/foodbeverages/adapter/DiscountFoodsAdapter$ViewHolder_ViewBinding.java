/*
 * Looks up the seven views of a DiscountFoodsAdapter row holder by resource id and stores them in
 * the holder's fields. On unbind it clears every field, so the holder no longer references the
 * views. Each lookup fails with an exception if its id is missing from the inflated row or the
 * view has a different type. unbind may be called only once: the target is nulled first, so a
 * second call fails the check and throws IllegalStateException.
 */
package com.nortafen.shop.foodbeverages.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvatro.android.widget.roundedimageview.RoundedImageView;
import com.nortafen.shop.R;

public class DiscountFoodsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DiscountFoodsAdapter.ViewHolder target;

  @UiThread
  public DiscountFoodsAdapter$ViewHolder_ViewBinding(DiscountFoodsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", ImageView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.unit = Utils.findRequiredViewAsType(source, R.id.unit, "field 'unit'", TextView.class);
    // The originPrice field is filled from the origin_price id.
    target.originPrice = Utils.findRequiredViewAsType(source, R.id.origin_price, "field 'originPrice'", TextView.class);
    // The header is looked up as a RoundedImageView, not a plain ImageView, matching the holder's
    // field type.
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", RoundedImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscountFoodsAdapter.ViewHolder target = this.target;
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
