/*
 * Binds ShopTimeActivity's two time TextViews and attaches debounced click listeners to them and
 * to the push view. Each listener forwards the clicked view to onViewClicked, whose switch on view
 * id tells them apart. The three clicked views are kept in fields so unbind can detach their
 * listeners and drop them. A second unbind throws.
 */
package com.nortafen.shop.foodbeverages.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortafen.shop.R;

public class ShopTimeActivity_ViewBinding implements Unbinder {
  private ShopTimeActivity target;

  private View view2131296402;

  private View view2131296404;

  private View view2131296408;

  @UiThread
  public ShopTimeActivity_ViewBinding(ShopTimeActivity target) {
    // With no source given, views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopTimeActivity_ViewBinding(final ShopTimeActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click binding. castView then checks that the view
    // really is a TextView before assigning it.
    view = Utils.findRequiredView(source, R.id.address_et_am, "field 'addressEtAm' and method 'onViewClicked'");
    target.addressEtAm = Utils.castView(view, R.id.address_et_am, "field 'addressEtAm'", TextView.class);
    view2131296402 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view p0 is passed through so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.address_et_pm, "field 'addressEtPm' and method 'onViewClicked'");
    target.addressEtPm = Utils.castView(view, R.id.address_et_pm, "field 'addressEtPm'", TextView.class);
    view2131296404 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The push view is only a click target, so it is kept here for unbind but never stored on the
    // activity.
    view = Utils.findRequiredView(source, R.id.address_tv_push, "method 'onViewClicked'");
    view2131296408 = view;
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
    ShopTimeActivity target = this.target;
    // Clearing target right after this check makes any repeated unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addressEtAm = null;
    target.addressEtPm = null;

    // Each stored view gets its listener removed before the reference is dropped, so no listener
    // keeps the activity reachable.
    view2131296402.setOnClickListener(null);
    view2131296402 = null;
    view2131296404.setOnClickListener(null);
    view2131296404 = null;
    view2131296408.setOnClickListener(null);
    view2131296408 = null;
  }
}
