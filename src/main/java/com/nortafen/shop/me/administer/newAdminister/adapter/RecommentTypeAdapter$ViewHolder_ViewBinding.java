/*
 * Looks up the txt view of one RecommentTypeAdapter.ViewHolder in its row and sets it back to null
 * in unbind.
 */
package com.nortafen.shop.me.administer.newAdminister.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortafen.shop.R;

/**
 * Binds the single text view of a recomment_type_item row.
 */
public class RecommentTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RecommentTypeAdapter.ViewHolder target;

  @UiThread
  public RecommentTypeAdapter$ViewHolder_ViewBinding(RecommentTypeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // R.id.txt must be a TextView in recomment_type_item, or binding the row fails with an
    // exception naming field 'txt'.
    target.txt = Utils.findRequiredViewAsType(source, R.id.txt, "field 'txt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared first, so calling unbind twice throws.
    RecommentTypeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the holder's txt is null, so calling setText on it throws until the row is bound
    // again.
    target.txt = null;
  }
}
