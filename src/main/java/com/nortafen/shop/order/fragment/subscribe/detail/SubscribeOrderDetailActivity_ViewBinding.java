/*
 * Connects the detail activity's annotated fields to views in its layout, and its phone-text click
 * to onViewClicked, in ButterKnife's Unbinder form. Each field is looked up by id under a root
 * view, and the lookup throws if the view is missing or of the wrong type. The one clickable view
 * is kept so unbind can detach its listener. unbind clears every field and may run only once.
 */
package com.nortafen.shop.order.fragment.subscribe.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortafen.shop.R;

public class SubscribeOrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private SubscribeOrderDetailActivity target;

    /**
     * Holds the phone view so unbind can remove the click listener that captures target.
     */
    private View view2131298168;

    @UiThread
    public SubscribeOrderDetailActivity_ViewBinding(SubscribeOrderDetailActivity target) {
        // Uses the window's decor view as root, so it must be called after the activity's content
        // view is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SubscribeOrderDetailActivity_ViewBinding(final SubscribeOrderDetailActivity target, View source) {
        this.target = target;

        View view;
        // The description string only names the field in the exception message when the lookup
        // fails.
        target.subscribeDetailTvState = Utils.findRequiredViewAsType(source, R.id.subscribe_detail_tv_state, "field 'subscribeDetailTvState'", TextView.class);
        target.subscribeDetailRv = Utils.findRequiredViewAsType(source, R.id.subscribe_detail_rv, "field 'subscribeDetailRv'", RecyclerView.class);
        target.subscribeDetailTvAllMoney = Utils.findRequiredViewAsType(source, R.id.subscribe_detail_tv_allMoney, "field 'subscribeDetailTvAllMoney'", TextView.class);
        target.subscribeDetailTvNumber = Utils.findRequiredViewAsType(source, R.id.subscribe_detail_tv_number, "field 'subscribeDetailTvNumber'", TextView.class);
        target.subscribe_detail_tv_remark = Utils.findRequiredViewAsType(source, R.id.subscribe_detail_tv_remark, "field 'subscribe_detail_tv_remark'", TextView.class);
        target.subscribeDetailTvTime = Utils.findRequiredViewAsType(source, R.id.subscribe_detail_tv_time, "field 'subscribeDetailTvTime'", TextView.class);
        target.subscribeDetailTvUserName = Utils.findRequiredViewAsType(source, R.id.subscribe_detail_tv_user_name, "field 'subscribeDetailTvUserName'", TextView.class);
        target.tvActivity = Utils.findRequiredViewAsType(source, R.id.subscribe_detail_tv_activity, "field 'tvActivity'", TextView.class);
        target.rlActivity = Utils.findRequiredViewAsType(source, R.id.subscribe_detail_rl_activity, "field 'rlActivity'", LinearLayout.class);
        // Fetched untyped first because this one view backs both the phone field and the click
        // handler.
        view = Utils.findRequiredView(source, R.id.subscribe_detail_tv_user_phone, "field 'subscribeDetailTvUserPhone' and method 'onViewClicked'");
        target.subscribeDetailTvUserPhone = Utils.castView(view, R.id.subscribe_detail_tv_user_phone, "field 'subscribeDetailTvUserPhone'", TextView.class);
        view2131298168 = view;
        // DebouncingOnClickListener ignores clicks that arrive too soon after a previous one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SubscribeOrderDetailActivity target = this.target;
        // A second call fails fast instead of working on fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.subscribeDetailTvState = null;
        target.subscribeDetailRv = null;
        target.subscribeDetailTvAllMoney = null;
        target.subscribeDetailTvNumber = null;
        target.subscribe_detail_tv_remark = null;
        target.subscribeDetailTvTime = null;
        target.subscribeDetailTvUserName = null;
        target.tvActivity = null;
        target.rlActivity = null;
        target.subscribeDetailTvUserPhone = null;

        // Removing the listener drops the anonymous class's reference to the activity, so the view
        // no longer keeps it reachable.
        view2131298168.setOnClickListener(null);
        view2131298168 = null;
    }
}
