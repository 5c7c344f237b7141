/*
 * Looks up FoodsActivity's list, refresh layout and title views by resource id and assigns them to
 * its fields. It also wires the add button's clicks to onViewClicked through a
 * DebouncingOnClickListener. The one-argument constructor searches the activity window's decor
 * view. unbind clears the fields and the listener and works once only; a second call throws
 * IllegalStateException.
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

public class FoodsActivity_ViewBinding implements Unbinder {
  private FoodsActivity target;

  /**
   * Held so unbind can detach the click listener from the add button.
   */
  private View view2131297386;

  @UiThread
  public FoodsActivity_ViewBinding(FoodsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FoodsActivity_ViewBinding(final FoodsActivity target, View source) {
    this.target = target;

    View view;
    target.rvList = Utils.findRequiredViewAsType(source, R.id.me_shopDetail_rv_list, "field 'rvList'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.me_shopDetail_refresh, "field 'refresh'", SwipeRefreshLayout.class);
    target.meShopDetailTvTop = Utils.findRequiredViewAsType(source, R.id.me_shopDetail_tv_top, "field 'meShopDetailTvTop'", TextView.class);
    // Required lookups throw when the id is absent from source, so the layout must contain all
    // four views.
    view = Utils.findRequiredView(source, R.id.me_shopDetail_add, "method 'onViewClicked'");
    view2131297386 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FoodsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind call fail at the check above.
    this.target = null;

    target.rvList = null;
    target.refresh = null;
    target.meShopDetailTvTop = null;

    view2131297386.setOnClickListener(null);
    view2131297386 = null;
  }
}
