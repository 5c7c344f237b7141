/*
 * Connects a TogetherOrderAdapter.ViewHolder to the views of one inflated row. The constructor
 * looks up each view by id inside source, checks its type and stores it in the matching holder
 * field, and unbind later clears those fields. The holder is kept in target between the two calls,
 * and unbind may run at most once per binding.
 */
package com.nortafen.shop.foodbeverages.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvatro.android.widget.circleImageView.CircleImageView;
import com.ixvatro.android.widget.roundedimageview.RoundedImageView;
import com.nortafen.shop.R;

public class TogetherOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets it to null, which is how a second unbind call is detected.
   */
  private TogetherOrderAdapter.ViewHolder target;

  @UiThread
  public TogetherOrderAdapter$ViewHolder_ViewBinding(TogetherOrderAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: if the id is missing from source or the view has another class,
    // ButterKnife fails with an error naming the quoted field.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", RoundedImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.monthSale = Utils.findRequiredViewAsType(source, R.id.month_sale, "field 'monthSale'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.income = Utils.findRequiredViewAsType(source, R.id.income, "field 'income'", TextView.class);
    target.userHeader = Utils.findRequiredViewAsType(source, R.id.user_header, "field 'userHeader'", CircleImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.itemHomeOrderIvTell = Utils.findRequiredViewAsType(source, R.id.item_home_order_iv_tell, "field 'itemHomeOrderIvTell'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TogetherOrderAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.name = null;
    target.monthSale = null;
    target.count = null;
    target.price = null;
    target.income = null;
    target.userHeader = null;
    target.userName = null;
    target.itemHomeOrderIvTell = null;
  }
}
