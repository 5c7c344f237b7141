/*
 * Finds the swipe refresh layout and the record RecyclerView of ReaPacketRecordActivity under the
 * ids refresh and rv_list and stores them in its fields. unbind clears both once and throws on a
 * second call.
 */
package com.nortafen.shop.me.redPacket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortafen.shop.R;

/**
 * Binds the record list and its refresh layout.
 */
public class ReaPacketRecordActivity_ViewBinding implements Unbinder {
  private ReaPacketRecordActivity target;

  @UiThread
  public ReaPacketRecordActivity_ViewBinding(ReaPacketRecordActivity target) {
    // The window's decor view is searched, so the activity's content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReaPacketRecordActivity_ViewBinding(ReaPacketRecordActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with a message naming the field if the id is missing or the
    // view has another type.
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReaPacketRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw.
    this.target = null;

    target.refresh = null;
    target.rvList = null;
  }
}
