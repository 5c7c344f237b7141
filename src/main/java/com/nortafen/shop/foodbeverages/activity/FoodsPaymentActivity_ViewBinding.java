/*
 * Binds FoodsPaymentActivity's views by id from a root view and routes clicks on four views to its
 * onViewClicked. The constructor looks up each view, assigns the activity's fields and attaches
 * debouncing click listeners, keeping the clicked views in fields. unbind nulls the activity's
 * fields and detaches those listeners. It may run only once, because a second call throws.
 */
package com.nortafen.shop.foodbeverages.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortafen.shop.R;

public class FoodsPaymentActivity_ViewBinding implements Unbinder {
    private FoodsPaymentActivity target;

    /**
     * These four fields hold the views that got click listeners, so unbind can detach them.
     */
    private View view2131297477;
    private View view2131297607;
    private View view2131297608;
    private View view2131297604;

    @UiThread
    public FoodsPaymentActivity_ViewBinding(FoodsPaymentActivity target) {
        // The one-argument form uses the window's decor view as the root for every id lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FoodsPaymentActivity_ViewBinding(final FoodsPaymentActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup fails with an exception if the id is absent or the view has another
        // type. Nothing is left half-bound silently.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
        // One lookup serves both the tvStart field and the click listener on the same view.
        view = Utils.findRequiredView(source, R.id.new_minus_tv_start, "field 'tvStart' and method 'onViewClicked'");
        target.tvStart = Utils.castView(view, R.id.new_minus_tv_start, "field 'tvStart'", TextView.class);
        view2131297477 = view;
        // DebouncingOnClickListener filters rapid repeat clicks before calling onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.pay_tv_money, "field 'tvPayMoney'", TextView.class);
        target.cbAliPay = Utils.findRequiredViewAsType(source, R.id.pay_cb_aliPay, "field 'cbAliPay'", CheckBox.class);
        target.cbWxPay = Utils.findRequiredViewAsType(source, R.id.pay_cb_wx, "field 'cbWxPay'", CheckBox.class);
        target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
        // The two payment rows and the pay button get only a click listener and no field in the
        // activity.
        view = Utils.findRequiredView(source, R.id.pay_ll_aliPay, "method 'onViewClicked'");
        view2131297607 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.pay_ll_wx, "method 'onViewClicked'");
        view2131297608 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.pay_btn_pay, "method 'onViewClicked'");
        view2131297604 = view;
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
        FoodsPaymentActivity target = this.target;
        // A null target means unbind already ran, so a second call throws instead of nulling
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvStart = null;
        target.tvPayMoney = null;
        target.cbAliPay = null;
        target.cbWxPay = null;
        target.llTime = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // into the activity.
        view2131297477.setOnClickListener(null);
        view2131297477 = null;
        view2131297607.setOnClickListener(null);
        view2131297607 = null;
        view2131297608.setOnClickListener(null);
        view2131297608 = null;
        view2131297604.setOnClickListener(null);
        view2131297604 = null;
    }
}
