/*
 * Connects NowAdvertisingFragment's RecyclerView and SwipeRefreshLayout fields to views found
 * under the root view it is given, and clears them again. findRequiredViewAsType looks up each id,
 * casts the view, and uses the field description in its error if the view is absent. unbind nulls
 * both fields.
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

public class NowAdvertisingFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which marks the bindings as cleared.
   */
  private NowAdvertisingFragment target;

  @UiThread
  public NowAdvertisingFragment_ViewBinding(NowAdvertisingFragment target, View source) {
    this.target = target;

    target.nowAdvertisingRvList = Utils.findRequiredViewAsType(source, R.id.now_advertising_rv_list, "field 'nowAdvertisingRvList'", RecyclerView.class);
    target.nowAdvertisingRefresh = Utils.findRequiredViewAsType(source, R.id.now_advertising_refresh, "field 'nowAdvertisingRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NowAdvertisingFragment target = this.target;
    // unbind can run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the fields so the fragment no longer holds the views.
    target.nowAdvertisingRvList = null;
    target.nowAdvertisingRefresh = null;
  }
}
