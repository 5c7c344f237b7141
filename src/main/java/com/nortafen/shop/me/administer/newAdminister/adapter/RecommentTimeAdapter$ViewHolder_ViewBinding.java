/*
 * Connects a RecommentTimeAdapter.ViewHolder to its row. The constructor finds the day, money and
 * original-money text views by id and stores them in the holder, and unbind sets them to null.
 */
package com.nortafen.shop.me.administer.newAdminister.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortafen.shop.R;

public class RecommentTimeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RecommentTimeAdapter.ViewHolder target;

  @UiThread
  public RecommentTimeAdapter$ViewHolder_ViewBinding(RecommentTimeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row or the view is not a TextView.
    target.day = Utils.findRequiredViewAsType(source, R.id.day, "field 'day'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.originMoney = Utils.findRequiredViewAsType(source, R.id.origin_money, "field 'originMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommentTimeAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, as target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.day = null;
    target.money = null;
    target.originMoney = null;
  }
}
