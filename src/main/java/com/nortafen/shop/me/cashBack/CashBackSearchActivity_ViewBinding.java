/*
 * Connects the search activity's fields to views in its layout by id and wires the complete button
 * to the activity's onClick. unbind clears those fields and removes the click listener, and it may
 * run only once. Building the binding needs the activity's views to exist already, since every
 * lookup is required.
 */
package com.nortafen.shop.me.cashBack;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortafen.shop.R;

public class CashBackSearchActivity_ViewBinding implements Unbinder {
  private CashBackSearchActivity target;

  private View view2131296581;

  @UiThread
  public CashBackSearchActivity_ViewBinding(CashBackSearchActivity target) {
    // With no root given, lookups search the whole window starting from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashBackSearchActivity_ViewBinding(final CashBackSearchActivity target, View source) {
    this.target = target;

    View view;
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.home_tv_search, "field 'editText'", EditText.class);
    // The complete button is looked up once and kept as view2131296581. That lets unbind detach
    // the click listener that calls onClick.
    view = Utils.findRequiredView(source, R.id.complete, "field 'complete' and method 'onClick'");
    target.complete = Utils.castView(view, R.id.complete, "field 'complete'", TextView.class);
    view2131296581 = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so double taps do not open the edit screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CashBackSearchActivity target = this.target;
    // Throws when bindings were already cleared, so repeated unbind calls fail loudly instead of
    // passing without effect.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle = null;
    target.refresh = null;
    target.editText = null;
    target.complete = null;
    target.title = null;
    target.llNodata = null;

    view2131296581.setOnClickListener(null);
    view2131296581 = null;
  }
}
