/*
 * Wires the three views of one red-packet record row into a ReaPacketRecordAAdapter.ViewHolder,
 * and later clears them. The constructor looks up each view by id in the row's source view and
 * stores it in the matching holder field. unbind sets those fields back to null.
 */
package com.nortafen.shop.me.redPacket.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortafen.shop.R;

public class ReaPacketRecordAAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ReaPacketRecordAAdapter.ViewHolder target;

  @UiThread
  public ReaPacketRecordAAdapter$ViewHolder_ViewBinding(ReaPacketRecordAAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has a different class. The
    // quoted field name appears in that error message.
    target.itemRedPacketTime = Utils.findRequiredViewAsType(source, R.id.item_red_packet_time, "field 'itemRedPacketTime'", TextView.class);
    target.itemRedPacketMoney = Utils.findRequiredViewAsType(source, R.id.item_red_packet_money, "field 'itemRedPacketMoney'", TextView.class);
    target.item_red_packet_all = Utils.findRequiredViewAsType(source, R.id.item_red_packet_all, "field 'item_red_packet_all'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReaPacketRecordAAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemRedPacketTime = null;
    target.itemRedPacketMoney = null;
    target.item_red_packet_all = null;
  }
}
