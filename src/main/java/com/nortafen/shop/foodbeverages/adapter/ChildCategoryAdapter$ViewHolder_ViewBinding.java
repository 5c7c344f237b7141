/*
 * Binds the single txt field of a ChildCategoryAdapter.ViewHolder to the row's R.id.txt view and
 * clears it in unbind. A second unbind throws, because the first call nulls target.
 */
package com.nortafen.shop.foodbeverages.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortafen.shop.R;

public class ChildCategoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChildCategoryAdapter.ViewHolder target;

  @UiThread
  public ChildCategoryAdapter$ViewHolder_ViewBinding(ChildCategoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the row has no TextView under R.id.txt.
    target.txt = Utils.findRequiredViewAsType(source, R.id.txt, "field 'txt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChildCategoryAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt = null;
  }
}
