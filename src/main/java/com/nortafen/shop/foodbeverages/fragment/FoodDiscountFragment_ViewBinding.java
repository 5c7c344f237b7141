/*
 * Binds FoodDiscountFragment's annotated view fields to views found by id in the inflated root and
 * routes four clickable views to its onViewClicked. The constructor does all lookups and listener
 * wiring at once. unbind later clears the same fields and listeners through references kept in
 * this object, and it can succeed only once.
 */
package com.nortafen.shop.foodbeverages.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortafen.shop.R;

public class FoodDiscountFragment_ViewBinding implements Unbinder {
  private FoodDiscountFragment target;

  /**
   * Views that got a click listener, kept so that unbind can remove those listeners after the
   * target's fields are cleared.
   */
  private View certificationFailedView;
  private View addDiscountView;
  private View addGoodsView;
  private View gotoCertificationView;

  @UiThread
  public FoodDiscountFragment_ViewBinding(final FoodDiscountFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from source or the view has a different type; the quoted text
    // names the field in that error.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.home_order_rv_list, "field 'rvList'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.home_order_refresh, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.unCertification = Utils.findRequiredViewAsType(source, R.id.un_certification, "field 'unCertification'", LinearLayout.class);
    target.certificating = Utils.findRequiredViewAsType(source, R.id.certificating, "field 'certificating'", LinearLayout.class);
    // Found and cast in two steps because this view is needed both as a field and as a listener
    // host, and the error text names both uses.
    view = Utils.findRequiredView(source, R.id.certification_failed, "field 'certification_failed' and method 'onViewClicked'");
    target.certification_failed = Utils.castView(view, R.id.certification_failed, "field 'certification_failed'", LinearLayout.class);
    certificationFailedView = view;
    // ButterKnife's debouncing listener ignores a click that arrives while an earlier click on a
    // bound view is still being debounced, so double taps do not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.add_discount, "field 'addDiscount' and method 'onViewClicked'");
    target.addDiscount = Utils.castView(view, R.id.add_discount, "field 'addDiscount'", Button.class);
    addDiscountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_goods, "field 'addGoods' and method 'onViewClicked'");
    target.addGoods = Utils.castView(view, R.id.add_goods, "field 'addGoods'", ImageView.class);
    addGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only a click target; the fragment has no field for it, so nothing is cast.
    view = Utils.findRequiredView(source, R.id.goto_certification, "method 'onViewClicked'");
    gotoCertificationView = view;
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
    // Nulling target first makes a second unbind call throw instead of clearing fields twice.
    FoodDiscountFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.mRefreshLayout = null;
    target.unCertification = null;
    target.certificating = null;
    target.certification_failed = null;
    target.llNodata = null;
    target.addDiscount = null;
    target.addGoods = null;

    // Listeners are removed so the views no longer hold the anonymous listeners that point back to
    // the fragment.
    certificationFailedView.setOnClickListener(null);
    certificationFailedView = null;
    addDiscountView.setOnClickListener(null);
    addDiscountView = null;
    addGoodsView.setOnClickListener(null);
    addGoodsView = null;
    gotoCertificationView.setOnClickListener(null);
    gotoCertificationView = null;
  }
}
