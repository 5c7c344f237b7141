/*
 * Binds and clears AdministerActivity's tab layout and pager fields through ButterKnife. The
 * constructor looks up both views by id under a root view, and unbind nulls them.
 */
package com.nortafen.shop.me.administer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.nortafen.shop.R;

public class AdministerActivity_ViewBinding implements Unbinder {
  private AdministerActivity target;

  @UiThread
  public AdministerActivity_ViewBinding(AdministerActivity target) {
    // Without an explicit root, lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdministerActivity_ViewBinding(AdministerActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing under source or the view is not of the
    // given type.
    target.administerSmartTabLayout = Utils.findRequiredViewAsType(source, R.id.administer_smartTabLayout, "field 'administerSmartTabLayout'", SmartTabLayout.class);
    target.administerVp = Utils.findRequiredViewAsType(source, R.id.administer_vp, "field 'administerVp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdministerActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.administerSmartTabLayout = null;
    target.administerVp = null;
  }
}
