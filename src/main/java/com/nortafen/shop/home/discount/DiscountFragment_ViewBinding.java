/*
 * Connects DiscountFragment's annotated fields and its click handler to the views of an inflated
 * layout. The constructor looks up each id in source, casts the view and stores it in the
 * fragment. Four views also get a debounced listener that calls onViewClicked. Those clickable
 * views are kept so that unbind can remove their listeners and null every field.
 */
package com.nortafen.shop.home.discount;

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

public class DiscountFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the binding as cleared.
   */
  private DiscountFragment target;

  private View certificationFailedView;

  private View addDiscountView;

  private View addGoodsView;

  private View gotoCertificationView;

  @UiThread
  public DiscountFragment_ViewBinding(final DiscountFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing in source; the quoted text names the member in that error.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.home_order_rv_list, "field 'rvList'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.home_order_refresh, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.unCertification = Utils.findRequiredViewAsType(source, R.id.un_certification, "field 'unCertification'", LinearLayout.class);
    target.certificating = Utils.findRequiredViewAsType(source, R.id.certificating, "field 'certificating'", LinearLayout.class);
    // One lookup serves both the field and the click handler, and castView then checks the view's
    // type.
    view = Utils.findRequiredView(source, R.id.certification_failed, "field 'certification_failed' and method 'onViewClicked'");
    target.certification_failed = Utils.castView(view, R.id.certification_failed, "field 'certification_failed'", LinearLayout.class);
    certificationFailedView = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // quick double tap triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.add_discount, "field 'addDiscount' and method 'onViewClicked'");
    target.addDiscount = Utils.castView(view, R.id.add_discount, "field 'addDiscount'", Button.class);
    addDiscountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_goods, "field 'addGoods' and method 'onViewClicked'");
    target.addGoods = Utils.castView(view, R.id.add_goods, "field 'addGoods'", ImageView.class);
    addGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // This view has no field, only the click handler, so only its listener is kept for unbind.
    view = Utils.findRequiredView(source, R.id.goto_certification, "method 'onViewClicked'");
    gotoCertificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscountFragment target = this.target;
    // A second unbind throws instead of clearing twice.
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

    // Listeners are removed so these views stop holding the fragment through their anonymous
    // handlers.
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
