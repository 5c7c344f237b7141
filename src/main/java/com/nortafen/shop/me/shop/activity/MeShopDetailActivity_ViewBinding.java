/*
 * Connects the activity's annotated fields and click method to views found by id, and reverses
 * this in unbind. The one-argument constructor searches the window's decor view. The two-argument
 * constructor assigns the three required views and wraps the add button's click in a
 * DebouncingOnClickListener that calls onViewClicked.
 */
package com.nortafen.shop.me.shop.activity;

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

public class MeShopDetailActivity_ViewBinding implements Unbinder {
  private MeShopDetailActivity target;

  /**
   * Kept so that unbind can detach the click listener from the add button.
   */
  private View view2131297386;

  @UiThread
  public MeShopDetailActivity_ViewBinding(MeShopDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeShopDetailActivity_ViewBinding(final MeShopDetailActivity target, View source) {
    this.target = target;

    View view;
    // Butter Knife's findRequiredViewAsType throws if the id is missing or the view has another
    // type. The quoted text names the field in that error.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.me_shopDetail_rv_list, "field 'rvList'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.me_shopDetail_refresh, "field 'refresh'", SwipeRefreshLayout.class);
    target.meShopDetailTvTop = Utils.findRequiredViewAsType(source, R.id.me_shopDetail_tv_top, "field 'meShopDetailTvTop'", TextView.class);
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
    MeShopDetailActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.refresh = null;
    target.meShopDetailTvTop = null;

    // Removing the listener stops later clicks from reaching the activity after unbinding.
    view2131297386.setOnClickListener(null);
    view2131297386 = null;
  }
}
