/*
 * Binds WithdrawalsCodeFoodActivity's amount text, password input and two panels to its fields,
 * and sends clicks on the confirm and finish buttons to onViewClicked. The constructor finds each
 * view by resource id. unbind() clears the fields, removes both listeners and throws if called
 * again.
 */
package com.nortafen.shop.foodbeverages.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortafen.shop.R;
import com.nortafen.shop.utils.PasswordInputView;

public class WithdrawalsCodeFoodActivity_ViewBinding implements Unbinder {
  private WithdrawalsCodeFoodActivity target;

  /**
   * This field and the next keep the two buttons whose listeners unbind() removes; neither button
   * has a field in the activity.
   */
  private View view7f090708;

  private View view7f09070a;

  @UiThread
  public WithdrawalsCodeFoodActivity_ViewBinding(WithdrawalsCodeFoodActivity target) {
    // Searches the decor view, so the activity must already have set its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawalsCodeFoodActivity_ViewBinding(final WithdrawalsCodeFoodActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.wallet_code_tv_money, "field 'tvMoney'", TextView.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.wallet_code_et_pwd, "field 'etPassword'", PasswordInputView.class);
    target.llLine = Utils.findRequiredViewAsType(source, R.id.withdrawals_code_lin_code, "field 'llLine'", LinearLayout.class);
    target.llOk = Utils.findRequiredViewAsType(source, R.id.withdrawals_code_lin_ok, "field 'llOk'", LinearLayout.class);
    // Both buttons route to the same onViewClicked, which branches on the view id.
    view = Utils.findRequiredView(source, R.id.wallet_code_btn_ok, "method 'onViewClicked'");
    view7f090708 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.withdrawals_code_btn_finish, "method 'onViewClicked'");
    view7f09070a = view;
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
    // The target is cleared first, so a second unbind fails the null check.
    WithdrawalsCodeFoodActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoney = null;
    target.etPassword = null;
    target.llLine = null;
    target.llOk = null;

    // Removing the listeners drops the anonymous objects that reference the activity.
    view7f090708.setOnClickListener(null);
    view7f090708 = null;
    view7f09070a.setOnClickListener(null);
    view7f09070a = null;
  }
}
