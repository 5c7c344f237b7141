/*
 * Connects AdvertisingPayActivity's annotated fields and click handler to views found in a source
 * view, and undoes that in unbind. The constructor looks up every required view by id, assigns the
 * typed views to the activity's fields, and routes clicks from four views to the activity's
 * onViewClicked. References to the clicked views are kept in this object so unbind can detach
 * their listeners. unbind may run only once per binding and clears both the activity's fields and
 * these references.
 */
package com.nortafen.shop.me.advertising.advertisingPay;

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

public class AdvertisingPayActivity_ViewBinding implements Unbinder {
  private AdvertisingPayActivity target;

  private View viewStart;
  private View viewAliPay;
  private View viewWx;
  private View viewPay;

  @UiThread
  public AdvertisingPayActivity_ViewBinding(AdvertisingPayActivity target) {
    // With only the activity given, its window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdvertisingPayActivity_ViewBinding(final AdvertisingPayActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired calls fail with an exception naming the quoted field or method when an id
    // is missing or of another type. A layout without one of these views cannot be bound.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.new_minus_tv_start, "field 'tvStart' and method 'onViewClicked'");
    target.tvStart = Utils.castView(view, R.id.new_minus_tv_start, "field 'tvStart'", TextView.class);
    viewStart = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a double
    // tap on the start or pay controls calls onViewClicked only once.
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
    // These two payment rows and the pay button are kept only for their click handling; no
    // activity field receives them.
    view = Utils.findRequiredView(source, R.id.pay_ll_aliPay, "method 'onViewClicked'");
    viewAliPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_ll_wx, "method 'onViewClicked'");
    viewWx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_btn_pay, "method 'onViewClicked'");
    viewPay = view;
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
    // target is cleared before the fields are nulled, so a second unbind call hits the null check
    // and throws instead of running twice.
    AdvertisingPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvStart = null;
    target.tvPayMoney = null;
    target.cbAliPay = null;
    target.cbWxPay = null;
    target.llTime = null;

    // Listeners are detached from the kept views so that no click can reach the activity after
    // unbinding.
    viewStart.setOnClickListener(null);
    viewStart = null;
    viewAliPay.setOnClickListener(null);
    viewAliPay = null;
    viewWx.setOnClickListener(null);
    viewWx = null;
    viewPay.setOnClickListener(null);
    viewPay = null;
  }
}
