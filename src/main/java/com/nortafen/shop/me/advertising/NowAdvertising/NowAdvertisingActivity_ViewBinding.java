/*
 * Connects NowAdvertisingActivity's RecyclerView and SwipeRefreshLayout fields to views in its
 * layout, and clears them again. The one-argument constructor searches from the activity window's
 * decor view. findRequiredViewAsType looks up each id, casts the view, and uses the field
 * description in its error if the view is absent.
 */
package com.nortafen.shop.me.advertising.NowAdvertising;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortafen.shop.R;

public class NowAdvertisingActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which marks the bindings as cleared.
   */
  private NowAdvertisingActivity target;

  @UiThread
  public NowAdvertisingActivity_ViewBinding(NowAdvertisingActivity target) {
    // Starts the search from the decor view, so every view in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NowAdvertisingActivity_ViewBinding(NowAdvertisingActivity target, View source) {
    this.target = target;

    target.nowAdvertisingRvList = Utils.findRequiredViewAsType(source, R.id.now_advertising_rv_list, "field 'nowAdvertisingRvList'", RecyclerView.class);
    target.nowAdvertisingRefresh = Utils.findRequiredViewAsType(source, R.id.now_advertising_refresh, "field 'nowAdvertisingRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NowAdvertisingActivity target = this.target;
    // unbind can run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the fields so the activity no longer holds the views.
    target.nowAdvertisingRvList = null;
    target.nowAdvertisingRefresh = null;
  }
}
