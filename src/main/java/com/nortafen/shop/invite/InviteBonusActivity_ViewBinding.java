/*
 * Binds InviteBonusActivity's list, swipe-refresh container and empty-state layout by id, and
 * clears them on unbind. The one-argument constructor searches the activity window's decor view,
 * so setContentView must have run first. unbind nulls its own target before the fields, so a
 * second call throws IllegalStateException instead of repeating the work.
 */
package com.nortafen.shop.invite;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortafen.shop.R;

public class InviteBonusActivity_ViewBinding implements Unbinder {
  private InviteBonusActivity target;

  @UiThread
  public InviteBonusActivity_ViewBinding(InviteBonusActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteBonusActivity_ViewBinding(InviteBonusActivity target, View source) {
    this.target = target;

    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteBonusActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle = null;
    target.refresh = null;
    target.llNodata = null;
  }
}
