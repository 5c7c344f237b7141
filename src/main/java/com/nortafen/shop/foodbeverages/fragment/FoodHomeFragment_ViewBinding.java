/*
 * Connects FoodHomeFragment's annotated view fields and its onViewClicked handler to views found
 * in a given root, and undoes this in unbind. The constructor looks up each id, casts the view to
 * the field's type, and throws if a view is missing or has another type. certification_failed is
 * both a field and a click source, so its view is stored for listener removal as well as assigned.
 * Clicks pass through DebouncingOnClickListener, which drops a click that arrives right after
 * another. unbind clears everything and can succeed only once.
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

public class FoodHomeFragment_ViewBinding implements Unbinder {
  private FoodHomeFragment target;

  /**
   * These two fields hold the click-source views so unbind can remove their listeners after the
   * fragment's fields are cleared.
   */
  private View view2131296534;

  private View view2131296804;

  @UiThread
  public FoodHomeFragment_ViewBinding(final FoodHomeFragment target, View source) {
    this.target = target;

    View view;
    target.rvList = Utils.findRequiredViewAsType(source, R.id.home_order_rv_list, "field 'rvList'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.home_order_refresh, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.unCertification = Utils.findRequiredViewAsType(source, R.id.un_certification, "field 'unCertification'", LinearLayout.class);
    target.certificating = Utils.findRequiredViewAsType(source, R.id.certificating, "field 'certificating'", LinearLayout.class);
    // The description string names both the field and the method, for use in the error message if
    // the id is missing.
    view = Utils.findRequiredView(source, R.id.certification_failed, "field 'certification_failed' and method 'onViewClicked'");
    target.certification_failed = Utils.castView(view, R.id.certification_failed, "field 'certification_failed'", LinearLayout.class);
    view2131296534 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // goto_certification is only a click source, so it is looked up without being stored in the
    // fragment.
    view = Utils.findRequiredView(source, R.id.goto_certification, "method 'onViewClicked'");
    view2131296804 = view;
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
    FoodHomeFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.mRefreshLayout = null;
    target.unCertification = null;
    target.certificating = null;
    target.certification_failed = null;

    view2131296534.setOnClickListener(null);
    view2131296534 = null;
    view2131296804.setOnClickListener(null);
    view2131296804 = null;
  }
}
