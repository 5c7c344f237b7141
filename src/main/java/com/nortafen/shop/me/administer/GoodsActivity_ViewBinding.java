/*
 * Binds GoodsActivity's list, refresh layout and search field, and routes clicks on the complete
 * and selectAll views to its onClick. The single-argument constructor binds against the window's
 * decor view, so it must run after setContentView. unbind releases the fields, detaches both click
 * listeners and can run only once.
 */
package com.nortafen.shop.me.administer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortafen.shop.R;

public class GoodsActivity_ViewBinding implements Unbinder {
  private GoodsActivity target;

  /**
   * Kept so unbind can remove the click listener from the complete view. view7f09071e does the
   * same for selectAll.
   */
  private View view7f090145;

  private View view7f09071e;

  @UiThread
  public GoodsActivity_ViewBinding(GoodsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsActivity_ViewBinding(final GoodsActivity target, View source) {
    this.target = target;

    View view;
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.home_tv_search, "field 'editText'", EditText.class);
    // Unlike the field lookups, this only needs a view with the id to exist; its type does not
    // matter because only a click listener is attached.
    view = Utils.findRequiredView(source, R.id.complete, "method 'onClick'");
    view7f090145 = view;
    // The debouncing listener ignores a second click delivered before the first has been handled,
    // across all debounced views. A quick double tap on complete therefore calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.selectAll, "method 'onClick'");
    view7f09071e = view;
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
    GoodsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle = null;
    target.refresh = null;
    target.editText = null;

    // Clearing the listeners drops their references to the activity held through target.
    view7f090145.setOnClickListener(null);
    view7f090145 = null;
    view7f09071e.setOnClickListener(null);
    view7f09071e = null;
  }
}
