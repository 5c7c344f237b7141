/*
 * Binds MeBackgroundActivity's views: the constructor looks up the grid RecyclerView and wires the
 * submit view to onViewClicked through a debouncing click listener, keeping that view so unbind
 * can detach it. unbind clears the target, field and listener, and throws if called a second time.
 */
package com.nortafen.shop.me.background;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortafen.shop.R;

public class MeBackgroundActivity_ViewBinding implements Unbinder {
  private MeBackgroundActivity target;

  private View view7f090240;

  @UiThread
  public MeBackgroundActivity_ViewBinding(MeBackgroundActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set, as
    // onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeBackgroundActivity_ViewBinding(final MeBackgroundActivity target, View source) {
    this.target = target;

    View view;
    target.backgroundRv = Utils.findRequiredViewAsType(source, R.id.background_rv, "field 'backgroundRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.background_tv_submit, "method 'onViewClicked'");
    view7f090240 = view;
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
    MeBackgroundActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backgroundRv = null;

    view7f090240.setOnClickListener(null);
    view7f090240 = null;
  }
}
