/*
 * Binds the single category label of a category-list row and clears it again; unbind throws if it
 * is called a second time.
 */
package com.nortafen.shop.me.cashBack;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortafen.shop.R;

public class CashBackCategoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CashBackCategoryAdapter.ViewHolder target;

  @UiThread
  public CashBackCategoryAdapter$ViewHolder_ViewBinding(CashBackCategoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Fails as the holder is built if the row layout has no TextView with this id.
    target.category = Utils.findRequiredViewAsType(source, R.id.category, "field 'category'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CashBackCategoryAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field means a second unbind hits the check above.
    this.target = null;

    target.category = null;
  }
}
