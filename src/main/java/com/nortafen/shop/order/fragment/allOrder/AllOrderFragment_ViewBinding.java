/*
 * Connects AllOrderFragment's annotated fields to views found under the given root and routes
 * clicks on six tab views to its onViewClicked; unbind undoes both. The constructor fills each
 * field by resource id, failing if a required view is missing or has the wrong type. It also keeps
 * each clicked view so that unbind can remove its listener. unbind works once: a second call
 * throws because target has already been cleared.
 */
package com.nortafen.shop.order.fragment.allOrder;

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

public class AllOrderFragment_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind, where null means the bindings have already been released.
     */
    private AllOrderFragment target;

    /**
     * References to the six clickable views, kept only so unbind can detach their listeners.
     */
    private View view2131297566;
    private View view2131297572;
    private View view2131297574;
    private View view2131297571;
    private View view2131297573;
    private View view2131297569;

    @UiThread
    public AllOrderFragment_ViewBinding(final AllOrderFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is not found under source or the view is not of
        // the given class; the quoted text names the field in that error message.
        target.rvList = Utils.findRequiredViewAsType(source, R.id.order_fragment_rv_list, "field 'rvList'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.order_fragment_refresh, "field 'refresh'", SwipeRefreshLayout.class);
        // Each clickable view is found, cast, stored and given a listener, in that order; the
        // local view variable is reused for every one of them.
        view = Utils.findRequiredView(source, R.id.order_fragment_all_order, "field 'orderFragmentAllOrder' and method 'onViewClicked'");
        target.orderFragmentAllOrder = Utils.castView(view, R.id.order_fragment_all_order, "field 'orderFragmentAllOrder'", TextView.class);
        view2131297566 = view;
        // DebouncingOnClickListener drops clicks that arrive before its re-enable runs on the main
        // thread, so a rapid double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.order_fragment_wait_pay, "field 'orderFragmentWaitPay' and method 'onViewClicked'");
        target.orderFragmentWaitPay = Utils.castView(view, R.id.order_fragment_wait_pay, "field 'orderFragmentWaitPay'", TextView.class);
        view2131297572 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.order_fragment_wait_send, "field 'orderFragmentWaitSend' and method 'onViewClicked'");
        target.orderFragmentWaitSend = Utils.castView(view, R.id.order_fragment_wait_send, "field 'orderFragmentWaitSend'", TextView.class);
        view2131297574 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The comment tab gets a listener as well, so its clicks reach onViewClicked like the
        // other tabs.
        view = Utils.findRequiredView(source, R.id.order_fragment_wait_comment, "field 'orderFragmentWaitComment' and method 'onViewClicked'");
        target.orderFragmentWaitComment = Utils.castView(view, R.id.order_fragment_wait_comment, "field 'orderFragmentWaitComment'", TextView.class);
        view2131297571 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.order_fragment_wait_refunds, "field 'orderFragmentWaitRefunds' and method 'onViewClicked'");
        target.orderFragmentWaitRefunds = Utils.castView(view, R.id.order_fragment_wait_refunds, "field 'orderFragmentWaitRefunds'", TextView.class);
        view2131297573 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.order_fragment_undeal_order, "field 'orderFragmentUndealOrder' and method 'onViewClicked'");
        target.orderFragmentUndealOrder = Utils.castView(view, R.id.order_fragment_undeal_order, "field 'orderFragmentUndealOrder'", TextView.class);
        view2131297569 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views with no click handling are bound directly by type.
        target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNoData'", LinearLayout.class);
        target.noDataTxt = Utils.findRequiredViewAsType(source, R.id.nodata_txt, "field 'noDataTxt'", TextView.class);
        target.unDealCount = Utils.findRequiredViewAsType(source, R.id.undeal_count, "field 'unDealCount'", TextView.class);
        target.ingCount = Utils.findRequiredViewAsType(source, R.id.ing_count, "field 'ingCount'", TextView.class);
        target.refundCount = Utils.findRequiredViewAsType(source, R.id.refund_count, "field 'refundCount'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AllOrderFragment target = this.target;
        // Guards against a second unbind; this.target is cleared right away, so the guard holds
        // for any later call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every bound field so the fragment no longer holds the old view tree.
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

        // Removing each listener stops clicks from reaching the fragment through the captured
        // target once unbinding is done.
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
