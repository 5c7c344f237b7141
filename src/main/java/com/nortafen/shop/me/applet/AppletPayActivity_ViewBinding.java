/*
 * Connects AppletPayActivity's annotated fields to views in its layout and sends clicks on the
 * Alipay row, the WeChat row and the pay button to its onClick. The constructor fills the fields
 * and attaches the listeners. unbind reverses both and may run only once per binding.
 */
package com.nortafen.shop.me.applet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortafen.shop.R;

public class AppletPayActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs. Null afterwards marks the binding as cleared.
   */
  private AppletPayActivity target;

  /**
   * The clickable views are kept here so unbind can detach their listeners after the target's
   * fields are nulled.
   */
  private View payLlAliPayView;
  private View payLlWxView;
  private View payBtnPayView;

  @UiThread
  public AppletPayActivity_ViewBinding(AppletPayActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found by id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppletPayActivity_ViewBinding(final AppletPayActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws an exception naming the field when the id is missing or the view
    // has another type, instead of leaving the field null.
    target.days = Utils.findRequiredViewAsType(source, R.id.days, "field 'days'", TextView.class);
    target.payTvMoney = Utils.findRequiredViewAsType(source, R.id.pay_tv_money, "field 'payTvMoney'", TextView.class);
    target.payCbAliPay = Utils.findRequiredViewAsType(source, R.id.pay_cb_aliPay, "field 'payCbAliPay'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.pay_ll_aliPay, "field 'payLlAliPay' and method 'onClick'");
    target.payLlAliPay = Utils.castView(view, R.id.pay_ll_aliPay, "field 'payLlAliPay'", RelativeLayout.class);
    payLlAliPayView = view;
    // The debouncing listener suppresses rapid repeated taps before forwarding the click. All
    // three clickable views share onClick, which tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.payCbWx = Utils.findRequiredViewAsType(source, R.id.pay_cb_wx, "field 'payCbWx'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.pay_ll_wx, "field 'payLlWx' and method 'onClick'");
    target.payLlWx = Utils.castView(view, R.id.pay_ll_wx, "field 'payLlWx'", RelativeLayout.class);
    payLlWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_btn_pay, "field 'payBtnPay' and method 'onClick'");
    target.payBtnPay = Utils.castView(view, R.id.pay_btn_pay, "field 'payBtnPay'", Button.class);
    payBtnPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AppletPayActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.days = null;
    target.payTvMoney = null;
    target.payCbAliPay = null;
    target.payLlAliPay = null;
    target.payCbWx = null;
    target.payLlWx = null;
    target.payBtnPay = null;

    // Removing the listeners stops the views from keeping a reference to the activity.
    payLlAliPayView.setOnClickListener(null);
    payLlAliPayView = null;
    payLlWxView.setOnClickListener(null);
    payLlWxView = null;
    payBtnPayView.setOnClickListener(null);
    payBtnPayView = null;
  }
}
