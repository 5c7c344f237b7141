/*
 * Binds SelectPaymentActivity's annotated fields and click handler in the ButterKnife style. The
 * constructor looks up each view by id in the source view, assigns it to the activity and wires
 * the three clickable views to target.onClick. unbind reverses this by nulling the fields and
 * detaching the listeners. unbind may run once; a second call throws IllegalStateException.
 */
package com.nortafen.shop.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortafen.shop.R;

public class SelectPaymentActivity_ViewBinding implements Unbinder {
    private SelectPaymentActivity target;

    /**
     * Each keeps a clickable view so unbind can remove its listener.
     */
    private View view2131297607;
    private View view2131297608;
    private View view2131297604;

    @UiThread
    public SelectPaymentActivity_ViewBinding(SelectPaymentActivity target) {
        // Without an explicit source, views are found in the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectPaymentActivity_ViewBinding(final SelectPaymentActivity target, View source) {
        this.target = target;

        View view;
        // A "required" lookup fails with an exception naming the field from the description text
        // if the id is absent or has another type.
        target.days = Utils.findRequiredViewAsType(source, R.id.days, "field 'days'", TextView.class);
        target.payTvMoney = Utils.findRequiredViewAsType(source, R.id.pay_tv_money, "field 'payTvMoney'", TextView.class);
        target.payCbAliPay = Utils.findRequiredViewAsType(source, R.id.pay_cb_aliPay, "field 'payCbAliPay'", CheckBox.class);
        // The view is looked up and cast separately so the same object gets both the field and the
        // listener.
        view = Utils.findRequiredView(source, R.id.pay_ll_aliPay, "field 'payLlAliPay' and method 'onClick'");
        target.payLlAliPay = Utils.castView(view, R.id.pay_ll_aliPay, "field 'payLlAliPay'", RelativeLayout.class);
        view2131297607 = view;
        // ButterKnife's debouncing listener drops rapid repeat clicks, then passes the clicked
        // view to onClick, whose id switch picks the action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.payCbWx = Utils.findRequiredViewAsType(source, R.id.pay_cb_wx, "field 'payCbWx'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.pay_ll_wx, "field 'payLlWx' and method 'onClick'");
        target.payLlWx = Utils.castView(view, R.id.pay_ll_wx, "field 'payLlWx'", RelativeLayout.class);
        view2131297608 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.pay_btn_pay, "field 'payBtnPay' and method 'onClick'");
        target.payBtnPay = Utils.castView(view, R.id.pay_btn_pay, "field 'payBtnPay'", Button.class);
        view2131297604 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.paymentInfo = Utils.findRequiredViewAsType(source, R.id.payment_info, "field 'paymentInfo'", RelativeLayout.class);
        target.paymentText = Utils.findRequiredViewAsType(source, R.id.payment_text, "field 'paymentText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectPaymentActivity target = this.target;
        // A null target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the activity drop its view references.
        target.days = null;
        target.payTvMoney = null;
        target.payCbAliPay = null;
        target.payLlAliPay = null;
        target.payCbWx = null;
        target.payLlWx = null;
        target.payBtnPay = null;
        target.paymentInfo = null;
        target.paymentText = null;

        // Removing the listeners stops the views from holding the activity through the anonymous
        // classes.
        view2131297607.setOnClickListener(null);
        view2131297607 = null;
        view2131297608.setOnClickListener(null);
        view2131297608 = null;
        view2131297604.setOnClickListener(null);
        view2131297604 = null;
    }
}
