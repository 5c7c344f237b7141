/*
 * Binds the eight views of a discounted-goods row to the fields of
 * FoodHomeDiscountAdapter.ViewHolder when that holder calls ButterKnife.bind, and sets them back
 * to null on unbind.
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

public class FoodHomeDiscountAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, so a second unbind throws.
   */
  private FoodHomeDiscountAdapter.ViewHolder target;

  @UiThread
  public FoodHomeDiscountAdapter$ViewHolder_ViewBinding(FoodHomeDiscountAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // header must be a RoundedImageView. findRequiredViewAsType throws IllegalStateException with
    // the quoted field name if any of these ids is missing from the row layout or belongs to
    // another view type.
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", RoundedImageView.class);
    target.discount = Utils.findRequiredViewAsType(source, R.id.discount, "field 'discount'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", ImageView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.unit = Utils.findRequiredViewAsType(source, R.id.unit, "field 'unit'", TextView.class);
    target.originPrice = Utils.findRequiredViewAsType(source, R.id.origin_price, "field 'originPrice'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FoodHomeDiscountAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes the bindings one-shot; the holder's view fields are then dropped
    // so the row views are no longer reachable through it.
    this.target = null;

    target.header = null;
    target.discount = null;
    target.name = null;
    target.delete = null;
    target.price = null;
    target.unit = null;
    target.originPrice = null;
    target.count = null;
  }
}
