/*
 * Connects SearchActivity's search field, list, refresh layout and cancel button to its layout,
 * and undoes that in unbind. The one-argument constructor searches from the window's decor view,
 * so it needs setContentView to have run; the two-argument one stores each view on the activity
 * and sends cancel taps to onClick. unbind clears the fields, detaches the click listener, and
 * throws if it is called twice.
 */
package com.nortafen.shop.home;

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

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * Kept so unbind can remove the click listener from this view.
   */
  private View tvCancelView;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    target.homeSearchEtSearch = Utils.findRequiredViewAsType(source, R.id.home_search_et_search, "field 'homeSearchEtSearch'", EditText.class);
    target.homeSearchRvList = Utils.findRequiredViewAsType(source, R.id.home_search_rv_list, "field 'homeSearchRvList'", RecyclerView.class);
    target.homeSearchRefresh = Utils.findRequiredViewAsType(source, R.id.home_search_refresh, "field 'homeSearchRefresh'", SwipeRefreshLayout.class);
    View view;
    // The view backs both a field and a click method, so the error message names both.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    // Ignores further clicks until the main thread resets it, so a quick double tap starts one
    // search, not two.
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
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeSearchEtSearch = null;
    target.homeSearchRvList = null;
    target.homeSearchRefresh = null;
    target.tvCancel = null;

    // The listener is removed before the reference is dropped, so the view no longer calls back
    // into the activity.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
