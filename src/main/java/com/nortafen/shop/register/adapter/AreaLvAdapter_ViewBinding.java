package com.nortafen.shop.register.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortafen.shop.R;

/**
 * Binds the row's name view. setItemData binds again for every row, so tvName always points
 * at the row being filled.
 */
public class AreaLvAdapter_ViewBinding implements Unbinder {
  private AreaLvAdapter target;

  @UiThread
  public AreaLvAdapter_ViewBinding(AreaLvAdapter target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AreaLvAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
  }
}
