/*
 * Binds ForgetWalletPwd2FoodActivity to its layout. Both password fields, the checkbox and the
 * confirm button are found by id and assigned into the activity, and clicks on the confirm button
 * call the no-argument onViewClicked(). Only the button is kept in a private field, because it is
 * the one view whose listener unbind must remove.
 */
package com.nortafen.shop.foodbeverages.activity.me;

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

public class ForgetWalletPwd2FoodActivity_ViewBinding implements Unbinder {
    private ForgetWalletPwd2FoodActivity target;

    private View view7f0901e5;

    @UiThread
    public ForgetWalletPwd2FoodActivity_ViewBinding(ForgetWalletPwd2FoodActivity target) {
        // Uses the decor view so the lookups cover the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ForgetWalletPwd2FoodActivity_ViewBinding(final ForgetWalletPwd2FoodActivity target, View source) {
        this.target = target;

        View view;
        target.forgetWalletPwd2EtPwd = Utils.findRequiredViewAsType(source, R.id.forget_wallet_pwd2_et_pwd, "field 'forgetWalletPwd2EtPwd'", EditText.class);
        target.forgetWalletPwd2EtPwd2 = Utils.findRequiredViewAsType(source, R.id.forget_wallet_pwd2_et_pwd2, "field 'forgetWalletPwd2EtPwd2'", EditText.class);
        target.forgetWalletPwd2Checkbox = Utils.findRequiredViewAsType(source, R.id.forget_wallet_pwd2_checkbox, "field 'forgetWalletPwd2Checkbox'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.forget_wallet_pwd2_btn_ok, "field 'forgetWalletPwd2BtnOk' and method 'onViewClicked'");
        target.forgetWalletPwd2BtnOk = Utils.castView(view, R.id.forget_wallet_pwd2_btn_ok, "field 'forgetWalletPwd2BtnOk'", Button.class);
        view7f0901e5 = view;
        // The debouncing listener ignores further clicks until its re-enable runnable, posted to
        // the main thread, has run.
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
        ForgetWalletPwd2FoodActivity target = this.target;
        // Clearing target first means any second unbind call hits this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.forgetWalletPwd2EtPwd = null;
        target.forgetWalletPwd2EtPwd2 = null;
        target.forgetWalletPwd2Checkbox = null;
        target.forgetWalletPwd2BtnOk = null;

        view7f0901e5.setOnClickListener(null);
        view7f0901e5 = null;
    }
}
