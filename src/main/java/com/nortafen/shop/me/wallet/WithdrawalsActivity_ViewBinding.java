/*
 * Binds WithdrawalsActivity's five display and input fields to views under a source view. It wires
 * three clickable views (the bank row, the "all amount" text and the OK button) to the one
 * onViewClicked(View). The clicked view is passed along, so the activity's switch on its id
 * chooses the action. unbind() clears the fields and listeners, and a second call throws.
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

public class WithdrawalsActivity_ViewBinding implements Unbinder {
    private WithdrawalsActivity target;
    /**
     * There is one field for each clickable view, kept only so unbind() can detach its listener.
     */
    private View view2131298463;
    private View view2131298464;
    private View view2131298458;

    @UiThread
    public WithdrawalsActivity_ViewBinding(WithdrawalsActivity target) {
        // Searches from the window's decor view, so the activity's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WithdrawalsActivity_ViewBinding(final WithdrawalsActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails at once if the view is absent or has the wrong type.
        target.tvBankName = Utils.findRequiredViewAsType(source, R.id.withdrawals_tv_bank, "field 'tvBankName'", TextView.class);
        target.tvBankNumber = Utils.findRequiredViewAsType(source, R.id.withdrawals_tv_number, "field 'tvBankNumber'", TextView.class);
        target.etMoney = Utils.findRequiredViewAsType(source, R.id.withdrawals_et_price, "field 'etMoney'", EditText.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.withdrawals_tv_price, "field 'tvMoney'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.withdrawals_tv_time, "field 'tvTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.withdrawals_rl_bank, "method 'onViewClicked'");
        view2131298463 = view;
        // Rapid repeated taps are filtered before doClick, which helps avoid opening the next
        // screen twice from one burst of taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the tapped view on, because all three listeners share one handler that
                // branches on view.getId().
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.withdrawals_tv_all_price, "method 'onViewClicked'");
        view2131298464 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.withdrawals_btn_ok, "method 'onViewClicked'");
        view2131298458 = view;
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
        WithdrawalsActivity target = this.target;
        // this.target is nulled just below, so only the first call gets past this check.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvBankName = null;
        target.tvBankNumber = null;
        target.etMoney = null;
        target.tvMoney = null;
        target.tvTime = null;

        // Removing the listeners stops later taps from reaching the activity after the bindings
        // are cleared.
        view2131298463.setOnClickListener(null);
        view2131298463 = null;
        view2131298464.setOnClickListener(null);
        view2131298464 = null;
        view2131298458.setOnClickListener(null);
        view2131298458 = null;
    }
}
