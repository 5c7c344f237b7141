/*
 * Connects OrderLvActivity's annotated fields to views in its layout and routes taps on the time
 * button to onViewClicked, and unbind undoes all of it. The constructor has to run after
 * setContentView because each lookup requires the view to exist. unbind may be called once, and a
 * second call throws.
 */
package com.nortafen.shop.order.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortafen.shop.R;

public class OrderLvActivity_ViewBinding implements Unbinder {
    private OrderLvActivity target;

    private View view2131297578;

    @UiThread
    public OrderLvActivity_ViewBinding(OrderLvActivity target) {
        // Uses the window's decor view as the search root, so the activity's whole content
        // hierarchy is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderLvActivity_ViewBinding(final OrderLvActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view is not of the expected
        // class. The quoted text names the field in that error.
        target.orderLvTvType = Utils.findRequiredViewAsType(source, R.id.order_lv_tv_type, "field 'orderLvTvType'", TextView.class);
        target.orderLvRvList = Utils.findRequiredViewAsType(source, R.id.order_lv_rv_list, "field 'orderLvRvList'", RecyclerView.class);
        target.orderLvRefresh = Utils.findRequiredViewAsType(source, R.id.order_lv_refresh, "field 'orderLvRefresh'", SwipeRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.order_lv_ib_time, "method 'onViewClicked'");
        // The clicked view is kept so unbind can detach its listener later.
        view2131297578 = view;
        // The debouncing listener filters rapid repeated taps before calling the activity.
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
        OrderLvActivity target = this.target;
        // Nulling target first makes any later unbind call hit this check and throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.orderLvTvType = null;
        target.orderLvRvList = null;
        target.orderLvRefresh = null;

        view2131297578.setOnClickListener(null);
        view2131297578 = null;
    }
}
