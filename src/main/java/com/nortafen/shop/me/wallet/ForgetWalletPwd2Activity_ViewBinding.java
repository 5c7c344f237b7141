/*
 * Binds ForgetWalletPwd2Activity's two password fields, checkbox and confirm button by id under a
 * source view. Debounced clicks on the button go to the no-argument onViewClicked. The button view
 * is kept in view2131296741 so unbind can remove its listener after clearing the activity fields.
 * A second unbind throws IllegalStateException.
 */
package com.nortafen.shop.me.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortafen.shop.R;

public class ForgetWalletPwd2Activity_ViewBinding implements Unbinder {
  private ForgetWalletPwd2Activity target;

  private View view2131296741;

  @UiThread
  public ForgetWalletPwd2Activity_ViewBinding(ForgetWalletPwd2Activity target) {
    // Uses the window's decor view as the search root, which relies on setContentView having run
    // before binding, as it does in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetWalletPwd2Activity_ViewBinding(final ForgetWalletPwd2Activity target,
      View source) {
    this.target = target;

    View view;
    target.forgetWalletPwd2EtPwd = Utils.findRequiredViewAsType(source, R.id.forget_wallet_pwd2_et_pwd, "field 'forgetWalletPwd2EtPwd'", EditText.class);
    target.forgetWalletPwd2EtPwd2 = Utils.findRequiredViewAsType(source, R.id.forget_wallet_pwd2_et_pwd2, "field 'forgetWalletPwd2EtPwd2'", EditText.class);
    target.forgetWalletPwd2Checkbox = Utils.findRequiredViewAsType(source, R.id.forget_wallet_pwd2_checkbox, "field 'forgetWalletPwd2Checkbox'", CheckBox.class);
    // The button is both a bound field and the click target, so it is found as a View and then
    // cast to Button.
    view = Utils.findRequiredView(source, R.id.forget_wallet_pwd2_btn_ok, "field 'forgetWalletPwd2BtnOk' and method 'onViewClicked'");
    target.forgetWalletPwd2BtnOk = Utils.castView(view, R.id.forget_wallet_pwd2_btn_ok, "field 'forgetWalletPwd2BtnOk'", Button.class);
    view2131296741 = view;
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
    ForgetWalletPwd2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields makes a repeated call fail at the check above.
    this.target = null;

    target.forgetWalletPwd2EtPwd = null;
    target.forgetWalletPwd2EtPwd2 = null;
    target.forgetWalletPwd2Checkbox = null;
    target.forgetWalletPwd2BtnOk = null;

    view2131296741.setOnClickListener(null);
    view2131296741 = null;
  }
}
