/*
 * Looks up FoodsManagerActivity's list, complete button and tips layout by resource id and assigns
 * them to its fields. Clicks on complete, paixu and the add button all go to onViewClicked(View),
 * which tells them apart by id; each listener is a DebouncingOnClickListener. The one-argument
 * constructor searches the window's decor view. unbind clears the fields and all three listeners
 * and may run only once.
 */
package com.nortafen.shop.foodbeverages.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortafen.shop.R;

public class FoodsManagerActivity_ViewBinding implements Unbinder {
  private FoodsManagerActivity target;

  /**
   * view2131296581, view2131297597 and view2131297391 hold the complete, paixu and add views so
   * unbind can detach their listeners.
   */
  private View view2131296581;

  private View view2131297597;

  private View view2131297391;

  @UiThread
  public FoodsManagerActivity_ViewBinding(FoodsManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FoodsManagerActivity_ViewBinding(final FoodsManagerActivity target, View source) {
    this.target = target;

    View view;
    target.meShopLvRv = Utils.findRequiredViewAsType(source, R.id.me_shop_lv_rv, "field 'meShopLvRv'", RecyclerView.class);
    // One lookup serves complete as both a field and a click target; castView throws if that view
    // is not a TextView.
    view = Utils.findRequiredView(source, R.id.complete, "field 'complete' and method 'onViewClicked'");
    target.complete = Utils.castView(view, R.id.complete, "field 'complete'", TextView.class);
    view2131296581 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tips'", LinearLayout.class);
    // paixu and the add button are only click targets, so they get listeners but no activity
    // field.
    view = Utils.findRequiredView(source, R.id.paixu, "method 'onViewClicked'");
    view2131297597 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_shop_lv_tv_add, "method 'onViewClicked'");
    view2131297391 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FoodsManagerActivity target = this.target;
    // A second unbind throws here because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.meShopLvRv = null;
    target.complete = null;
    target.tips = null;

    // Listeners are removed before the references are dropped; after that the views no longer call
    // back into the activity.
    view2131296581.setOnClickListener(null);
    view2131296581 = null;
    view2131297597.setOnClickListener(null);
    view2131297597 = null;
    view2131297391.setOnClickListener(null);
    view2131297391 = null;
  }
}
