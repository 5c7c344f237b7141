/*
 * Connects AddressInsideAdapter's two image fields to the views with matching ids inside a row,
 * and clears them again on unbind.
 */
package com.nortafen.shop.me.address.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortafen.shop.R;

public class AddressInsideAdapter_ViewBinding implements Unbinder {
  private AddressInsideAdapter target;

  @UiThread
  public AddressInsideAdapter_ViewBinding(AddressInsideAdapter target, View source) {
    this.target = target;

    // If either id is missing from source, findRequiredViewAsType throws instead of leaving the
    // field null.
    target.ivGoodsImage = Utils.findRequiredViewAsType(source, R.id.iv_goods_image, "field 'ivGoodsImage'", ImageView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_goods_image_delete, "field 'ivDelete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressInsideAdapter target = this.target;
    // Clearing target first makes a second unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGoodsImage = null;
    target.ivDelete = null;
  }
}
