/*
 * Connects GroupManagerActivity's view fields and click handling to its layout and later removes
 * them. The constructor finds six views and assigns them to the activity's fields. It then finds
 * three clickable views and gives each a listener that forwards the click to onViewClicked,
 * keeping each view in its own field so unbind() can detach the listener. unbind() may run once:
 * it nulls the fields, removes the three listeners, and throws IllegalStateException if called
 * again.
 */
package com.nortafen.shop.foodbeverages.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortafen.shop.R;

public class GroupManagerActivity_ViewBinding implements Unbinder {
  private GroupManagerActivity target;

  /**
   * These three view fields are held only so unbind() can remove the listeners set on them.
   */
  private View view2131297315;

  private View view2131297275;

  private View view2131296397;

  @UiThread
  public GroupManagerActivity_ViewBinding(GroupManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupManagerActivity_ViewBinding(final GroupManagerActivity target, View source) {
    this.target = target;

    View view;
    target.txtUper = Utils.findRequiredViewAsType(source, R.id.txt_uper, "field 'txtUper'", TextView.class);
    // viewUper and viewDown are found as plain View with no type check, which matches their field
    // type.
    target.viewUper = Utils.findRequiredView(source, R.id.view_uper, "field 'viewUper'");
    target.txtDown = Utils.findRequiredViewAsType(source, R.id.txt_down, "field 'txtDown'", TextView.class);
    target.viewDown = Utils.findRequiredView(source, R.id.view_down, "field 'viewDown'");
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.swip = Utils.findRequiredViewAsType(source, R.id.swip, "field 'swip'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_uper, "method 'onViewClicked'");
    view2131297315 = view;
    // DebouncingOnClickListener delivers a click through doClick and drops clicks that come too
    // soon after one another. All three views share one handler, which tells them apart by
    // getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_down, "method 'onViewClicked'");
    view2131297275 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_group, "method 'onViewClicked'");
    view2131296397 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtUper = null;
    target.viewUper = null;
    target.txtDown = null;
    target.viewDown = null;
    target.recycle = null;
    target.swip = null;

    // Removing the listeners stops clicks from reaching an activity whose view fields are now
    // null.
    view2131297315.setOnClickListener(null);
    view2131297315 = null;
    view2131297275.setOnClickListener(null);
    view2131297275 = null;
    view2131296397.setOnClickListener(null);
    view2131296397 = null;
  }
}
