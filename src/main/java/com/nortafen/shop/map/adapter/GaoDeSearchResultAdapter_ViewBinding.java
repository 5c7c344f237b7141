/*
 * Looks up the adapter's three row views in a given view, stores them in its fields, and clears
 * them again on unbind.
 */
package com.nortafen.shop.map.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortafen.shop.R;

public class GaoDeSearchResultAdapter_ViewBinding implements Unbinder {
  private GaoDeSearchResultAdapter target;

  @UiThread
  public GaoDeSearchResultAdapter_ViewBinding(GaoDeSearchResultAdapter target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from source or the view has another type,
    // so the layout must contain all three views.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_map_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_map_content, "field 'tvContent'", TextView.class);
    target.selectedIcon = Utils.findRequiredViewAsType(source, R.id.selected_icon, "field 'selectedIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GaoDeSearchResultAdapter target = this.target;
    // A second unbind is rejected, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.selectedIcon = null;
  }
}
