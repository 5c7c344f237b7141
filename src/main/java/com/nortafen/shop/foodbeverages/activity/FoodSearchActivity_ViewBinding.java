/*
 * Connects FoodSearchActivity's search field, list, refresh layout and cancel text to its fields.
 * Taps on the cancel text go to onClick through a debouncing listener. unbind clears the fields
 * and the listener, and throws if it is called twice.
 */
package com.nortafen.shop.foodbeverages.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortafen.shop.R;

public class FoodSearchActivity_ViewBinding implements Unbinder {
  private FoodSearchActivity target;

  /**
   * Held so unbind can remove the click listener.
   */
  private View viewTvCancel;

  @UiThread
  public FoodSearchActivity_ViewBinding(FoodSearchActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FoodSearchActivity_ViewBinding(final FoodSearchActivity target, View source) {
    this.target = target;

    View view;
    target.homeSearchEtSearch = Utils.findRequiredViewAsType(source, R.id.home_search_et_search, "field 'homeSearchEtSearch'", EditText.class);
    target.homeSearchRvList = Utils.findRequiredViewAsType(source, R.id.home_search_rv_list, "field 'homeSearchRvList'", RecyclerView.class);
    target.homeSearchRefresh = Utils.findRequiredViewAsType(source, R.id.home_search_refresh, "field 'homeSearchRefresh'", SwipeRefreshLayout.class);
    // One lookup serves both the tvCancel field and its click handler.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FoodSearchActivity target = this.target;
    // target is null only after an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeSearchEtSearch = null;
    target.homeSearchRvList = null;
    target.homeSearchRefresh = null;
    target.tvCancel = null;

    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
  }
}
