/*
 * Finds item_img in a row view and stores it as the holder's itemImg, which onBindViewHolder then
 * fills and listens on. unbind clears that field once and throws IllegalStateException on a
 * repeated call.
 */
package com.nortafen.shop.me.applet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortafen.shop.R;

public class AppletCodeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AppletCodeAdapter.ViewHolder target;

  @UiThread
  public AppletCodeAdapter$ViewHolder_ViewBinding(AppletCodeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.itemImg = Utils.findRequiredViewAsType(source, R.id.item_img, "field 'itemImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppletCodeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field lets the null check catch a second unbind.
    this.target = null;

    target.itemImg = null;
  }
}
