/*
 * Connects a SpecAdapter.ViewHolder to its row view: the constructor looks up the spec name text
 * and the tag flow layout by id and stores them in the holder's fields. unbind clears those fields
 * and the stored target, so the holder no longer refers to the row's views.
 */
package com.nortafen.shop.foodbeverages.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortafen.shop.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SpecAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SpecAdapter.ViewHolder target;

  @UiThread
  public SpecAdapter$ViewHolder_ViewBinding(SpecAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvSpecName = Utils.findRequiredViewAsType(source, R.id.tv_spec_name, "field 'tvSpecName'", TextView.class);
    target.tflSpec = Utils.findRequiredViewAsType(source, R.id.tfl_spec, "field 'tflSpec'", TagFlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecAdapter.ViewHolder target = this.target;
    // Because target is set to null on the first call, a second unbind finds it null and throws,
    // so each binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSpecName = null;
    target.tflSpec = null;
  }
}
