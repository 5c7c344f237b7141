/*
 * Binds the single text view of a goods-type row to its holder and clears it on unbind. A second
 * unbind throws because target is already null.
 */
package com.nortafen.shop.me.administer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortafen.shop.R;

public class GoodsCategoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GoodsCategoryAdapter.ViewHolder target;

  @UiThread
  public GoodsCategoryAdapter$ViewHolder_ViewBinding(GoodsCategoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Fails at bind time if the row layout has no TextView with this id.
    target.txt = Utils.findRequiredViewAsType(source, R.id.txt, "field 'txt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsCategoryAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt = null;
  }
}
