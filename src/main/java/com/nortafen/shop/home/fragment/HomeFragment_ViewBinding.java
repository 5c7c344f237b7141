/*
 * Binds HomeFragment's annotated fields to views inside a given root and routes taps on the search
 * box and scan icon to HomeFragment.onClick, and unbind reverses all of it. Each required view is
 * looked up by id, and the lookup fails with an exception naming the field if the view is absent
 * or of the wrong type. The two clickable views are held in their own fields so that unbind can
 * detach their listeners.
 */
package com.nortafen.shop.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortafen.shop.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  private View view2131296854;

  private View view2131298042;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.home_tabLayout, "field 'tabLayout'", TabLayout.class);
    target.homeVp = Utils.findRequiredViewAsType(source, R.id.home_vp, "field 'homeVp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.home_tv_search, "field 'homeTvSearch' and method 'onClick'");
    target.homeTvSearch = Utils.castView(view, R.id.home_tv_search, "field 'homeTvSearch'", TextView.class);
    view2131296854 = view;
    // Taps are debounced, so rapid repeats are ignored until the first tap has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.saoma, "field 'saoma' and method 'onClick'");
    target.saoma = Utils.castView(view, R.id.saoma, "field 'saoma'", ImageView.class);
    view2131298042 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind throws rather than passing silently, and clearing target first is what makes
    // that check work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.homeVp = null;
    target.homeTvSearch = null;
    target.saoma = null;

    view2131296854.setOnClickListener(null);
    view2131296854 = null;
    view2131298042.setOnClickListener(null);
    view2131298042 = null;
  }
}
