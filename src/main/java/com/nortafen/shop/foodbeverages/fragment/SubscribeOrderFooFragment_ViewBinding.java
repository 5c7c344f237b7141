/*
 * Binds the views of an inflated layout to the fields of a SubscribeOrderFooFragment, wires their
 * click handling, and later undoes it. The constructor looks up each required id in source, casts
 * it to the field's type and assigns it on target. Six of those views also get a debouncing click
 * listener that forwards to target.onViewClicked. Each of those six is kept in its own field so
 * unbind can reach it again. unbind works once after construction; it nulls the target's view
 * fields and detaches the six listeners, and a second call throws.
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

public class SubscribeOrderFooFragment_ViewBinding implements Unbinder {
    /**
     * Fragment that receives the bound views; the constructor sets it and unbind clears it, so
     * null means the bindings were already released.
     */
    private SubscribeOrderFooFragment target;

    /**
     * Views that got click listeners, held so unbind can detach them; the other bound views need
     * no such field because no listener is set on them.
     */
    private View view2131298158;
    private View view2131298173;
    private View view2131298174;
    private View view2131298175;
    private View view2131298176;

    private View view2131298172;
    /**
     * Every lookup is required: if source lacks an id, or the view has another class, the Utils
     * helpers fail with a message built from the given description naming the field and method.
     */
    @UiThread
    public SubscribeOrderFooFragment_ViewBinding(final SubscribeOrderFooFragment target, View source) {
        this.target = target;

        View view;
        target.subscribeRvList = Utils.findRequiredViewAsType(source, R.id.subscribe_rv_list, "field 'subscribeRvList'", RecyclerView.class);
        target.subscribeRefresh = Utils.findRequiredViewAsType(source, R.id.subscribe_refresh, "field 'subscribeRefresh'", SwipeRefreshLayout.class);
        // Found and cast in two steps, unlike the plain fields, because the same View is both
        // stored on target and given a listener.
        view = Utils.findRequiredView(source, R.id.subscribe_all_order, "field 'orderFragmentAllOrder' and method 'onViewClicked'");
        target.orderFragmentAllOrder = Utils.castView(view, R.id.subscribe_all_order, "field 'orderFragmentAllOrder'", TextView.class);
        view2131298158 = view;
        // DebouncingOnClickListener drops repeated clicks delivered in quick succession, so a fast
        // double tap reaches onViewClicked once; the clicked view is passed on so target can
        // branch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.subscribe_wait_send, "field 'orderFragmentWaitSend' and method 'onViewClicked'");
        target.orderFragmentWaitSend = Utils.castView(view, R.id.subscribe_wait_send, "field 'orderFragmentWaitSend'", TextView.class);
        view2131298176 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.subscribe_wait_pay, "field 'orderFragmentWaitPay' and method 'onViewClicked'");
        target.orderFragmentWaitPay = Utils.castView(view, R.id.subscribe_wait_pay, "field 'orderFragmentWaitPay'", TextView.class);
        view2131298174 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.subscribe_wait_comment, "field 'orderFragmentWaitComment' and method 'onViewClicked'");
        target.orderFragmentWaitComment = Utils.castView(view, R.id.subscribe_wait_comment, "field 'orderFragmentWaitComment'", TextView.class);
        view2131298173 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.subscribe_wait_refunds, "field 'orderFragmentWaitRefunds' and method 'onViewClicked'");
        target.orderFragmentWaitRefunds = Utils.castView(view, R.id.subscribe_wait_refunds, "field 'orderFragmentWaitRefunds'", TextView.class);
        view2131298175 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These four views get no listener, so they are bound in one step and not kept in a field
        // of this class.
        target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNoData'", LinearLayout.class);
        target.noDataTxt = Utils.findRequiredViewAsType(source, R.id.nodata_txt, "field 'noDataTxt'", TextView.class);
        target.unDealCount = Utils.findRequiredViewAsType(source, R.id.undeal_count, "field 'unDealCount'", TextView.class);
        target.refundCount = Utils.findRequiredViewAsType(source, R.id.refund_count, "field 'refundCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.subscribe_undeal_order, "field 'orderFragmentUndeal' and method 'onViewClicked'");
        target.orderFragmentUndeal = Utils.castView(view, R.id.subscribe_undeal_order, "field 'orderFragmentUndeal'", TextView.class);
        view2131298172 = view;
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
        SubscribeOrderFooFragment target = this.target;
        // Copying target to a local and clearing the field before any other work makes a second
        // unbind fail fast instead of touching released views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the fragment outlive its view hierarchy without holding on to
        // the views.
        target.subscribeRvList = null;
        target.subscribeRefresh = null;
        target.orderFragmentAllOrder = null;
        target.orderFragmentWaitSend = null;
        target.orderFragmentWaitPay = null;
        target.orderFragmentWaitComment = null;
        target.orderFragmentWaitRefunds = null;
        target.llNoData = null;
        target.noDataTxt = null;
        target.unDealCount = null;
        target.refundCount = null;
        target.orderFragmentUndeal = null;

        // Removing each listener breaks the link from the view to the anonymous listener, which
        // captures target.
        view2131298158.setOnClickListener(null);
        view2131298158 = null;
        view2131298176.setOnClickListener(null);
        view2131298176 = null;
        view2131298174.setOnClickListener(null);
        view2131298174 = null;
        view2131298173.setOnClickListener(null);
        view2131298173 = null;
        view2131298175.setOnClickListener(null);
        view2131298175 = null;
        view2131298172.setOnClickListener(null);
        view2131298172 = null;
    }
}
