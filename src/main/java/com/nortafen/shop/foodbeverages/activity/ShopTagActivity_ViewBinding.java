/*
 * Connects ShopTagActivity to its layout. It finds the required RecyclerView and stores it in the
 * activity's recycle field. Clicks on the commit view go to onViewClicked through a debouncing
 * listener. unbind reverses both steps and may run only once.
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

public class ShopTagActivity_ViewBinding implements Unbinder {
  private ShopTagActivity target;

  private View view2131296579;

  @UiThread
  public ShopTagActivity_ViewBinding(ShopTagActivity target) {
    // With only the activity given, the whole window's decor view is searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopTagActivity_ViewBinding(final ShopTagActivity target, View source) {
    this.target = target;

    View view;
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.commit, "method 'onViewClicked'");
    // Kept in a field so unbind can later detach the click listener from this same view.
    view2131296579 = view;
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
    ShopTagActivity target = this.target;
    // target is cleared right after this check, so a second unbind call throws here instead of
    // touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle = null;

    view2131296579.setOnClickListener(null);
    view2131296579 = null;
  }
}
