/*
 * Looks up a RecommentFoodsAdapter row's image, name, price, original price, count and check box
 * by id, stores them in the holder, and clears all six on unbind. Each lookup is required and
 * typed, so a missing id or another view type makes construction throw. A second unbind throws
 * because target is already null.
 */
package com.nortafen.shop.foodbeverages.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvatro.android.widget.roundedimageview.RoundedImageView;
import com.nortafen.shop.R;

public class RecommentFoodsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RecommentFoodsAdapter.ViewHolder target;

  @UiThread
  public RecommentFoodsAdapter$ViewHolder_ViewBinding(RecommentFoodsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // header must be a RoundedImageView in the layout, not a plain ImageView, or the typed lookup
    // throws.
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", RoundedImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.originPrice = Utils.findRequiredViewAsType(source, R.id.origin_price, "field 'originPrice'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    target.checkImg = Utils.findRequiredViewAsType(source, R.id.check_img, "field 'checkImg'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommentFoodsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
    target.name = null;
    target.price = null;
    target.originPrice = null;
    target.count = null;
    target.checkImg = null;
  }
}
