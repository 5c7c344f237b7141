/*
 * Binds DateAdapter.ViewHolder's three view fields by id in the constructor and clears them in
 * unbind. Each lookup is required, so a layout without one of the ids fails when binding rather
 * than later. unbind works once; a second call throws because target is already null.
 */
package com.nortafen.shop.bean;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortafen.shop.R;

public class DateAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DateAdapter.ViewHolder target;

  @UiThread
  public DateAdapter$ViewHolder_ViewBinding(DateAdapter.ViewHolder target, View source) {
    this.target = target;

    target.startTime = Utils.findRequiredViewAsType(source, R.id.start_time, "field 'startTime'", TextView.class);
    target.endTime = Utils.findRequiredViewAsType(source, R.id.end_time, "field 'endTime'", TextView.class);
    target.reduce = Utils.findRequiredViewAsType(source, R.id.reduce, "field 'reduce'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DateAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.startTime = null;
    target.endTime = null;
    target.reduce = null;
  }
}
