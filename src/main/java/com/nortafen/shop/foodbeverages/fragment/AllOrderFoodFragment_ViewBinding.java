/*
 * Wires the views of an order-list layout into the fragment's fields and sends clicks from six
 * TextViews to the fragment's single onViewClicked handler. The constructor looks up each required
 * view in the source hierarchy and casts it to its field's type. It gives each of the six
 * clickable views a debouncing click listener and keeps that view in a private field. unbind may
 * be called at most once after construction. It nulls the fragment's view fields and detaches the
 * listeners, so the views no longer hold a reference to the fragment.
 */
package com.nortafen.shop.foodbeverages.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortafen.shop.R;

public class AllOrderFoodFragment_ViewBinding implements Unbinder {
    /**
     * Held only between construction and unbind; unbind uses null here to detect a second call.
     */
    private AllOrderFoodFragment target;

    /**
     * Each click-bound view is kept here only so unbind can remove its listener; each field is
     * written once in the constructor, together with the listener it carries.
     */
    private View view2131297566;
    private View view2131297572;
    private View view2131297574;
    private View view2131297571;
    private View view2131297573;
    private View view2131297569;

    @UiThread
    public AllOrderFoodFragment_ViewBinding(final AllOrderFoodFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent from source or the view is not of the
        // given class; the quoted text only names the field in that exception message.
        target.rvList = Utils.findRequiredViewAsType(source, R.id.order_fragment_rv_list, "field 'rvList'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.order_fragment_refresh, "field 'refresh'", SwipeRefreshLayout.class);
        // Views that carry both a field and a click handler are fetched untyped first, so the same
        // View can be cast for the field, stored for unbind and given a listener.
        view = Utils.findRequiredView(source, R.id.order_fragment_all_order, "field 'orderFragmentAllOrder' and method 'onViewClicked'");
        target.orderFragmentAllOrder = Utils.castView(view, R.id.order_fragment_all_order, "field 'orderFragmentAllOrder'", TextView.class);
        view2131297566 = view;
        // The debouncing listener ignores repeat clicks that arrive before it re-arms, so a quick
        // double tap calls onViewClicked once; the anonymous class captures target, which is why
        // unbind must remove it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All six listeners call the same handler, so the fragment must tell the source
                // apart by the clicked view's id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.order_fragment_wait_pay, "field 'orderFragmentWaitPay' and method 'onViewClicked'");
        target.orderFragmentWaitPay = Utils.castView(view, R.id.order_fragment_wait_pay, "field 'orderFragmentWaitPay'", TextView.class);
        view2131297572 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.order_fragment_wait_send, "field 'orderFragmentWaitSend' and method 'onViewClicked'");
        target.orderFragmentWaitSend = Utils.castView(view, R.id.order_fragment_wait_send, "field 'orderFragmentWaitSend'", TextView.class);
        view2131297574 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.order_fragment_wait_comment, "field 'orderFragmentWaitComment' and method 'onViewClicked'");
        target.orderFragmentWaitComment = Utils.castView(view, R.id.order_fragment_wait_comment, "field 'orderFragmentWaitComment'", TextView.class);
        view2131297571 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.order_fragment_wait_refunds, "field 'orderFragmentWaitRefunds' and method 'onViewClicked'");
        target.orderFragmentWaitRefunds = Utils.castView(view, R.id.order_fragment_wait_refunds, "field 'orderFragmentWaitRefunds'", TextView.class);
        view2131297573 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.order_fragment_undeal_order, "field 'orderFragmentUndealOrder' and method 'onViewClicked'");
        target.orderFragmentUndealOrder = Utils.castView(view, R.id.order_fragment_undeal_order, "field 'orderFragmentUndealOrder'", TextView.class);
        view2131297569 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These five views are bound as fields only and get no listener, so unbind has nothing to
        // detach for them.
        target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNoData'", LinearLayout.class);
        target.noDataTxt = Utils.findRequiredViewAsType(source, R.id.nodata_txt, "field 'noDataTxt'", TextView.class);
        target.unDealCount = Utils.findRequiredViewAsType(source, R.id.undeal_count, "field 'unDealCount'", TextView.class);
        target.ingCount = Utils.findRequiredViewAsType(source, R.id.ing_count, "field 'ingCount'", TextView.class);
        target.refundCount = Utils.findRequiredViewAsType(source, R.id.refund_count, "field 'refundCount'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        AllOrderFoodFragment target = this.target;
        // A second unbind fails fast here rather than writing into a fragment that was already
        // released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field writes, so the binding no longer holds the fragment even if a
        // later step throws.
        this.target = null;

        target.rvList = null;
        target.refresh = null;
        target.orderFragmentAllOrder = null;
        target.orderFragmentWaitPay = null;
        target.orderFragmentWaitSend = null;
        target.orderFragmentWaitComment = null;
        target.orderFragmentWaitRefunds = null;
        target.orderFragmentUndealOrder = null;
        target.llNoData = null;
        target.noDataTxt = null;
        target.unDealCount = null;
        target.ingCount = null;
        target.refundCount = null;

        // Removing each listener drops the fragment reference it captured; these fields are
        // non-null here because the constructor either set all of them or threw.
        view2131297566.setOnClickListener(null);
        view2131297566 = null;
        view2131297572.setOnClickListener(null);
        view2131297572 = null;
        view2131297574.setOnClickListener(null);
        view2131297574 = null;
        view2131297571.setOnClickListener(null);
        view2131297571 = null;
        view2131297573.setOnClickListener(null);
        view2131297573 = null;
        view2131297569.setOnClickListener(null);
        view2131297569 = null;
    }
}
