/*
 * Binds PublishedRecommentActivity's RecyclerView into its recycle field and sends clicks on the
 * add_goods view to the activity's no-argument onViewClicked(). unbind clears both and may be
 * called only once.
 */
package com.nortafen.shop.foodbeverages.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortafen.shop.R;

public class PublishedRecommentActivity_ViewBinding implements Unbinder {
  private PublishedRecommentActivity target;

  /**
   * The add_goods view is kept only here, so that unbind can remove its listener.
   */
  private View view2131296374;

  @UiThread
  public PublishedRecommentActivity_ViewBinding(PublishedRecommentActivity target) {
    // Looks up views under the window's decor view, so the content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishedRecommentActivity_ViewBinding(final PublishedRecommentActivity target,
      View source) {
    this.target = target;

    View view;
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.add_goods, "method 'onViewClicked'");
    view2131296374 = view;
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
    PublishedRecommentActivity target = this.target;
    // A second unbind throws, because target was set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle = null;

    view2131296374.setOnClickListener(null);
    view2131296374 = null;
  }
}
