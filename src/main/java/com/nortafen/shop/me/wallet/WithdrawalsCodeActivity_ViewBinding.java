/*
 * Binds WithdrawalsCodeActivity's amount text, password input and two panels to views under a
 * source view. It routes taps on the confirm and finish buttons to the shared onViewClicked(View),
 * which branches on the tapped view's id. unbind() clears the fields and detaches both listeners,
 * and a second call throws.
 */
package com.nortafen.shop.me.wallet;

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

public class WithdrawalsCodeActivity_ViewBinding implements Unbinder {
    private WithdrawalsCodeActivity target;
    /**
     * These two fields are kept only so unbind() can remove the listeners from the confirm and
     * finish buttons.
     */
    private View view2131298433;
    private View view2131298459;

    @UiThread
    public WithdrawalsCodeActivity_ViewBinding(WithdrawalsCodeActivity target) {
        // Uses the window's decor view as the lookup root, so the activity must have set its
        // layout first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WithdrawalsCodeActivity_ViewBinding(final WithdrawalsCodeActivity target, View source) {
        this.target = target;

        View view;
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.wallet_code_tv_money, "field 'tvMoney'", TextView.class);
        // The password field must be a PasswordInputView, otherwise this typed lookup fails.
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.wallet_code_et_pwd, "field 'etPassword'", PasswordInputView.class);
        target.llLine = Utils.findRequiredViewAsType(source, R.id.withdrawals_code_lin_code, "field 'llLine'", LinearLayout.class);
        target.llOk = Utils.findRequiredViewAsType(source, R.id.withdrawals_code_lin_ok, "field 'llOk'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.wallet_code_btn_ok, "method 'onViewClicked'");
        view2131298433 = view;
        // Rapid repeated taps on confirm are filtered, so one burst sends at most one password
        // check and request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.withdrawals_code_btn_finish, "method 'onViewClicked'");
        view2131298459 = view;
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
        WithdrawalsCodeActivity target = this.target;
        // Reached only on a second call, because this.target is nulled during the first.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvMoney = null;
        target.etPassword = null;
        target.llLine = null;
        target.llOk = null;

        view2131298433.setOnClickListener(null);
        view2131298433 = null;
        view2131298459.setOnClickListener(null);
        view2131298459 = null;
    }
}
