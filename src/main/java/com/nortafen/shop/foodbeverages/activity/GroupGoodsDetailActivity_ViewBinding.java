/*
 * Connects the views of a GroupGoodsDetailActivity to its fields and later clears them. The
 * one-argument constructor uses the window's decor view as the search root and passes it to the
 * two-argument constructor. That constructor looks up each layout id under the root and assigns
 * the view, checked as a TextView or RecyclerView, to the matching activity field. unbind() may
 * run once after construction: it drops the stored target and nulls every field the constructor
 * set, and a second call throws IllegalStateException.
 */
package com.nortafen.shop.foodbeverages.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortafen.shop.R;

public class GroupGoodsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null once unbind() has run, and that null is how a repeated unbind() is detected.
   */
  private GroupGoodsDetailActivity target;

  @UiThread
  public GroupGoodsDetailActivity_ViewBinding(GroupGoodsDetailActivity target) {
    // The decor view covers the activity's whole window, so this constructor must run after the
    // content view is set, or the required lookups below cannot find their ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupGoodsDetailActivity_ViewBinding(GroupGoodsDetailActivity target, View source) {
    this.target = target;

    // Each lookup fails at once, with a message naming the field, if the id is missing under
    // source or the view has another type. A layout change therefore shows up here rather than as
    // a null field later on.
    target.goodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goodsName'", TextView.class);
    target.wifi = Utils.findRequiredViewAsType(source, R.id.wifi, "field 'wifi'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    target.photoRecycle = Utils.findRequiredViewAsType(source, R.id.photo_recycle, "field 'photoRecycle'", RecyclerView.class);
    target.goodsRecycle = Utils.findRequiredViewAsType(source, R.id.goods_recycle, "field 'goodsRecycle'", RecyclerView.class);
    target.limitedTime = Utils.findRequiredViewAsType(source, R.id.limited_time, "field 'limitedTime'", TextView.class);
    target.useTime = Utils.findRequiredViewAsType(source, R.id.use_time, "field 'useTime'", TextView.class);
    target.privateRoom = Utils.findRequiredViewAsType(source, R.id.private_room, "field 'privateRoom'", TextView.class);
    target.bespeak = Utils.findRequiredViewAsType(source, R.id.bespeak, "field 'bespeak'", TextView.class);
    target.takeAway = Utils.findRequiredViewAsType(source, R.id.take_away, "field 'takeAway'", TextView.class);
    target.refund = Utils.findRequiredViewAsType(source, R.id.refund, "field 'refund'", TextView.class);
    target.isWifi = Utils.findRequiredViewAsType(source, R.id.is_wifi, "field 'isWifi'", TextView.class);
    target.isParking = Utils.findRequiredViewAsType(source, R.id.is_parking, "field 'isParking'", TextView.class);
    target.inInvoice = Utils.findRequiredViewAsType(source, R.id.in_invoice, "field 'inInvoice'", TextView.class);
    target.isPrivate = Utils.findRequiredViewAsType(source, R.id.is_private, "field 'isPrivate'", TextView.class);
    target.isSpeak = Utils.findRequiredViewAsType(source, R.id.is_speak, "field 'isSpeak'", TextView.class);
    target.isRefund = Utils.findRequiredViewAsType(source, R.id.is_refund, "field 'isRefund'", TextView.class);
    target.isTakeaway = Utils.findRequiredViewAsType(source, R.id.is_takeaway, "field 'isTakeaway'", TextView.class);
    target.isOtherActivity = Utils.findRequiredViewAsType(source, R.id.is_other_activity, "field 'isOtherActivity'", TextView.class);
    target.weekLimit = Utils.findRequiredViewAsType(source, R.id.week_limit, "field 'weekLimit'", TextView.class);
    target.holidayLimit = Utils.findRequiredViewAsType(source, R.id.holiday_limit, "field 'holidayLimit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the nulling below still has
    // an activity to work on.
    GroupGoodsDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here, so the activity must not use these
    // views after unbind().
    target.goodsName = null;
    target.wifi = null;
    target.count = null;
    target.photoRecycle = null;
    target.goodsRecycle = null;
    target.limitedTime = null;
    target.useTime = null;
    target.privateRoom = null;
    target.bespeak = null;
    target.takeAway = null;
    target.refund = null;
    target.isWifi = null;
    target.isParking = null;
    target.inInvoice = null;
    target.isPrivate = null;
    target.isSpeak = null;
    target.isRefund = null;
    target.isTakeaway = null;
    target.isOtherActivity = null;
    target.weekLimit = null;
    target.holidayLimit = null;
  }
}
