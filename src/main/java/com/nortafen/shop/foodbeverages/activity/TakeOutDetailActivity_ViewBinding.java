/*
 * Connects a TakeOutDetailActivity to its layout. The constructor looks up the goods list and the
 * swipe-refresh container by id and stores them in the activity's fields. It also puts a debounced
 * click listener on the add-foods view that calls onViewClicked. unbind undoes this one time: it
 * clears the fields and removes the listener.
 */
package com.nortafen.shop.foodbeverages.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortafen.shop.R;

public class TakeOutDetailActivity_ViewBinding implements Unbinder {
  private TakeOutDetailActivity target;

  /**
   * Holds the add-foods view so unbind can remove the listener set on it.
   */
  private View view2131296368;

  @UiThread
  public TakeOutDetailActivity_ViewBinding(TakeOutDetailActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TakeOutDetailActivity_ViewBinding(final TakeOutDetailActivity target, View source) {
    this.target = target;

    View view;
    target.goodsRecycler = Utils.findRequiredViewAsType(source, R.id.goods_recycler, "field 'goodsRecycler'", RecyclerView.class);
    target.swip = Utils.findRequiredViewAsType(source, R.id.swip, "field 'swip'", SwipeRefreshLayout.class);
    // Only the click handler is bound here, so the view is found but not stored on the activity.
    view = Utils.findRequiredView(source, R.id.add_foods, "method 'onViewClicked'");
    view2131296368 = view;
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
    TakeOutDetailActivity target = this.target;
    // A second unbind fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodsRecycler = null;
    target.swip = null;

    view2131296368.setOnClickListener(null);
    view2131296368 = null;
  }
}
