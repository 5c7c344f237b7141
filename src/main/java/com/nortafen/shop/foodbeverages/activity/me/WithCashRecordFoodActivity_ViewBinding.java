/*
 * Binds WithCashRecordFoodActivity's two tab TextViews, list and empty-state layout to its fields,
 * and forwards clicks on the two tabs and the kefu view to the activity's onClick. The constructor
 * finds each view by resource id. unbind() clears those fields, removes the three click listeners
 * and rejects a second call.
 */
package com.nortafen.shop.foodbeverages.activity.me;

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

public class WithCashRecordFoodActivity_ViewBinding implements Unbinder {
  private WithCashRecordFoodActivity target;

  /**
   * This field and the two below keep the clickable views so that unbind() can remove their
   * listeners.
   */
  private View view7f090642;

  private View view7f0906fc;

  private View view7f090338;

  @UiThread
  public WithCashRecordFoodActivity_ViewBinding(WithCashRecordFoodActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithCashRecordFoodActivity_ViewBinding(final WithCashRecordFoodActivity target, View source) {
    this.target = target;

    View view;
    // The tab view is both cast into the tixianzhong field and given a debounced listener that
    // calls onClick.
    view = Utils.findRequiredView(source, R.id.tixianzhong, "field 'tixianzhong' and method 'onClick'");
    target.tixianzhong = Utils.castView(view, R.id.tixianzhong, "field 'tixianzhong'", TextView.class);
    view7f090642 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yitixian, "field 'yitixian' and method 'onClick'");
    target.yitixian = Utils.castView(view, R.id.yitixian, "field 'yitixian'", TextView.class);
    view7f0906fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
    // The kefu view gets only a click listener; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.kefu, "method 'onClick'");
    view7f090338 = view;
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
    WithCashRecordFoodActivity target = this.target;
    // Clearing the target before the cleanup makes a repeated unbind throw instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tixianzhong = null;
    target.yitixian = null;
    target.recycle = null;
    target.llNodata = null;

    // Removing the listeners stops the views from holding references back to the activity.
    view7f090642.setOnClickListener(null);
    view7f090642 = null;
    view7f0906fc.setOnClickListener(null);
    view7f0906fc = null;
    view7f090338.setOnClickListener(null);
    view7f090338 = null;
  }
}
