/*
 * Connects WithCashRecordActivity's tab labels, list and empty-state layout to its fields. It
 * routes clicks on both tabs and on kefu to target.onClick, and unbind undoes all of it. Every
 * view is required, so a missing id throws during construction.
 */
package com.nortafen.shop.withdraw;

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

public class WithCashRecordActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a second unbind throws instead of running twice.
   */
  private WithCashRecordActivity target;

  private View view2131298238;

  private View view2131298481;

  private View view2131297225;

  @UiThread
  public WithCashRecordActivity_ViewBinding(WithCashRecordActivity target) {
    // Searches the whole window, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithCashRecordActivity_ViewBinding(final WithCashRecordActivity target, View source) {
    this.target = target;

    View view;
    // Both tab labels are fields and click targets, so each is looked up once, checked for
    // TextView, and kept for listener removal.
    view = Utils.findRequiredView(source, R.id.tixianzhong, "field 'tixianzhong' and method 'onClick'");
    target.tixianzhong = Utils.castView(view, R.id.tixianzhong, "field 'tixianzhong'", TextView.class);
    view2131298238 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yitixian, "field 'yitixian' and method 'onClick'");
    target.yitixian = Utils.castView(view, R.id.yitixian, "field 'yitixian'", TextView.class);
    view2131298481 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
    // kefu only takes clicks and has no field, so the stored view is its only reference here.
    view = Utils.findRequiredView(source, R.id.kefu, "method 'onClick'");
    view2131297225 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clears this.target first, so any later call fails at the null check.
    WithCashRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tixianzhong = null;
    target.yitixian = null;
    target.recycle = null;
    target.llNodata = null;

    // Listeners are detached before their views are dropped, so no tap reaches the unbound
    // activity.
    view2131298238.setOnClickListener(null);
    view2131298238 = null;
    view2131298481.setOnClickListener(null);
    view2131298481 = null;
    view2131297225.setOnClickListener(null);
    view2131297225 = null;
  }
}
