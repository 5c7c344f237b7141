/*
 * Connects the twelve view fields of the order-detail activity to views found by id, and clears
 * them again on unbind. No click handlers are attached.
 */
package com.nortafen.shop.foodbeverages.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvatro.android.widget.roundedimageview.RoundedImageView;
import com.nortafen.shop.R;

public class TogetherOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind so that a repeated unbind is caught.
   */
  private TogetherOrderDetailActivity target;

  @UiThread
  public TogetherOrderDetailActivity_ViewBinding(TogetherOrderDetailActivity target) {
    // Searching the decor view means the activity's layout must already be set, or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TogetherOrderDetailActivity_ViewBinding(TogetherOrderDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws at once if the id is missing or the view is not the field's type, and the
    // quoted text names the field in that message.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", RoundedImageView.class);
    target.goodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goodsName'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    target.income = Utils.findRequiredViewAsType(source, R.id.income, "field 'income'", TextView.class);
    target.goodsRecycle = Utils.findRequiredViewAsType(source, R.id.goods_recycle, "field 'goodsRecycle'", RecyclerView.class);
    target.userNickName = Utils.findRequiredViewAsType(source, R.id.user_nick_name, "field 'userNickName'", TextView.class);
    target.itemHomeOrderTvUserName = Utils.findRequiredViewAsType(source, R.id.item_home_order_tv_user_name, "field 'itemHomeOrderTvUserName'", TextView.class);
    target.orderNum = Utils.findRequiredViewAsType(source, R.id.order_num, "field 'orderNum'", TextView.class);
    target.orderTime = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'orderTime'", TextView.class);
    target.orderCount = Utils.findRequiredViewAsType(source, R.id.order_count, "field 'orderCount'", TextView.class);
    target.orderPrice = Utils.findRequiredViewAsType(source, R.id.order_price, "field 'orderPrice'", TextView.class);
    target.orderPay = Utils.findRequiredViewAsType(source, R.id.order_pay, "field 'orderPay'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TogetherOrderDetailActivity target = this.target;
    // A second unbind fails here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the activity release its view tree. No listeners were set, so
    // nothing else needs detaching.
    target.img = null;
    target.goodsName = null;
    target.count = null;
    target.income = null;
    target.goodsRecycle = null;
    target.userNickName = null;
    target.itemHomeOrderTvUserName = null;
    target.orderNum = null;
    target.orderTime = null;
    target.orderCount = null;
    target.orderPrice = null;
    target.orderPay = null;
  }
}
