/*
 * Connects FoodWaitOrderFragment's five view fields to views found in a given root and sends
 * goto_certification clicks, with debouncing, to the fragment's no-argument onViewClicked. Every
 * lookup is required and throws if the id is missing or the view has another type. Unlike the home
 * fragment's binding, certification_failed is only assigned here and gets no listener. unbind
 * nulls the fields, removes the one listener, and throws if called after the bindings are already
 * cleared.
 */
package com.nortafen.shop.foodbeverages.fragment;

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

public class FoodWaitOrderFragment_ViewBinding implements Unbinder {
  private FoodWaitOrderFragment target;

  private View view2131296804;

  @UiThread
  public FoodWaitOrderFragment_ViewBinding(final FoodWaitOrderFragment target, View source) {
    this.target = target;

    View view;
    target.rvList = Utils.findRequiredViewAsType(source, R.id.home_order_rv_list, "field 'rvList'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.home_order_refresh, "field 'refresh'", SwipeRefreshLayout.class);
    target.unCertification = Utils.findRequiredViewAsType(source, R.id.un_certification, "field 'unCertification'", LinearLayout.class);
    target.certificating = Utils.findRequiredViewAsType(source, R.id.certificating, "field 'certificating'", LinearLayout.class);
    target.certification_failed = Utils.findRequiredViewAsType(source, R.id.certification_failed, "field 'certification_failed'", LinearLayout.class);
    // The clicked view is not passed on, because the handler takes no parameters.
    view = Utils.findRequiredView(source, R.id.goto_certification, "method 'onViewClicked'");
    view2131296804 = view;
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
    FoodWaitOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.refresh = null;
    target.unCertification = null;
    target.certificating = null;
    target.certification_failed = null;

    view2131296804.setOnClickListener(null);
    view2131296804 = null;
  }
}
