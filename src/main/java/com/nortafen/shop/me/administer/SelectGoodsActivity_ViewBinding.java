/*
 * Binds SelectGoodsActivity's list, refresh layout and search box to its fields, and forwards
 * clicks on the record view to the activity's no-argument onClick. The record view is stored only
 * so unbind can remove its listener. unbind nulls the fields and may be called only once.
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

public class SelectGoodsActivity_ViewBinding implements Unbinder {
  private SelectGoodsActivity target;

  private View recordClickView;

  @UiThread
  public SelectGoodsActivity_ViewBinding(SelectGoodsActivity target) {
    // Searches the whole window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectGoodsActivity_ViewBinding(final SelectGoodsActivity target, View source) {
    this.target = target;

    View view;
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.home_tv_search, "field 'editSearch'", EditText.class);
    // This view has no field on the activity and is looked up only to attach the click listener.
    view = Utils.findRequiredView(source, R.id.record, "method 'onClick'");
    recordClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectGoodsActivity target = this.target;
    // A second unbind throws; target is cleared first so the binding counts as released even if a
    // later step fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle = null;
    target.refresh = null;
    target.editSearch = null;

    recordClickView.setOnClickListener(null);
    recordClickView = null;
  }
}
