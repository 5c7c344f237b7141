/*
 * Fills the seven view fields of a SubscribeChildViewHolder from its item layout and clears them
 * again on unbind. The constructor throws if any of the seven ids is missing from the source view
 * or has a different view type. No click listeners are attached here, so unbind only nulls the
 * fields. unbind may be called once: it drops the holder reference first, and a second call
 * throws.
 */
package com.nortafen.shop.order.fragment.subscribe.fragment.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortafen.shop.R;

public class SubscribeChildOrderAdapter$SubscribeChildViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; null marks the binding as already cleared.
   */
  private SubscribeChildOrderAdapter.SubscribeChildViewHolder target;

  @UiThread
  public SubscribeChildOrderAdapter$SubscribeChildViewHolder_ViewBinding(SubscribeChildOrderAdapter.SubscribeChildViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches the item view passed as source, so all seven ids must exist in the row
    // layout.
    target.itemOrderSubscribeTvName = Utils.findRequiredViewAsType(source, R.id.item_order_subscribe_tv_name, "field 'itemOrderSubscribeTvName'", TextView.class);
    target.itemOrderSubscribeTvState = Utils.findRequiredViewAsType(source, R.id.item_order_subscribe_tv_state, "field 'itemOrderSubscribeTvState'", TextView.class);
    target.item_order_subscribe_all = Utils.findRequiredViewAsType(source, R.id.item_order_subscribe_all, "field 'item_order_subscribe_all'", LinearLayout.class);
    target.item_order_subscribe_iv_pic = Utils.findRequiredViewAsType(source, R.id.item_order_subscribe_iv_pic, "field 'item_order_subscribe_iv_pic'", ImageView.class);
    target.item_order_subscribe_tv_spec = Utils.findRequiredViewAsType(source, R.id.item_order_subscribe_tv_spec, "field 'item_order_subscribe_tv_spec'", TextView.class);
    target.item_order_subscribe_tv_number = Utils.findRequiredViewAsType(source, R.id.item_order_subscribe_tv_number, "field 'item_order_subscribe_tv_number'", TextView.class);
    target.item_order_subscribe_tv_price = Utils.findRequiredViewAsType(source, R.id.item_order_subscribe_tv_price, "field 'item_order_subscribe_tv_price'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscribeChildOrderAdapter.SubscribeChildViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemOrderSubscribeTvName = null;
    target.itemOrderSubscribeTvState = null;
    target.item_order_subscribe_all = null;
    target.item_order_subscribe_iv_pic = null;
    target.item_order_subscribe_tv_spec = null;
    target.item_order_subscribe_tv_number = null;
    target.item_order_subscribe_tv_price = null;
  }
}
