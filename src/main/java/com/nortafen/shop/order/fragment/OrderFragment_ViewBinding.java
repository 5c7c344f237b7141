/*
 * Binds the tab layout and the view pager into OrderFragment's fields, and sends clicks on the
 * order_iv_time view to the fragment's no-argument onViewClicked(). That view gets no fragment
 * field, so view2131297575 is the only reference that unbind can use to remove its listener.
 * Clicks pass through DebouncingOnClickListener, so a quick double tap opens the date dialog only
 * once. unbind sets target to null first, so a second call throws IllegalStateException.
 */
package com.nortafen.shop.order.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.nortafen.shop.R;

public class OrderFragment_ViewBinding implements Unbinder {
    private OrderFragment target;

    private View view2131297575;

    @UiThread
    public OrderFragment_ViewBinding(final OrderFragment target, View source) {
        this.target = target;

        View view;
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.order_smartTabLayout, "field 'mTabLayout'", CommonTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.order_vp, "field 'mViewPager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.order_iv_time, "method 'onViewClicked'");
        view2131297575 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view p0 is dropped because the fragment's handler takes no argument.
                target.onViewClicked();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        OrderFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabLayout = null;
        target.mViewPager = null;

        // Removing the listener releases that listener's captured reference to the fragment.
        view2131297575.setOnClickListener(null);
        view2131297575 = null;
    }
}
