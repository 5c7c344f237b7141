/*
 * Binds the four views of a duration row into a RedPacketTimeAdapter.ViewHolder: the selection
 * image, the day count, the original price and the current price. Each view is looked up by id in
 * the row's source view, and unbind clears those fields again.
 */
package com.nortafen.shop.me.redPacket.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortafen.shop.R;

public class RedPacketTimeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RedPacketTimeAdapter.ViewHolder target;

  @UiThread
  public RedPacketTimeAdapter$ViewHolder_ViewBinding(RedPacketTimeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with the quoted field name if the id is missing or the view has a
    // different class.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.day = Utils.findRequiredViewAsType(source, R.id.day, "field 'day'", TextView.class);
    target.originMoney = Utils.findRequiredViewAsType(source, R.id.origin_money, "field 'originMoney'", TextView.class);
    target.nowMoney = Utils.findRequiredViewAsType(source, R.id.now_money, "field 'nowMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedPacketTimeAdapter.ViewHolder target = this.target;
    // Guards against a second unbind: target is null after the first one, so the call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.day = null;
    target.originMoney = null;
    target.nowMoney = null;
  }
}
