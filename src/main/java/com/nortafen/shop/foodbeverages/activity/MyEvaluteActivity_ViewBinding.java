/*
 * Binds MyEvaluteActivity's recycle and swip fields to their layout views and clears them again.
 * The one-argument constructor searches the window's decor view, so it needs the content view to
 * be set first. unbind() may run once; a second call throws IllegalStateException.
 */
package com.nortafen.shop.foodbeverages.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortafen.shop.R;

public class MyEvaluteActivity_ViewBinding implements Unbinder {
  private MyEvaluteActivity target;

  @UiThread
  public MyEvaluteActivity_ViewBinding(MyEvaluteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyEvaluteActivity_ViewBinding(MyEvaluteActivity target, View source) {
    this.target = target;

    // Each lookup fails at once if its id is missing under source or the view is not of the
    // expected type.
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.swip = Utils.findRequiredViewAsType(source, R.id.swip, "field 'swip'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied before the field is cleared, so both view fields can still be nulled on
    // the activity.
    MyEvaluteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle = null;
    target.swip = null;
  }
}
