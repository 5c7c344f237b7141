/*
 * Binds ShopFragment's annotated fields to views found in the given root, and routes clicks on the
 * certification_failed and goto_certification views to onViewClicked. unbind reverses this: it
 * nulls the fields, removes both click listeners and drops the target, and it may be called only
 * once.
 */
package com.nortafen.shop.home.shop;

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

public class ShopFragment_ViewBinding implements Unbinder {
    private ShopFragment target;

    /**
     * Kept so that unbind can remove the listeners set on these views.
     */
    private View certification_failedView;
    private View gotoCertificationView;

    @UiThread
    public ShopFragment_ViewBinding(final ShopFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has the wrong type; the quoted text
        // names the field in that error.
        target.rvList = Utils.findRequiredViewAsType(source, R.id.home_order_rv_list, "field 'rvList'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.home_order_refresh, "field 'mRefreshLayout'", SwipeRefreshLayout
                .class);
        target.unCertification = Utils.findRequiredViewAsType(source, R.id.un_certification, "field 'unCertification'", LinearLayout.class);
        target.certificating = Utils.findRequiredViewAsType(source, R.id.certificating, "field 'certificating'", LinearLayout.class);
        // certification_failed is both a field and a click target, so it is found once, cast for
        // the field and then given a listener.
        View view = Utils.findRequiredView(source, R.id.certification_failed, "field 'certification_failed' and method 'onViewClicked'");
        target.certification_failed = Utils.castView(view, R.id.certification_failed, "field 'certification_failed'", LinearLayout.class);
        certification_failedView = view;
        // The debouncing listener ignores repeat clicks until the main thread has processed the
        // current one, so a double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.goto_certification, "method 'onViewClicked'");
        gotoCertificationView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopFragment target = this.target;
        // A second unbind finds target null and throws instead of clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rvList = null;
        target.mRefreshLayout = null;
        target.unCertification = null;
        target.certificating = null;
        target.certification_failed = null;

        certification_failedView.setOnClickListener(null);
        certification_failedView = null;
        gotoCertificationView.setOnClickListener(null);
        gotoCertificationView = null;
    }
}
