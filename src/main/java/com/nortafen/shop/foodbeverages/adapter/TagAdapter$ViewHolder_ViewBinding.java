/*
 * Connects a TagAdapter.ViewHolder to its row by looking up the tag text view by id in the
 * constructor. unbind clears that field and the stored target, and it throws if called a second
 * time.
 */
package com.nortafen.shop.foodbeverages.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortafen.shop.R;

public class TagAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TagAdapter.ViewHolder target;

  @UiThread
  public TagAdapter$ViewHolder_ViewBinding(TagAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tagTxt = Utils.findRequiredViewAsType(source, R.id.tag_txt, "field 'tagTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TagAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tagTxt = null;
  }
}
