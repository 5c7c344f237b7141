/*
 * Binds a WeekAdapter.ViewHolder to its row view. The constructor looks up the text view and the
 * checkbox by id and stores them in the holder's fields, and unbind clears them again.
 */
package com.nortafen.shop.foodbeverages.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortafen.shop.R;

public class WeekAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WeekAdapter.ViewHolder target;

  @UiThread
  public WeekAdapter$ViewHolder_ViewBinding(WeekAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name appears in that error.
    target.txt = Utils.findRequiredViewAsType(source, R.id.txt, "field 'txt'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.part_check, "field 'checkBox'", AppCompatCheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeekAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt = null;
    target.checkBox = null;
  }
}
