/*
 * Connects LoginActivity's views and clicks for Butter Knife. The constructor looks up the
 * password and phone fields, the checkbox and the radio group inside the source view and stores
 * them on the activity. It then gives each of the four buttons a debouncing listener that forwards
 * to onViewClicked. Each button view is kept in its own field so that unbind can detach its
 * listener. unbind may run just once, because a second call throws IllegalStateException.
 */
package com.nortafen.shop.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortafen.shop.R;

/**
 * Butter Knife集成
 */
public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Not null between construction and unbind; null means the bindings have been cleared.
     */
    private LoginActivity target;

    /**
     * The button views are kept here only so unbind can remove their listeners.
     */
    private View view2131297329;
    private View view2131297331;
    private View view2131297328;
    private View view2131297330;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        // Searches the decor view, which holds the whole window, so setContentView must already
        // have run or the required lookups will fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // The password field is found first and cast in a second step; the quoted text names the
        // field in the failure message.
        view = Utils.findRequiredView(source, R.id.login_et_password, "field 'etPassword'");
        target.etPassword = Utils.castView(view, R.id.login_et_password, "field 'etPassword'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.login_et_phone, "field 'etPhone'",
                EditText.class);
        target.registerCheckbox = Utils.findRequiredViewAsType(source, R.id.login_checkbox, "field 'registerCheckbox'",
                CheckBox.class);
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'",
                RadioGroup.class);
        view = Utils.findRequiredView(source, R.id.login_btn_login, "method 'onViewClicked'");
        view2131297329 = view;
        // The debouncing listener absorbs rapid repeat clicks and forwards the rest to
        // onViewClicked, which switches on the clicked id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_btn_register, "method 'onViewClicked'");
        view2131297331 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_btn_forget, "method 'onViewClicked'");
        view2131297328 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_btn_msglogin, "method 'onViewClicked'");
        view2131297330 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // Guards against a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before any other work, so even a repeated call reaches the guard
        // above.
        this.target = null;

        target.etPassword = null;
        target.etPhone = null;
        target.registerCheckbox = null;
        target.radioGroup = null;

        // Removing each listener breaks the link from the button back to the activity; the view
        // field is then nulled.
        view2131297329.setOnClickListener(null);
        view2131297329 = null;
        view2131297331.setOnClickListener(null);
        view2131297331 = null;
        view2131297328.setOnClickListener(null);
        view2131297328 = null;
        view2131297330.setOnClickListener(null);
        view2131297330 = null;
    }
}
