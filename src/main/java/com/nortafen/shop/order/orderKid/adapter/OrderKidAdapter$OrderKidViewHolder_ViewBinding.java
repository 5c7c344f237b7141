/*
 * Looks up the seven views of one timeline row under the item view and stores them in the fields
 * of an OrderKidAdapter.OrderKidViewHolder; unbind sets them back to null. Each lookup throws if
 * its id is missing, and the four typed lookups also throw if the view is not the required
 * ImageView or TextView. No click handlers are set, so unbind only clears fields and refuses a
 * second call.
 */
package com.nortafen.shop.order.orderKid.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortafen.shop.R;

public class OrderKidAdapter$OrderKidViewHolder_ViewBinding implements Unbinder {
  private OrderKidAdapter.OrderKidViewHolder target;

  @UiThread
  public OrderKidAdapter$OrderKidViewHolder_ViewBinding(OrderKidAdapter.OrderKidViewHolder target,
      View source) {
    this.target = target;

    target.dotIv = Utils.findRequiredViewAsType(source, R.id.dot_iv, "field 'dotIv'", ImageView.class);
    target.acceptStationTv = Utils.findRequiredViewAsType(source, R.id.accept_station_tv, "field 'acceptStationTv'", TextView.class);
    target.acceptTimeTv = Utils.findRequiredViewAsType(source, R.id.accept_time_tv, "field 'acceptTimeTv'", TextView.class);
    target.acceptNumTv = Utils.findRequiredViewAsType(source, R.id.accept_num_tv, "field 'acceptNumTv'", TextView.class);
    target.dividerLineView = Utils.findRequiredView(source, R.id.divider_line_view, "field 'dividerLineView'");
    target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    target.timeLineView = Utils.findRequiredView(source, R.id.time_line_view, "field 'timeLineView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderKidAdapter.OrderKidViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dotIv = null;
    target.acceptStationTv = null;
    target.acceptTimeTv = null;
    target.acceptNumTv = null;
    target.dividerLineView = null;
    target.emptyView = null;
    target.timeLineView = null;
  }
}
