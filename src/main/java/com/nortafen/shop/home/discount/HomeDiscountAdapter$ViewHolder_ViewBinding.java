/*
 * Fills the eight view fields of a HomeDiscountAdapter row holder from its row view, and clears
 * them again on unbind. Each lookup throws if the id is missing in source or the view has another
 * type, and the error message names the field.
 */
package com.nortafen.shop.home.discount;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvatro.android.widget.roundedimageview.RoundedImageView;
import com.nortafen.shop.R;

public class HomeDiscountAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeDiscountAdapter.ViewHolder target;

  @UiThread
  public HomeDiscountAdapter$ViewHolder_ViewBinding(HomeDiscountAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // All eight fields are set here, before the adapter binds any data to the holder.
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
    HomeDiscountAdapter.ViewHolder target = this.target;
    // A second unbind throws; the first clears the target and then every field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
