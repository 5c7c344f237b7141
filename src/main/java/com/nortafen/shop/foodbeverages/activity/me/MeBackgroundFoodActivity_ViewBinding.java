/*
 * Connects MeBackgroundFoodActivity to its layout. It looks up background_rv into the backgroundRv
 * field and sends debounced clicks on background_tv_submit to onViewClicked. unbind undoes both.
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

public class MeBackgroundFoodActivity_ViewBinding implements Unbinder {
  private MeBackgroundFoodActivity target;

  private View view2131296445;

  @UiThread
  public MeBackgroundFoodActivity_ViewBinding(MeBackgroundFoodActivity target) {
    // Uses the window's decor view as the root for every view lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeBackgroundFoodActivity_ViewBinding(final MeBackgroundFoodActivity target, View source) {
    this.target = target;

    View view;
    target.backgroundRv = Utils.findRequiredViewAsType(source, R.id.background_rv, "field 'backgroundRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.background_tv_submit, "method 'onViewClicked'");
    view2131296445 = view;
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
    MeBackgroundFoodActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backgroundRv = null;

    // Removing the listener stops the submit view from keeping a reference to the activity after
    // unbind.
    view2131296445.setOnClickListener(null);
    view2131296445 = null;
  }
}
