/*
 * Connects FriendMapActivity's map field and nav-button click to the activity, and undoes both in
 * unbind.
 */
package com.nortafen.shop.map;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.nortafen.shop.R;

public class FriendMapActivity_ViewBinding implements Unbinder {
  private FriendMapActivity target;

  private View navView;

  @UiThread
  public FriendMapActivity_ViewBinding(FriendMapActivity target) {
    // The window's decor view serves as the root for the view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FriendMapActivity_ViewBinding(final FriendMapActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout lacks friend_map or it is not a MapView.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.friend_map, "field 'mMapView'", MapView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.friend_map_tv_nav, "method 'OnClick'");
    navView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendMapActivity target = this.target;
    // A second unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;

    // Clearing the listener stops the button from keeping a reference to the activity.
    navView.setOnClickListener(null);
    navView = null;
  }
}
