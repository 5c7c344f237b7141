/*
 * Attaches the seven @BindView fields of SubscribeOrderDetailViewHolder to the widgets of one
 * inflated item row, then detaches them. The constructor looks up each id inside source, casts the
 * view to the field's widget type and stores it on the holder. unbind nulls those same fields and
 * the stored target, so it can run only once per binding.
 */
package com.nortafen.shop.order.fragment.subscribe.detail.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortafen.shop.R;

public class SubscribeOrderDetailAdapter$SubscribeOrderDetailViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields are filled; it is set to null by unbind, which is how a second unbind is
     * detected.
     */
    private SubscribeOrderDetailAdapter.SubscribeOrderDetailViewHolder target;

    @UiThread
    public SubscribeOrderDetailAdapter$SubscribeOrderDetailViewHolder_ViewBinding(SubscribeOrderDetailAdapter.SubscribeOrderDetailViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the quoted field, if the id is absent from source
        // or has the wrong widget type, so the row layout must contain all seven ids.
        target.itemOrderSubscribeTvName = Utils.findRequiredViewAsType(source, R.id.item_order_subscribe_tv_name, "field 'itemOrderSubscribeTvName'", TextView.class);
        target.tvState = Utils.findRequiredViewAsType(source, R.id.item_order_subscribe_tv_state, "field 'tvState'", TextView.class);
        target.item_order_subscribe_iv_pic = Utils.findRequiredViewAsType(source, R.id.item_order_subscribe_iv_pic, "field 'item_order_subscribe_iv_pic'", ImageView.class);
        target.item_order_subscribe_tv_spec = Utils.findRequiredViewAsType(source, R.id.item_order_subscribe_tv_spec, "field 'item_order_subscribe_tv_spec'", TextView.class);
        target.item_order_subscribe_tv_number = Utils.findRequiredViewAsType(source, R.id.item_order_subscribe_tv_number, "field 'item_order_subscribe_tv_number'", TextView.class);
        target.item_order_subscribe_all = Utils.findRequiredViewAsType(source, R.id.item_order_subscribe_all, "field 'item_order_subscribe_all'", LinearLayout.class);
        target.item_order_subscribe_tv_price = Utils.findRequiredViewAsType(source, R.id.item_order_subscribe_tv_price, "field 'item_order_subscribe_tv_price'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SubscribeOrderDetailAdapter.SubscribeOrderDetailViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that any later call fails the check above.
        this.target = null;

        target.itemOrderSubscribeTvName = null;
        target.tvState = null;
        target.item_order_subscribe_iv_pic = null;
        target.item_order_subscribe_tv_spec = null;
        target.item_order_subscribe_tv_number = null;
        target.item_order_subscribe_all = null;
        target.item_order_subscribe_tv_price = null;
    }
}
