/*
 * Connects BackMarginFragment's annotated fields and its onViewClicked handler to the views of an
 * inflated layout, following ButterKnife's generated binding pattern. The constructor looks up
 * each required view and stores it in the matching fragment field. Each of the seven clickable
 * views gets a debouncing listener that forwards the click to onViewClicked. Clickable views are
 * also kept in this object's own fields, so unbind can detach their listeners after clearing the
 * fragment's fields. unbind may be called only once; a second call throws.
 */
package com.nortafen.shop.me.margin.back;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortafen.shop.R;

public class BackMarginFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks the bindings as cleared.
     */
    private BackMarginFragment target;
    /**
     * Each of these fields holds one clickable view only so unbind can remove its listener. Three
     * of them, for pay_btn_pay, tv_agree3 and user_margin_pay_btn_back, have no matching fragment
     * field.
     */
    private View view2131297607;
    private View view2131297608;
    private View view2131298282;
    private View view2131298283;
    private View view2131298284;
    private View view2131298401;
    private View view2131297604;

    @UiThread
    public BackMarginFragment_ViewBinding(final BackMarginFragment target, View source) {
        this.target = target;

        View view;
        // Required lookups fail at bind time when the id is absent or the view has another type;
        // the quoted text names the field in that error.
        target.userMarginPayTvPrice = Utils.findRequiredViewAsType(source, R.id.user_margin_pay_tv_price, "field 'userMarginPayTvPrice'", TextView.class);
        target.payCbAliPay = Utils.findRequiredViewAsType(source, R.id.pay_cb_aliPay, "field 'payCbAliPay'", CheckBox.class);
        // Views that serve as both a field and a click source are found once untyped, then cast
        // for the field, so the same instance gets the listener.
        view = Utils.findRequiredView(source, R.id.pay_ll_aliPay, "field 'payLlAliPay' and method 'onViewClicked'");
        target.payLlAliPay = Utils.castView(view, R.id.pay_ll_aliPay, "field 'payLlAliPay'", LinearLayout.class);
        view2131297607 = view;
        // DebouncingOnClickListener filters rapid repeat clicks, so a quick double tap on a pay
        // row does not reach onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.payCbWx = Utils.findRequiredViewAsType(source, R.id.pay_cb_wx, "field 'payCbWx'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.pay_ll_wx, "field 'payLlWx' and method 'onViewClicked'");
        target.payLlWx = Utils.castView(view, R.id.pay_ll_wx, "field 'payLlWx'", LinearLayout.class);
        view2131297608 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.tv_agree, "field 'tvAgree' and method 'onViewClicked'");
        target.tvAgree = Utils.castView(view, R.id.tv_agree, "field 'tvAgree'", TextView.class);
        view2131298282 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_agree2, "field 'tvAgree2' and method 'onViewClicked'");
        target.tvAgree2 = Utils.castView(view, R.id.tv_agree2, "field 'tvAgree2'", TextView.class);
        view2131298283 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.userMarginPayAll = Utils.findRequiredViewAsType(source, R.id.user_margin_pay_all, "field 'userMarginPayAll'", FrameLayout.class);
        target.userMarginPayBackTvPrice = Utils.findRequiredViewAsType(source, R.id.user_margin_pay_back_tv_price, "field 'userMarginPayBackTvPrice'", TextView.class);
        target.userMarginPayBackTv = Utils.findRequiredViewAsType(source, R.id.user_margin_pay_back_tv, "field 'userMarginPayBackTv'", TextView.class);
        target.userMarginPayBackAll = Utils.findRequiredViewAsType(source, R.id.user_margin_pay_back_all, "field 'userMarginPayBackAll'", FrameLayout.class);
        // Only the click is bound here; onViewClicked tells these views apart by id.
        view = Utils.findRequiredView(source, R.id.pay_btn_pay, "method 'onViewClicked'");
        view2131297604 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_agree3, "method 'onViewClicked'");
        view2131298284 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.user_margin_pay_btn_back, "method 'onViewClicked'");
        view2131298401 = view;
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
        BackMarginFragment target = this.target;
        // A second unbind throws instead of silently clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's fields lets the old view hierarchy be released while the fragment
        // lives on.
        target.userMarginPayTvPrice = null;
        target.payCbAliPay = null;
        target.payLlAliPay = null;
        target.payCbWx = null;
        target.payLlWx = null;
        target.checkbox = null;
        target.tvAgree = null;
        target.tvAgree2 = null;
        target.userMarginPayAll = null;
        target.userMarginPayBackTvPrice = null;
        target.userMarginPayBackTv = null;
        target.userMarginPayBackAll = null;

        // Listeners are removed because each anonymous listener holds the fragment through the
        // final target parameter.
        view2131297607.setOnClickListener(null);
        view2131297607 = null;
        view2131297608.setOnClickListener(null);
        view2131297608 = null;
        view2131298282.setOnClickListener(null);
        view2131298282 = null;
        view2131298283.setOnClickListener(null);
        view2131298283 = null;
        view2131297604.setOnClickListener(null);
        view2131297604 = null;
        view2131298284.setOnClickListener(null);
        view2131298284 = null;
        view2131298401.setOnClickListener(null);
        view2131298401 = null;
    }
}
