/*
 * Finds the start time and end time text views and the reduce image view in a PartConsumeAdapter
 * row by id, stores them in the holder, and clears them on unbind. A missing id or a wrong view
 * type makes construction throw, and so does a second unbind.
 */
package com.nortafen.shop.foodbeverages.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortafen.shop.R;

public class PartConsumeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PartConsumeAdapter.ViewHolder target;

  @UiThread
  public PartConsumeAdapter$ViewHolder_ViewBinding(PartConsumeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.startTime = Utils.findRequiredViewAsType(source, R.id.start_time, "field 'startTime'", TextView.class);
    target.endTime = Utils.findRequiredViewAsType(source, R.id.end_time, "field 'endTime'", TextView.class);
    target.reduce = Utils.findRequiredViewAsType(source, R.id.reduce, "field 'reduce'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartConsumeAdapter.ViewHolder target = this.target;
    // Null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.startTime = null;
    target.endTime = null;
    target.reduce = null;
  }
}
