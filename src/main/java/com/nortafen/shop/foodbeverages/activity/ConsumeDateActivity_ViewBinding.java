/*
 * Connects ConsumeDateActivity to its layout: finds the date list, sends add and save clicks to
 * onViewClicked, and releases everything on unbind.
 */
package com.nortafen.shop.foodbeverages.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortafen.shop.R;

public class ConsumeDateActivity_ViewBinding implements Unbinder {
  private ConsumeDateActivity target;

  private View addView;

  private View saveView;

  @UiThread
  public ConsumeDateActivity_ViewBinding(ConsumeDateActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConsumeDateActivity_ViewBinding(final ConsumeDateActivity
                                             target, View source) {
    this.target = target;

    View view;
          // Throws if the layout lacks this id or the view is not a RecyclerView, naming the field
          // in the message.
          target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
          view = Utils.findRequiredView(source, R.id.add, "method 'onViewClicked'");
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
        // Both buttons share one handler, which tells them apart by view id.
        view = Utils.findRequiredView(source, R.id.save, "method 'onViewClicked'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsumeDateActivity target = this.target;
    // A second unbind throws because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

          target.recycle = null;

    // Removing the listeners drops their references to the activity.
    addView.setOnClickListener(null);
    addView = null;
        saveView.setOnClickListener(null);
    saveView = null;
  }
}
