/*
 * Connects the activity's annotated fields and click handler to the views of its window, and
 * undoes those links on unbind. The one-argument constructor uses the decor view as the root. Each
 * lookup is required, so a missing id or wrong view type fails during construction. The confirm
 * button gets a debouncing listener that forwards to onViewClicked, and that button is kept so
 * unbind can detach the listener.
 */
package com.nortafen.shop.foodbeverages.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortafen.shop.R;

public class WalletPwdFoodActivity_ViewBinding implements Unbinder {
  private WalletPwdFoodActivity target;

  /**
   * Holds the confirm button only so unbind can clear its click listener.
   */
  private View view2131298431;

  @UiThread
  public WalletPwdFoodActivity_ViewBinding(WalletPwdFoodActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletPwdFoodActivity_ViewBinding(final WalletPwdFoodActivity target,
      View source) {
    this.target = target;

    View view;
    target.walletTvTitle = Utils.findRequiredViewAsType(source, R.id.wallet_tv_title, "field 'walletTvTitle'", TextView.class);
    target.walletEtPwd = Utils.findRequiredViewAsType(source, R.id.wallet_et_pwd, "field 'walletEtPwd'", EditText.class);
    target.walletCheckbox = Utils.findRequiredViewAsType(source, R.id.wallet_checkbox, "field 'walletCheckbox'", CheckBox.class);
    target.walletEtPwd2 = Utils.findRequiredViewAsType(source, R.id.wallet_et_pwd2, "field 'walletEtPwd2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.wallet_btn_ok, "method 'onViewClicked'");
    view2131298431 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletPwdFoodActivity target = this.target;
    // Unbind works once: target is cleared first, so a second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.walletTvTitle = null;
    target.walletEtPwd = null;
    target.walletCheckbox = null;
    target.walletEtPwd2 = null;

    view2131298431.setOnClickListener(null);
    view2131298431 = null;
  }
}
