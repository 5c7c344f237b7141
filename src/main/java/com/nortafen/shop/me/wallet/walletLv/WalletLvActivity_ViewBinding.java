/*
 * ButterKnife-style binding for WalletLvActivity: it finds the list and the refresh layout by id,
 * assigns them to the activity's fields, and clears them again on unbind.
 */
package com.nortafen.shop.me.wallet.walletLv;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortafen.shop.R;

public class WalletLvActivity_ViewBinding implements Unbinder {
  private WalletLvActivity target;

  @UiThread
  public WalletLvActivity_ViewBinding(WalletLvActivity target) {
    // The root is the window's decor view, so the activity must have called setContentView first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletLvActivity_ViewBinding(WalletLvActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type.
    target.walletLvRvList = Utils.findRequiredViewAsType(source, R.id.wallet_lv_rv_list, "field 'walletLvRvList'", RecyclerView.class);
    target.walletLvRefresh = Utils.findRequiredViewAsType(source, R.id.wallet_lv_refresh, "field 'walletLvRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletLvActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.walletLvRvList = null;
    target.walletLvRefresh = null;
  }
}
