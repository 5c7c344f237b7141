/*
 * Binds the activity's four views to its fields and routes clicks on the start label, end label
 * and push button to onViewClicked; the push button gets only a listener, not a field. The
 * one-argument constructor searches from the window's decor view, so setContentView must have run
 * first. unbind clears the fields and detaches the three listeners, and a second call throws.
 */
package com.nortafen.shop.me.administer.newAdminister;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortafen.shop.R;

public class NewAdministerActivity_ViewBinding implements Unbinder {
    private NewAdministerActivity target;

    /**
     * The three clickable views are kept so that unbind can remove their listeners.
     */
    private View view2131297470;
    private View view2131297468;
    private View view2131297466;

    @UiThread
    public NewAdministerActivity_ViewBinding(NewAdministerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewAdministerActivity_ViewBinding(final NewAdministerActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing, and castView throws when the view has
        // another type.
        view = Utils.findRequiredView(source, R.id.new_administer_tv_start, "field 'newAdministerTvStart' and method 'onViewClicked'");
        target.newAdministerTvStart = Utils.castView(view, R.id.new_administer_tv_start, "field 'newAdministerTvStart'", TextView.class);
        view2131297470 = view;
        // DebouncingOnClickListener drops further clicks until an earlier click has been handled,
        // so a quick double tap does not call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.new_administer_tv_end, "field 'newAdministerTvEnd' and method 'onViewClicked'");
        target.newAdministerTvEnd = Utils.castView(view, R.id.new_administer_tv_end, "field 'newAdministerTvEnd'", TextView.class);
        view2131297468 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.newAdministerEtContent = Utils.findRequiredViewAsType(source, R.id.new_administer_et_content, "field 'newAdministerEtContent'", EditText.class);
        target.newAdministerTvLength = Utils.findRequiredViewAsType(source, R.id.new_administer_tv_length, "field 'newAdministerTvLength'", TextView.class);
        view = Utils.findRequiredView(source, R.id.new_administer_btn_push, "method 'onViewClicked'");
        view2131297466 = view;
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
        NewAdministerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.newAdministerTvStart = null;
        target.newAdministerTvEnd = null;
        target.newAdministerEtContent = null;
        target.newAdministerTvLength = null;

        // Listener removal uses the saved views, so it still works after the field references have
        // been cleared.
        view2131297470.setOnClickListener(null);
        view2131297470 = null;
        view2131297468.setOnClickListener(null);
        view2131297468 = null;
        view2131297466.setOnClickListener(null);
        view2131297466 = null;
    }
}
