/*
 * Binds ShopCategoryActivity's two RecyclerViews into its fields and routes debounced clicks on
 * the complete view to the no-argument onViewClicked. unbind clears those fields and the listener
 * and throws if called a second time.
 */
package com.nortafen.shop.foodbeverages.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortafen.shop.R;

public class ShopCategoryActivity_ViewBinding implements Unbinder {
  private ShopCategoryActivity target;

  /**
   * Kept only so unbind can remove its listener.
   */
  private View completeView;

  @UiThread
  public ShopCategoryActivity_ViewBinding(ShopCategoryActivity target) {
    // Searches from the decor view, so setContentView must come before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopCategoryActivity_ViewBinding(final ShopCategoryActivity target, View source) {
    this.target = target;

    View view;
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.childRecycle = Utils.findRequiredViewAsType(source, R.id.child_recycle, "field 'childRecycle'", RecyclerView.class);
    // Throws if the layout has no complete view; it gets a listener but no field.
    view = Utils.findRequiredView(source, R.id.complete, "method 'onViewClicked'");
    completeView = view;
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
    ShopCategoryActivity target = this.target;
    // A second call throws because the first cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle = null;
    target.childRecycle = null;

    completeView.setOnClickListener(null);
    completeView = null;
  }
}
