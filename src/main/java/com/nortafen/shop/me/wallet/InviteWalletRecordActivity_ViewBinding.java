/*
 * Looks up the record list and its pull-to-refresh container in a view tree and stores them in
 * InviteWalletRecordActivity's fields; unbind later drops the activity and nulls those fields so
 * the views are no longer held.
 */
package com.nortafen.shop.me.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortafen.shop.R;

public class InviteWalletRecordActivity_ViewBinding implements Unbinder {
  private InviteWalletRecordActivity target;

  @UiThread
  public InviteWalletRecordActivity_ViewBinding(InviteWalletRecordActivity target) {
    // With no root given, the search starts at the window's decor view, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteWalletRecordActivity_ViewBinding(InviteWalletRecordActivity target, View source) {
    this.target = target;

    target.walletLvRvList = Utils.findRequiredViewAsType(source, R.id.wallet_lv_rv_list, "field 'walletLvRvList'", RecyclerView.class);
    target.walletLvRefresh = Utils.findRequiredViewAsType(source, R.id.wallet_lv_refresh, "field 'walletLvRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteWalletRecordActivity target = this.target;
    // A second unbind finds the target already null and fails instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.walletLvRvList = null;
    target.walletLvRefresh = null;
  }
}
