/*
 * Fills the tag-name, tag-info and nested-list fields of a ShopTagAdapter.ViewHolder from its item
 * view. unbind clears them once, and a second call throws because target is already null.
 */
package com.nortafen.shop.foodbeverages.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortafen.shop.R;

public class ShopTagAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShopTagAdapter.ViewHolder target;

  @UiThread
  public ShopTagAdapter$ViewHolder_ViewBinding(ShopTagAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each view is fetched by id and cast. A missing or mistyped view fails with a message naming
    // the quoted field.
    target.tagName = Utils.findRequiredViewAsType(source, R.id.tag_name, "field 'tagName'", TextView.class);
    target.tagInfo = Utils.findRequiredViewAsType(source, R.id.tag_info, "field 'tagInfo'", TextView.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopTagAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tagName = null;
    target.tagInfo = null;
    target.recycle = null;
  }
}
