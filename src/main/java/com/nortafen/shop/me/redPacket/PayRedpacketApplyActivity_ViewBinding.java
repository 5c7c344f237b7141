/*
 * Wires PayRedpacketApplyActivity's seven view fields to the layout and routes clicks on the
 * Alipay row, the WeChat row and the pay button to its onClick. The one-argument constructor
 * searches the window's decor view. The two-argument one looks up each id under the given root and
 * keeps the clickable views, so unbind can detach their listeners and null every field.
 */
package com.nortafen.shop.me.redPacket;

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

public class PayRedpacketApplyActivity_ViewBinding implements Unbinder {
  private PayRedpacketApplyActivity target;

  /**
   * Kept only so unbind can remove the click listener set on this row; the same holds for the two
   * view fields below.
   */
  private View view2131297607;

  private View view2131297608;

  private View view2131297604;

  @UiThread
  public PayRedpacketApplyActivity_ViewBinding(PayRedpacketApplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayRedpacketApplyActivity_ViewBinding(final PayRedpacketApplyActivity target, View source) {
    this.target = target;

    View view;
    target.days = Utils.findRequiredViewAsType(source, R.id.days, "field 'days'", TextView.class);
    target.payTvMoney = Utils.findRequiredViewAsType(source, R.id.pay_tv_money, "field 'payTvMoney'", TextView.class);
    target.payCbAliPay = Utils.findRequiredViewAsType(source, R.id.pay_cb_aliPay, "field 'payCbAliPay'", CheckBox.class);
    // The required lookups throw if the layout lacks the id, so a renamed view fails at bind time
    // rather than showing up later as a null field.
    view = Utils.findRequiredView(source, R.id.pay_ll_aliPay, "field 'payLlAliPay' and method 'onClick'");
    target.payLlAliPay = Utils.castView(view, R.id.pay_ll_aliPay, "field 'payLlAliPay'", RelativeLayout.class);
    view2131297607 = view;
    // Passes the clicked view itself, because onClick picks its branch from view.getId(); the
    // debouncing listener also filters out rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.payCbWx = Utils.findRequiredViewAsType(source, R.id.pay_cb_wx, "field 'payCbWx'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.pay_ll_wx, "field 'payLlWx' and method 'onClick'");
    target.payLlWx = Utils.castView(view, R.id.pay_ll_wx, "field 'payLlWx'", RelativeLayout.class);
    view2131297608 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_btn_pay, "field 'payBtnPay' and method 'onClick'");
    target.payBtnPay = Utils.castView(view, R.id.pay_btn_pay, "field 'payBtnPay'", Button.class);
    view2131297604 = view;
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
    PayRedpacketApplyActivity target = this.target;
    // target is cleared just below, so a second unbind call reaches this check and throws instead
    // of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.days = null;
    target.payTvMoney = null;
    target.payCbAliPay = null;
    target.payLlAliPay = null;
    target.payCbWx = null;
    target.payLlWx = null;
    target.payBtnPay = null;

    view2131297607.setOnClickListener(null);
    view2131297607 = null;
    view2131297608.setOnClickListener(null);
    view2131297608 = null;
    view2131297604.setOnClickListener(null);
    view2131297604 = null;
  }
}
