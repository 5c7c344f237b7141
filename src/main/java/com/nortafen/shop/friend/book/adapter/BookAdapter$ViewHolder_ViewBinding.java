/*
 * Finds the four views a BookAdapter.ViewHolder uses inside one inflated row and clears them again
 * on unbind. No listeners are set here; the adapter attaches clicks itself while binding.
 */
package com.nortafen.shop.friend.book.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvatro.android.widget.roundedimageview.RoundedImageView;
import com.nortafen.shop.R;

public class BookAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BookAdapter.ViewHolder target;

  @UiThread
  public BookAdapter$ViewHolder_ViewBinding(BookAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field when the id is absent from the row layout
    // or holds a view of another type.
    target.tvIndex = Utils.findRequiredViewAsType(source, R.id.item_select_car_tv_index, "field 'tvIndex'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.item_select_car_tv_name, "field 'tvName'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.item_select_car_iv_img, "field 'image'", RoundedImageView.class);
    target.item = Utils.findRequiredViewAsType(source, R.id.item_select_car_item, "field 'item'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookAdapter.ViewHolder target = this.target;
    // A second unbind fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIndex = null;
    target.tvName = null;
    target.image = null;
    target.item = null;
  }
}
