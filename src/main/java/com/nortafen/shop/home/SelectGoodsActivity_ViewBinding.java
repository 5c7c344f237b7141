/*
 * Binds SelectGoodsActivity's grid, refresh layout and search field to its layout, and sends taps
 * on the complete view to onClick. The complete view is not stored on the activity; it is kept
 * here only so unbind can detach its listener. unbind clears the three fields, removes the
 * listener, and throws on a second call.
 */
package com.nortafen.shop.home;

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

  /**
   * Held only so unbind can remove this view's click listener.
   */
  private View completeView;

  @UiThread
  public SelectGoodsActivity_ViewBinding(SelectGoodsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectGoodsActivity_ViewBinding(final SelectGoodsActivity target, View source) {
    this.target = target;

    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.home_tv_search, "field 'editText'", EditText.class);
    View view;
    // The view has no matching field, so the error message names only the method.
    view = Utils.findRequiredView(source, R.id.complete, "method 'onClick'");
    completeView = view;
    // The debouncing listener drops a second tap until the main thread resets it, so a fast double
    // tap posts the selection once.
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
    SelectGoodsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle = null;
    target.refresh = null;
    target.editText = null;

    // Removing the listener stops a finished activity from being called back through this view.
    completeView.setOnClickListener(null);
    completeView = null;
  }
}
