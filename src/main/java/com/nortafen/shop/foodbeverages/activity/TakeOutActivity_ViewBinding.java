/*
 * Binds TakeOutActivity's RecyclerView, SwipeRefreshLayout and no-data LinearLayout by id. Clicks
 * on the add-food view go to onViewClicked through a debouncing listener. unbind nulls those three
 * fields, detaches the click listener and throws if called again.
 */
package com.nortafen.shop.foodbeverages.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortafen.shop.R;

public class TakeOutActivity_ViewBinding implements Unbinder {
  private TakeOutActivity target;

  private View view2131296368;

  @UiThread
  public TakeOutActivity_ViewBinding(TakeOutActivity target) {
    // Looks up the ids under the window's decor view when no source view is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TakeOutActivity_ViewBinding(final TakeOutActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id or a view of another type fails here, during binding.
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.swip = Utils.findRequiredViewAsType(source, R.id.swip, "field 'swip'", SwipeRefreshLayout.class);
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.add_foods, "method 'onViewClicked'");
    // Stored so unbind can remove the listener from this exact view.
    view2131296368 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TakeOutActivity target = this.target;
    // target is nulled right after this check, making a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle = null;
    target.swip = null;
    target.llNodata = null;

    view2131296368.setOnClickListener(null);
    view2131296368 = null;
  }
}
