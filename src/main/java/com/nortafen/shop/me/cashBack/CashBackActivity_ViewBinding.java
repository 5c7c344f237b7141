/*
 * Binds CashBackActivity's two RecyclerView fields and its NestedScrollView from a view tree.
 * Clicks on the ensure view and the two search views are routed to onViewClicked through
 * debouncing listeners. The three clicked views are kept in fields so unbind can detach their
 * listeners; unbind also nulls the bound fields and may run only once.
 */
package com.nortafen.shop.me.cashBack;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortafen.shop.R;

public class CashBackActivity_ViewBinding implements Unbinder {
  private CashBackActivity target;

  private View view2131296677;

  private View view2131298071;

  private View view2131298073;

  @UiThread
  public CashBackActivity_ViewBinding(CashBackActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set when this
    // runs, as onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashBackActivity_ViewBinding(final CashBackActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, when the id is absent or the view has
    // another type, instead of leaving the field null.
    target.selectedRecycle = Utils.findRequiredViewAsType(source, R.id.selected_recycle, "field 'selectedRecycle'", RecyclerView.class);
    target.unselectedRecycle = Utils.findRequiredViewAsType(source, R.id.unselected_recycle, "field 'unselectedRecycle'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.ensure, "method 'onViewClicked'");
    view2131296677 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been dispatched,
    // so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_select, "method 'onViewClicked'");
    view2131298071 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_unselect, "method 'onViewClicked'");
    view2131298073 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CashBackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind throws instead of touching released views.
    this.target = null;

    target.selectedRecycle = null;
    target.unselectedRecycle = null;
    target.scrollView = null;

    view2131296677.setOnClickListener(null);
    view2131296677 = null;
    view2131298071.setOnClickListener(null);
    view2131298071 = null;
    view2131298073.setOnClickListener(null);
    view2131298073 = null;
  }
}
