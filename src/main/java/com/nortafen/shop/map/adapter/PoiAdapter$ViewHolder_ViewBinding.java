/*
 * Fills a PoiAdapter row holder's title and street text views from its item view, and clears those
 * fields on unbind.
 */
package com.nortafen.shop.map.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortafen.shop.R;

public class PoiAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PoiAdapter.ViewHolder target;

  @UiThread
  public PoiAdapter$ViewHolder_ViewBinding(PoiAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails if the poi_item layout lacks the id or the view found is not a TextView.
    target.homePioAddressTvTitle = Utils.findRequiredViewAsType(source, R.id.home_pio_address_tv_title, "field 'homePioAddressTvTitle'", TextView.class);
    target.homePioAddressTvStreet = Utils.findRequiredViewAsType(source, R.id.home_pio_address_tv_street, "field 'homePioAddressTvStreet'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PoiAdapter.ViewHolder target = this.target;
    // Only one unbind is allowed per binding; the cleared target makes a repeat call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homePioAddressTvTitle = null;
    target.homePioAddressTvStreet = null;
  }
}
