/*
 * Binds AddCardActivity's views: it looks up three views in a root view, stores them in the
 * activity's fields, and sends clicks on the bank name and the next button to onViewClicked
 * through debounced listeners. unbind clears those fields and listeners and may run only once.
 */
package com.nortafen.shop.me.card;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortafen.shop.R;

public class AddCardActivity_ViewBinding implements Unbinder {
    private AddCardActivity target;

    /**
     * The two clickable views are kept so unbind can remove their listeners.
     */
    private View view2131296364;
    private View view2131296363;

    @UiThread
    public AddCardActivity_ViewBinding(AddCardActivity target) {
        // Without an explicit root, the activity window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddCardActivity_ViewBinding(final AddCardActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is missing from the layout, naming the field and
        // method in its message.
        view = Utils.findRequiredView(source, R.id.add_card_tv_name, "field 'tvCardName' and method 'onViewClicked'");
        target.tvCardName = Utils.castView(view, R.id.add_card_tv_name, "field 'tvCardName'", TextView.class);
        view2131296364 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.etNumber = Utils.findRequiredViewAsType(source, R.id.add_card_tv_number, "field 'etNumber'", EditText.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.add_card_tv_user_name, "field 'tvUserName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.add_card_btn_next, "method 'onViewClicked'");
        view2131296363 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddCardActivity target = this.target;
        // A second unbind throws, since target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are nulled so the activity no longer holds these views after unbind.
        target.tvCardName = null;
        target.etNumber = null;
        target.tvUserName = null;

        view2131296364.setOnClickListener(null);
        view2131296364 = null;
        view2131296363.setOnClickListener(null);
        view2131296363 = null;
    }
}
