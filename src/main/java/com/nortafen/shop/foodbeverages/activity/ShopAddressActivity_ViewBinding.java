/*
 * Binds ShopAddressActivity's views: the constructor looks up the area TextView and address
 * EditText into the activity's fields and attaches debounced click listeners that pass the clicked
 * view to onViewClicked, which dispatches on its id. unbind reverses this, clearing the fields and
 * the listeners, and may run only once.
 */
package com.nortafen.shop.foodbeverages.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortafen.shop.R;

public class ShopAddressActivity_ViewBinding implements Unbinder {
  private ShopAddressActivity target;

  /**
   * Every view given a listener is kept so unbind can detach it.
   */
  private View addressTvAreaView;
  private View addressTvPushView;
  private View navIconCityLocationView;

  @UiThread
  public ShopAddressActivity_ViewBinding(ShopAddressActivity target) {
    // Searches from the window's decor view, so the activity must have set its content view first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopAddressActivity_ViewBinding(final ShopAddressActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent; the text describes the binding in that error.
    view = Utils.findRequiredView(source, R.id.address_tv_area, "field 'addressTvArea' and method 'onViewClicked'");
    target.addressTvArea = Utils.castView(view, R.id.address_tv_area, "field 'addressTvArea'", TextView.class);
    addressTvAreaView = view;
    // Debounced, so repeated taps before the listener re-enables itself are dropped and a double
    // tap on push sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.addressEtAddress = Utils.findRequiredViewAsType(source, R.id.address_et_address, "field 'addressEtAddress'", EditText.class);
    // The push and location views have no fields; they are looked up only to attach listeners.
    view = Utils.findRequiredView(source, R.id.address_tv_push, "method 'onViewClicked'");
    addressTvPushView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_icon_city_location, "method 'onViewClicked'");
    navIconCityLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopAddressActivity target = this.target;
    // Throws on a second call because the first cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addressTvArea = null;
    target.addressEtAddress = null;

    // Detaching the listeners stops the views from referencing the activity.
    addressTvAreaView.setOnClickListener(null);
    addressTvAreaView = null;
    addressTvPushView.setOnClickListener(null);
    addressTvPushView = null;
    navIconCityLocationView.setOnClickListener(null);
    navIconCityLocationView = null;
  }
}
