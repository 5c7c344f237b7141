/*
 * Binds MeAdvertisingFoodActivity's tab layout and pager fields and its old-advertising click
 * handler to the layout, and releases them on unbind. The clickable view is kept in view2131296759
 * so unbind can remove its listener.
 */
package com.nortafen.shop.foodbeverages.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.nortafen.shop.R;

public class MeAdvertisingFoodActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the bindings as already released.
     */
    private MeAdvertisingFoodActivity target;

    private View view2131296759;

    @UiThread
    public MeAdvertisingFoodActivity_ViewBinding(MeAdvertisingFoodActivity target) {
        // Searches from the window's decor view, which covers the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MeAdvertisingFoodActivity_ViewBinding(final MeAdvertisingFoodActivity target, View source) {
        this.target = target;

        View view;
        // Both lookups throw if the id is missing or the view has another type.
        target.mSmartTabLayout = Utils.findRequiredViewAsType(source, R.id.generalize_smartTabLayout, "field 'mSmartTabLayout'", SmartTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.generalize_vp, "field 'mViewPager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.generalize_tv_old, "method 'onViewClicked'");
        view2131296759 = view;
        // The debouncing listener calls the no-argument onViewClicked, since that handler takes no
        // View.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MeAdvertisingFoodActivity target = this.target;
        // Throws on a second call because target is nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSmartTabLayout = null;
        target.mViewPager = null;

        // The listener captures the activity, so it is removed before the view reference is
        // dropped.
        view2131296759.setOnClickListener(null);
        view2131296759 = null;
    }
}
