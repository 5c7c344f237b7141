/*
 * Binds OrderKidActivity's views by resource id and routes clicks on both buttons to its
 * onViewClicked method; unbind undoes all of it. The constructor finds each view under the given
 * root and writes it straight into the activity's fields, so those fields must not be private. A
 * missing id or wrong view type throws with the quoted field name. unbind may run once; a second
 * call throws IllegalStateException.
 */
package com.nortafen.shop.order.orderKid;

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

public class OrderKidActivity_ViewBinding implements Unbinder {
  private OrderKidActivity target;

  /**
   * Kept so unbind can remove the click listeners set on these views.
   */
  private View btn2ClickView;
  private View btn3ClickView;

  @UiThread
  public OrderKidActivity_ViewBinding(OrderKidActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderKidActivity_ViewBinding(final OrderKidActivity target, View source) {
    this.target = target;

    target.orderKidRv = Utils.findRequiredViewAsType(source, R.id.order_kid_rv, "field 'orderKidRv'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn2, "field 'btn2' and method 'onViewClicked'");
    target.btn2 = Utils.castView(view, R.id.btn2, "field 'btn2'", TextView.class);
    btn2ClickView = view;
    // The debouncing listener ignores rapid repeat clicks, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn3, "field 'btn3' and method 'onViewClicked'");
    target.btn3 = Utils.castView(view, R.id.btn3, "field 'btn3'", TextView.class);
    btn3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", LinearLayout.class);
    target.orderKidTvRepay = Utils.findRequiredViewAsType(source, R.id.order_kid_tv_repay, "field 'orderKidTvRepay'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderKidActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated call fails at the check above.
    this.target = null;

    target.orderKidRv = null;
    target.btn2 = null;
    target.btn3 = null;
    target.bottom = null;
    target.orderKidTvRepay = null;

    // The listeners capture target, so removing them stops the views from keeping the activity
    // reachable.
    btn2ClickView.setOnClickListener(null);
    btn2ClickView = null;
    btn3ClickView.setOnClickListener(null);
    btn3ClickView = null;
  }
}
