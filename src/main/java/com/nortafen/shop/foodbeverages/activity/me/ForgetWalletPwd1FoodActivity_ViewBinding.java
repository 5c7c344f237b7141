/*
 * Binds ForgetWalletPwd1FoodActivity to its layout. The phone field, the code field and the code
 * button are looked up by id and assigned into the activity. Clicks on the code button and on the
 * next button both go to onViewClicked(View), which tells them apart by id. The two clickable
 * views are held in private fields so unbind can clear their listeners. Each lookup fails with the
 * quoted field or method name if the id is missing from the layout.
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

public class ForgetWalletPwd1FoodActivity_ViewBinding implements Unbinder {
    private ForgetWalletPwd1FoodActivity target;

    private View view7f0901ec;
    private View view7f0901e9;

    @UiThread
    public ForgetWalletPwd1FoodActivity_ViewBinding(ForgetWalletPwd1FoodActivity target) {
        // Searches from the decor view, which covers the whole window content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ForgetWalletPwd1FoodActivity_ViewBinding(final ForgetWalletPwd1FoodActivity target, View source) {
        this.target = target;

        View view;
        target.forgetWalletPwdEtPhone = Utils.findRequiredViewAsType(source, R.id.forget_wallet_pwd_et_phone, "field 'forgetWalletPwdEtPhone'", TextView.class);
        target.forgetWalletPwdEtCode = Utils.findRequiredViewAsType(source, R.id.forget_wallet_pwd_et_code, "field 'forgetWalletPwdEtCode'", EditText.class);
        // The code view is both a bound field and a click source, so it is found once and then
        // cast to TextView.
        view = Utils.findRequiredView(source, R.id.forget_wallet_pwd_tv_code, "field 'forgetWalletPwdTvCode' and method 'onViewClicked'");
        target.forgetWalletPwdTvCode = Utils.castView(view, R.id.forget_wallet_pwd_tv_code, "field 'forgetWalletPwdTvCode'", TextView.class);
        view7f0901ec = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.forget_wallet_pwd_btn_next, "method 'onViewClicked'");
        view7f0901e9 = view;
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
        ForgetWalletPwd1FoodActivity target = this.target;
        // Unbinding twice throws rather than clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.forgetWalletPwdEtPhone = null;
        target.forgetWalletPwdEtCode = null;
        target.forgetWalletPwdTvCode = null;

        view7f0901ec.setOnClickListener(null);
        view7f0901ec = null;
        view7f0901e9.setOnClickListener(null);
        view7f0901e9 = null;
    }
}
