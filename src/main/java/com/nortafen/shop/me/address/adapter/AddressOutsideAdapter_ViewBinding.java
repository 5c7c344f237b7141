/*
 * Assigns AddressOutsideAdapter's image and delete views from a row by id, and unbind sets both
 * fields back to null.
 */
package com.nortafen.shop.me.address.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortafen.shop.R;

public class AddressOutsideAdapter_ViewBinding implements Unbinder {
  private AddressOutsideAdapter target;

  @UiThread
  public AddressOutsideAdapter_ViewBinding(AddressOutsideAdapter target, View source) {
    this.target = target;

    // A missing view id makes findRequiredViewAsType throw at bind time.
    target.ivGoodsImage = Utils.findRequiredViewAsType(source, R.id.iv_goods_image, "field 'ivGoodsImage'", ImageView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_goods_image_delete, "field 'ivDelete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressOutsideAdapter target = this.target;
    // After a first unbind, target is null, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGoodsImage = null;
    target.ivDelete = null;
  }
}
