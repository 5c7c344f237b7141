/*
 * Connects OrderBackReasonActivity's two view fields to the views with matching IDs and clears
 * them again on unbind. The one-argument constructor searches the activity's window decor view.
 * findRequiredViewAsType fails when an ID is missing or the view has a different type. unbind may
 * run once: target is nulled, so a second call throws IllegalStateException.
 */
package com.nortafen.shop.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortafen.shop.R;

public class OrderBackReasonActivity_ViewBinding implements Unbinder {
  private OrderBackReasonActivity target;

  @UiThread
  public OrderBackReasonActivity_ViewBinding(OrderBackReasonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderBackReasonActivity_ViewBinding(OrderBackReasonActivity target, View source) {
    this.target = target;

    target.orderBackReasonRvList = Utils.findRequiredViewAsType(source, R.id.order_back_reason_rv_list, "field 'orderBackReasonRvList'", RecyclerView.class);
    target.orderBackReasonRefresh = Utils.findRequiredViewAsType(source, R.id.order_back_reason_refresh, "field 'orderBackReasonRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderBackReasonActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderBackReasonRvList = null;
    target.orderBackReasonRefresh = null;
  }
}
