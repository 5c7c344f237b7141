/*
 * Connects ForgetWalletPwd1Activity to its layout. It looks up the required views by id under a
 * source view and stores them in the activity's fields. Clicks on the code button and the next
 * button go to onViewClicked through DebouncingOnClickListener. The clicked views are also kept in
 * the two view fields so unbind can remove their listeners. unbind clears every field it set and
 * throws IllegalStateException when called a second time.
 */
package com.nortafen.shop.me.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortafen.shop.R;

public class ForgetWalletPwd1Activity_ViewBinding implements Unbinder {
  private ForgetWalletPwd1Activity target;

  private View view2131296745;

  private View view2131296748;

  @UiThread
  public ForgetWalletPwd1Activity_ViewBinding(ForgetWalletPwd1Activity target) {
    // Searches from the window's decor view, so the content layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetWalletPwd1Activity_ViewBinding(final ForgetWalletPwd1Activity target, View source) {
    this.target = target;

    View view;
    target.forgetWalletPwdEtPhone = Utils.findRequiredViewAsType(source, R.id.forget_wallet_pwd_et_phone, "field 'forgetWalletPwdEtPhone'", TextView.class);
    target.forgetWalletPwdEtCode = Utils.findRequiredViewAsType(source, R.id.forget_wallet_pwd_et_code, "field 'forgetWalletPwdEtCode'", EditText.class);
    // The code view is both a bound field and a click target, so it is found once as a plain View
    // and then cast to TextView.
    view = Utils.findRequiredView(source, R.id.forget_wallet_pwd_tv_code, "field 'forgetWalletPwdTvCode' and method 'onViewClicked'");
    target.forgetWalletPwdTvCode = Utils.castView(view, R.id.forget_wallet_pwd_tv_code, "field 'forgetWalletPwdTvCode'", TextView.class);
    view2131296748 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The next button is only a click target and has no activity field, so no cast is needed.
    view = Utils.findRequiredView(source, R.id.forget_wallet_pwd_btn_next, "method 'onViewClicked'");
    view2131296745 = view;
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
    ForgetWalletPwd1Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at the check above.
    this.target = null;

    target.forgetWalletPwdEtPhone = null;
    target.forgetWalletPwdEtCode = null;
    target.forgetWalletPwdTvCode = null;

    view2131296748.setOnClickListener(null);
    view2131296748 = null;
    view2131296745.setOnClickListener(null);
    view2131296745 = null;
  }
}
