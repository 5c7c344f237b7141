/*
 * Connects MeAddressActivity's fields to the views in its layout and forwards clicks to its
 * onViewClicked. The constructor looks up each view by id and assigns the fields. It also installs
 * a debouncing listener on the five clickable views and keeps a reference to each. unbind later
 * clears the fields and those listeners, and may be called only once.
 */
package com.nortafen.shop.me.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortafen.shop.R;

public class MeAddressActivity_ViewBinding implements Unbinder {
  private MeAddressActivity target;

  private View amClick;
  private View pmClick;
  private View areaClick;
  private View pushClick;
  private View locationClick;

  /**
   * Searches from the window's decor view, so the layout must already be set. MeAddressActivity
   * calls setContentView before binding.
   */
  @UiThread
  public MeAddressActivity_ViewBinding(MeAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeAddressActivity_ViewBinding(final MeAddressActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, putting the description
    // string in the message. castView throws when the view has a different type.
    view = Utils.findRequiredView(source, R.id.address_et_am, "field 'addressEtAm' and method 'onViewClicked'");
    target.addressEtAm = Utils.castView(view, R.id.address_et_am, "field 'addressEtAm'", TextView.class);
    amClick = view;
    // Each listener forwards the clicked view, and onViewClicked branches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.address_et_pm, "field 'addressEtPm' and method 'onViewClicked'");
    target.addressEtPm = Utils.castView(view, R.id.address_et_pm, "field 'addressEtPm'", TextView.class);
    pmClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The phone and address fields are bound for access only and get no click listener.
    target.addressEtPhone = Utils.findRequiredViewAsType(source, R.id.address_et_phone, "field 'addressEtPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.address_tv_area, "field 'addressTvArea' and method 'onViewClicked'");
    target.addressTvArea = Utils.castView(view, R.id.address_tv_area, "field 'addressTvArea'", TextView.class);
    areaClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.addressEtAddress = Utils.findRequiredViewAsType(source, R.id.address_et_address, "field 'addressEtAddress'", EditText.class);
    // The submit and map-location views are bound only for clicks, and no activity field receives
    // them.
    view = Utils.findRequiredView(source, R.id.address_tv_push, "method 'onViewClicked'");
    pushClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_icon_city_location, "method 'onViewClicked'");
    locationClick = view;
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
    MeAddressActivity target = this.target;
    // Clearing target first makes a second unbind fail fast instead of touching fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addressEtAm = null;
    target.addressEtPm = null;
    target.addressEtPhone = null;
    target.addressTvArea = null;
    target.addressEtAddress = null;

    // Removes each stored listener so the views no longer reach the activity through it, then
    // drops the view reference.
    amClick.setOnClickListener(null);
    amClick = null;
    pmClick.setOnClickListener(null);
    pmClick = null;
    areaClick.setOnClickListener(null);
    areaClick = null;
    pushClick.setOnClickListener(null);
    pushClick = null;
    locationClick.setOnClickListener(null);
    locationClick = null;
  }
}
