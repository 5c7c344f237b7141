/*
 * Pulls the holder's text view and check box out of a row view by id and stores them in its
 * fields, then clears them again on unbind. Each lookup is required and typed, so a missing id or
 * a different view type under it makes construction throw.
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

public class HolidayAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HolidayAdapter.ViewHolder target;

  @UiThread
  public HolidayAdapter$ViewHolder_ViewBinding(HolidayAdapter.ViewHolder target, View source) {
    this.target = target;

    target.txt = Utils.findRequiredViewAsType(source, R.id.txt, "field 'txt'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.part_check, "field 'checkBox'", AppCompatCheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HolidayAdapter.ViewHolder target = this.target;
    // Target is null after the first unbind, so any second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt = null;
    target.checkBox = null;
  }
}
