/*
 * Connects FoodWaitPayFragment's annotated fields and its certification click handler to views
 * found in a given layout, and undoes this on unbind. The constructor looks up each required view
 * by id, assigns it to the fragment and attaches the click listener. unbind clears those fields
 * and the listener, and it may run only once.
 */
package com.nortafen.shop.foodbeverages.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortafen.shop.R;

public class FoodWaitPayFragment_ViewBinding implements Unbinder {
    private FoodWaitPayFragment target;

    /**
     * Kept so that unbind can remove the click listener it set.
     */
    private View view2131296804;

    @UiThread
    public FoodWaitPayFragment_ViewBinding(final FoodWaitPayFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws, naming the field, if source lacks the id or the view found has
        // another type.
        target.rvList = Utils.findRequiredViewAsType(source, R.id.home_order_rv_list, "field 'rvList'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.home_order_refresh, "field 'refresh'", SwipeRefreshLayout.class);
        target.unCertification = Utils.findRequiredViewAsType(source, R.id.un_certification, "field 'unCertification'", LinearLayout.class);
        target.certificating = Utils.findRequiredViewAsType(source, R.id.certificating, "field 'certificating'", LinearLayout.class);
        target.certification_failed = Utils.findRequiredViewAsType(source, R.id.certification_failed, "field 'certification_failed'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.goto_certification, "method 'onViewClicked'");
        view2131296804 = view;
        // The debouncing listener drops rapid repeat clicks before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A null target means unbind already ran, so a second call throws instead of silently
        // doing nothing.
        FoodWaitPayFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvList = null;
        target.refresh = null;
        target.unCertification = null;
        target.certificating = null;
        target.certification_failed = null;

        // Removing the listener drops its reference to the fragment.
        view2131296804.setOnClickListener(null);
        view2131296804 = null;
    }
}
