/*
 * Binds FoodsActivity's list, refresh layout and search field from a root view, either the
 * window's decor view or the one given. Clicks on both the complete and the selectAll views go to
 * the single onClick(View), which tells them apart by id. unbind nulls the fields, detaches both
 * listeners and throws if called a second time.
 */
package com.nortafen.shop.foodbeverages.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortafen.shop.R;

public class FoodsActivity_ViewBinding implements Unbinder {
    private FoodsActivity target;

    /**
     * The complete view, kept so unbind can remove its listener.
     */
    private View view2131296581;

    /**
     * The selectAll view, kept for the same reason.
     */
    private View view2131298078;

    @UiThread
    public FoodsActivity_ViewBinding(FoodsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FoodsActivity_ViewBinding(final FoodsActivity target, View source) {
        this.target = target;

        View view;
        target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
        target.editText = Utils.findRequiredViewAsType(source, R.id.home_tv_search, "field 'editText'", EditText.class);
        // Fails with an error naming onClick if the id is absent from the layout.
        view = Utils.findRequiredView(source, R.id.complete, "method 'onClick'");
        view2131296581 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed through so the switch on getId in onClick picks the
                // action.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.selectAll, "method 'onClick'");
        view2131298078 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FoodsActivity target = this.target;
        // A null target means the bindings were already cleared, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycle = null;
        target.refresh = null;
        target.editText = null;

        // Detaching both listeners releases their references to the activity.
        view2131296581.setOnClickListener(null);
        view2131296581 = null;
        view2131298078.setOnClickListener(null);
        view2131298078 = null;
    }
}
