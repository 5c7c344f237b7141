/*
 * Binds the record screen's list and refresh views. The one-argument constructor uses the activity
 * window's decor view as the root, while the other looks up both ids in the given root and assigns
 * them to the activity's fields. unbind clears those fields again.
 */
package com.nortafen.shop.foodbeverages.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortafen.shop.R;

public class ApplyFoodShopRecordActivity_ViewBinding implements Unbinder {
  private ApplyFoodShopRecordActivity target;

  @UiThread
  public ApplyFoodShopRecordActivity_ViewBinding(ApplyFoodShopRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyFoodShopRecordActivity_ViewBinding(ApplyFoodShopRecordActivity target,
      View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.old_apply_rv_list, "field 'rvList'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.old_apply_refresh, "field 'refresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyFoodShopRecordActivity target = this.target;
    // A second unbind is rejected rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.refresh = null;
  }
}
