/*
 * Connects FoodPaymentActivity's fields to the views in its layout and forwards taps on four views
 * to onViewClicked. The constructor looks up each view by id, casts it and installs a click
 * listener. unbind clears the same fields and listeners, and it may run only once.
 */
package com.nortafen.shop.foodbeverages.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortafen.shop.R;

public class FoodPaymentActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private FoodPaymentActivity target;

  /**
   * These views are kept only so unbind can detach their click listeners.
   */
  private View viewNewMinusTvStart;
  private View viewPayLlAliPay;
  private View viewPayLlWx;
  private View viewPayBtnPay;

  @UiThread
  public FoodPaymentActivity_ViewBinding(FoodPaymentActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FoodPaymentActivity_ViewBinding(final FoodPaymentActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    // One lookup serves both the tvStart field and its click handler.
    view = Utils.findRequiredView(source, R.id.new_minus_tv_start, "field 'tvStart' and method 'onViewClicked'");
    target.tvStart = Utils.castView(view, R.id.new_minus_tv_start, "field 'tvStart'", TextView.class);
    viewNewMinusTvStart = view;
    // ButterKnife's debouncing listener drops a tap that follows another too closely, so a double
    // tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.pay_tv_money, "field 'tvPayMoney'", TextView.class);
    target.cbAliPay = Utils.findRequiredViewAsType(source, R.id.pay_cb_aliPay, "field 'cbAliPay'", CheckBox.class);
    target.cbWxPay = Utils.findRequiredViewAsType(source, R.id.pay_cb_wx, "field 'cbWxPay'", CheckBox.class);
    target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    // These rows are bound for clicks only, and no field receives them.
    view = Utils.findRequiredView(source, R.id.pay_ll_aliPay, "method 'onViewClicked'");
    viewPayLlAliPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_ll_wx, "method 'onViewClicked'");
    viewPayLlWx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_btn_pay, "method 'onViewClicked'");
    viewPayBtnPay = view;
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
    FoodPaymentActivity target = this.target;
    // A second call throws instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvStart = null;
    target.tvPayMoney = null;
    target.cbAliPay = null;
    target.cbWxPay = null;
    target.llTime = null;

    // Removing the listeners drops the anonymous classes that hold the activity.
    viewNewMinusTvStart.setOnClickListener(null);
    viewNewMinusTvStart = null;
    viewPayLlAliPay.setOnClickListener(null);
    viewPayLlAliPay = null;
    viewPayLlWx.setOnClickListener(null);
    viewPayLlWx = null;
    viewPayBtnPay.setOnClickListener(null);
    viewPayBtnPay = null;
  }
}
