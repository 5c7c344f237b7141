/*
 * Binds the txt TextView of a CutOffTimeAdapter row holder by resource id when constructed, and
 * clears that field on unbind. The constructor runs first, and unbind may run only once, because a
 * second call throws.
 */
package com.nortafen.shop.foodbeverages.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortafen.shop.R;

public class CutOffTimeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CutOffTimeAdapter.ViewHolder target;

  @UiThread
  public CutOffTimeAdapter$ViewHolder_ViewBinding(CutOffTimeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The lookup fails with an exception if the row has no view with this id or the view is not a
    // TextView.
    target.txt = Utils.findRequiredViewAsType(source, R.id.txt, "field 'txt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CutOffTimeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt = null;
  }
}
