/*
 * Connects UserMarginFragment to its inflated layout. The constructor looks up each bound field by
 * id, failing if a required view is missing or has the wrong type. It points the clicks of eight
 * views at onViewClicked through DebouncingOnClickListener. unbind reverses all of this: it clears
 * the fragment's fields, removes every listener and drops the target, so a second unbind throws.
 */
package com.nortafen.shop.me.margin.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortafen.shop.R;

public class UserMarginFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind. Setting it to null marks the bindings as cleared.
   */
  private UserMarginFragment target;

  /**
   * Each clickable view is kept here, including those with no fragment field, so unbind can remove
   * its listener.
   */
  private View payLlAliPayView;
  private View payLlWxView;
  private View tvAgreeView;
  private View tvAgree2View;
  private View payBtnPayView;
  private View tvAgree4View;
  private View tvAgree3View;
  private View userMarginPayBtnBackView;

  @UiThread
  public UserMarginFragment_ViewBinding(final UserMarginFragment target, View source) {
    this.target = target;

    // Reused as a temporary for each clickable lookup before it is cast or stored.
    View view;
    target.userMarginPayTvPrice = Utils.findRequiredViewAsType(source, R.id.user_margin_pay_tv_price, "field 'userMarginPayTvPrice'", TextView.class);
    target.payCbAliPay = Utils.findRequiredViewAsType(source, R.id.pay_cb_aliPay, "field 'payCbAliPay'", CheckBox.class);
    // The description string names the field and method, and appears in the error if the id is not
    // found.
    view = Utils.findRequiredView(source, R.id.pay_ll_aliPay, "field 'payLlAliPay' and method 'onViewClicked'");
    target.payLlAliPay = Utils.castView(view, R.id.pay_ll_aliPay, "field 'payLlAliPay'", LinearLayout.class);
    payLlAliPayView = view;
    // ButterKnife's debouncing listener ignores a further click until the main thread re-enables
    // clicks. Rapid double taps therefore do not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.payCbWx = Utils.findRequiredViewAsType(source, R.id.pay_cb_wx, "field 'payCbWx'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.pay_ll_wx, "field 'payLlWx' and method 'onViewClicked'");
    target.payLlWx = Utils.castView(view, R.id.pay_ll_wx, "field 'payLlWx'", LinearLayout.class);
    payLlWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.checkbox2 = Utils.findRequiredViewAsType(source, R.id.checkbox2, "field 'checkbox2'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_agree, "field 'tvAgree' and method 'onViewClicked'");
    target.tvAgree = Utils.castView(view, R.id.tv_agree, "field 'tvAgree'", TextView.class);
    tvAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agree2, "field 'tvAgree2' and method 'onViewClicked'");
    target.tvAgree2 = Utils.castView(view, R.id.tv_agree2, "field 'tvAgree2'", TextView.class);
    tvAgree2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.userMarginPayAll = Utils.findRequiredViewAsType(source, R.id.user_margin_pay_all, "field 'userMarginPayAll'", FrameLayout.class);
    target.userMarginPayBackTvPrice = Utils.findRequiredViewAsType(source, R.id.user_margin_pay_back_tv_price, "field 'userMarginPayBackTvPrice'", TextView.class);
    target.userMarginPayBackTv = Utils.findRequiredViewAsType(source, R.id.user_margin_pay_back_tv, "field 'userMarginPayBackTv'", TextView.class);
    target.userMarginPayBackAll = Utils.findRequiredViewAsType(source, R.id.user_margin_pay_back_all, "field 'userMarginPayBackAll'", FrameLayout.class);
    // pay_btn_pay has no fragment field, so only its view is kept, for unbind.
    view = Utils.findRequiredView(source, R.id.pay_btn_pay, "method 'onViewClicked'");
    payBtnPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agree4, "method 'onViewClicked'");
    tvAgree4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agree3, "method 'onViewClicked'");
    tvAgree3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_margin_pay_btn_back, "method 'onViewClicked'");
    userMarginPayBtnBackView = view;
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
    UserMarginFragment target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields releases its references to views that belong to a destroyed
    // layout.
    target.userMarginPayTvPrice = null;
    target.payCbAliPay = null;
    target.payLlAliPay = null;
    target.payCbWx = null;
    target.payLlWx = null;
    target.checkbox = null;
    target.checkbox2 = null;
    target.tvAgree = null;
    target.tvAgree2 = null;
    target.userMarginPayAll = null;
    target.userMarginPayBackTvPrice = null;
    target.userMarginPayBackTv = null;
    target.userMarginPayBackAll = null;

    // Each listener captures the target, so it is removed before the stored view reference is
    // dropped.
    payLlAliPayView.setOnClickListener(null);
    payLlAliPayView = null;
    payLlWxView.setOnClickListener(null);
    payLlWxView = null;
    tvAgreeView.setOnClickListener(null);
    tvAgreeView = null;
    tvAgree2View.setOnClickListener(null);
    tvAgree2View = null;
    payBtnPayView.setOnClickListener(null);
    payBtnPayView = null;
    tvAgree4View.setOnClickListener(null);
    tvAgree4View = null;
    tvAgree3View.setOnClickListener(null);
    tvAgree3View = null;
    userMarginPayBtnBackView.setOnClickListener(null);
    userMarginPayBtnBackView = null;
  }
}
