/*
 * Connects MeAdvertisingActivity's tab layout and pager fields to views looked up by id, and sends
 * clicks on the old-ads link to onViewClicked through a debouncing listener. unbind undoes this
 * once, clearing the fields and the listener, and throws if it is called again.
 */
package com.nortafen.shop.me.advertising;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.nortafen.shop.R;

public class MeAdvertisingActivity_ViewBinding implements Unbinder {
  private MeAdvertisingActivity target;

  private View viewGeneralizeTvOld;

  @UiThread
  public MeAdvertisingActivity_ViewBinding(MeAdvertisingActivity target) {
    // Uses the window's decor view as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeAdvertisingActivity_ViewBinding(final MeAdvertisingActivity target, View source) {
    this.target = target;

    View view;
    target.mSmartTabLayout = Utils.findRequiredViewAsType(source, R.id.generalize_smartTabLayout, "field 'mSmartTabLayout'", SmartTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.generalize_vp, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.generalize_tv_old, "method 'onViewClicked'");
    // Kept so unbind can remove the click listener later.
    viewGeneralizeTvOld = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MeAdvertisingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeat call fail the null check above.
    this.target = null;

    target.mSmartTabLayout = null;
    target.mViewPager = null;

    viewGeneralizeTvOld.setOnClickListener(null);
    viewGeneralizeTvOld = null;
  }
}
