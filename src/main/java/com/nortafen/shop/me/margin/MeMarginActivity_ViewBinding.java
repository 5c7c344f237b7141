/*
 * Fills and clears MeMarginActivity's two bound view fields. The constructor looks each view up by
 * id under a root view and assigns it to the target's field. unbind nulls those fields and drops
 * the target reference, so it may be called only once.
 */
package com.nortafen.shop.me.margin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.nortafen.shop.R;

public class MeMarginActivity_ViewBinding implements Unbinder {
  private MeMarginActivity target;

  @UiThread
  public MeMarginActivity_ViewBinding(MeMarginActivity target) {
    // Without an explicit root, the window's decor view is searched, so the layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeMarginActivity_ViewBinding(MeMarginActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type; the quoted text names the field in
    // that error.
    target.marginSmartTabLayout = Utils.findRequiredViewAsType(source, R.id.margin_smartTabLayout, "field 'marginSmartTabLayout'", SmartTabLayout.class);
    target.marginVp = Utils.findRequiredViewAsType(source, R.id.margin_vp, "field 'marginVp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeMarginActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, so a failed or repeated call cannot reach
    // the activity again.
    this.target = null;

    target.marginSmartTabLayout = null;
    target.marginVp = null;
  }
}
