/*
 * Connects WithdrawalsFoodActivity's view fields and click handler to its layout. The constructor
 * looks up five views by id into the activity's fields. It gives each of three clickable views a
 * debouncing listener that forwards to onViewClicked, and keeps those views so unbind can detach
 * them. unbind clears all of this and may run only once per binding.
 */
package com.nortafen.shop.foodbeverages.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortafen.shop.R;

public class WithdrawalsFoodActivity_ViewBinding implements Unbinder {
  private WithdrawalsFoodActivity target;

  private View viewRlBank;
  private View viewTvAllPrice;
  private View viewBtnOk;

  @UiThread
  public WithdrawalsFoodActivity_ViewBinding(WithdrawalsFoodActivity target) {
    // The one-argument form searches the activity's whole window, through its decor view, for
    // every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawalsFoodActivity_ViewBinding(final WithdrawalsFoodActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails, naming the quoted field, if an id is missing or has another
    // view type.
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.withdrawals_tv_bank, "field 'tvBankName'", TextView.class);
    target.tvBankNumber = Utils.findRequiredViewAsType(source, R.id.withdrawals_tv_number, "field 'tvBankNumber'", TextView.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.withdrawals_et_price, "field 'etMoney'", EditText.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.withdrawals_tv_price, "field 'tvMoney'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.withdrawals_tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.withdrawals_rl_bank, "method 'onViewClicked'");
    viewRlBank = view;
    // The debouncing listener drops a click that comes before the previous one has finished, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.withdrawals_tv_all_price, "method 'onViewClicked'");
    viewTvAllPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.withdrawals_btn_ok, "method 'onViewClicked'");
    viewBtnOk = view;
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
    WithdrawalsFoodActivity target = this.target;
    // target doubles as the bound flag, so a second unbind throws instead of touching views that
    // were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBankName = null;
    target.tvBankNumber = null;
    target.etMoney = null;
    target.tvMoney = null;
    target.tvTime = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listener classes.
    viewRlBank.setOnClickListener(null);
    viewRlBank = null;
    viewTvAllPrice.setOnClickListener(null);
    viewTvAllPrice = null;
    viewBtnOk.setOnClickListener(null);
    viewBtnOk = null;
  }
}
