/*
 * Binds the views of a FoodOrderFragment's layout into the fragment's fields and attaches click
 * handlers to seven of them. The constructor looks up every required view by id under the given
 * source view and casts it to the field's type where a field exists. It keeps each clickable view
 * in its own field so that unbind can later detach that view's listener. All seven handlers call
 * the same target.onViewClicked(View), which must tell them apart by the view it receives. unbind
 * clears the fragment's fields and the listeners, and it can run only once per binding.
 */
package com.nortafen.shop.order.fragment;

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

public class FoodOrderFragment_ViewBinding implements Unbinder {
    /**
     * Also serves as the bound/unbound flag: it is non-null from construction until the first
     * unbind, which sets it back to null.
     */
    private FoodOrderFragment target;

    /**
     * Holds the clickable views only so that unbind can remove their listeners. The view in
     * view2131297570 has no matching fragment field, so this binding holds the only reference to
     * it.
     */
    private View view2131297566;
    private View view2131297572;
    private View view2131297574;
    private View view2131297571;
    private View view2131297573;
    private View view2131297569;
    private View view2131297570;

    @UiThread
    public FoodOrderFragment_ViewBinding(final FoodOrderFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType looks up the view and casts it in one call. The quoted text names
        // the field in the failure message that butterknife raises when the id is missing or the
        // type does not match.
        target.rvList = Utils.findRequiredViewAsType(source, R.id.order_fragment_rv_list, "field 'rvList'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.order_fragment_refresh, "field 'refresh'", SwipeRefreshLayout.class);
        // The view is looked up once and then used both for the field and for the listener. The
        // description names both, so a missing id reports both uses.
        view = Utils.findRequiredView(source, R.id.order_fragment_all_order, "field 'orderFragmentAllOrder' and method 'onViewClicked'");
        target.orderFragmentAllOrder = Utils.castView(view, R.id.order_fragment_all_order, "field 'orderFragmentAllOrder'", TextView.class);
        // Stored before the listener is set, so unbind always finds the same view that received
        // the listener.
        view2131297566 = view;
        // DebouncingOnClickListener ignores further clicks until the main thread posts its reset.
        // A quick double tap therefore reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The anonymous listener captures the final target parameter, so the view keeps a
                // reference to the fragment until unbind removes the listener.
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
        // These five views only receive fields; they get no click handling.
        target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNoData'", LinearLayout.class);
        target.noDataTxt = Utils.findRequiredViewAsType(source, R.id.nodata_txt, "field 'noDataTxt'", TextView.class);
        target.unDealCount = Utils.findRequiredViewAsType(source, R.id.undeal_count, "field 'unDealCount'", TextView.class);
        target.ingCount = Utils.findRequiredViewAsType(source, R.id.ing_count, "field 'ingCount'", TextView.class);
        target.refundCount = Utils.findRequiredViewAsType(source, R.id.refund_count, "field 'refundCount'", TextView.class);
        // This view is bound for its click alone, so the description names only the method and the
        // fragment gets no field for it.
        view = Utils.findRequiredView(source, R.id.order_fragment_unsubscribe_order, "method 'onViewClicked'");
        view2131297570 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Subclasses that override unbind must call this version so the fields and listeners are still
     * cleared.
     */
    @CallSuper
    @Override
    public void unbind() {
        FoodOrderFragment target = this.target;
        // A second unbind fails here instead of calling methods on the views that were already set
        // to null below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding drops the fragment first; the local copy is then used to clear the
        // fragment's own fields.
        this.target = null;

        // Setting the fragment's view fields to null lets the old view tree be collected while the
        // fragment object itself stays alive.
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

        // Removing each listener drops that listener's captured reference to the fragment. The
        // view field is then set to null so this binding holds none of the views either.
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
        view2131297570.setOnClickListener(null);
        view2131297570 = null;
    }
}
