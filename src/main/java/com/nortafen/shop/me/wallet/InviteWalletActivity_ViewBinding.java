/*
 * Links InviteWalletActivity to its layout. The price text view is stored in meWalletTvPrice. The
 * withdraw button, update link and forget link each get a DebouncingOnClickListener that calls
 * onViewClicked with the clicked view, and onViewClicked switches on its id. Each clickable view
 * is kept in its own field so unbind can remove the listener. unbind also clears the price field
 * and throws IllegalStateException if the bindings were already cleared.
 */
package com.nortafen.shop.me.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortafen.shop.R;

public class InviteWalletActivity_ViewBinding implements Unbinder {
  private InviteWalletActivity target;

  private View view2131297418;

  private View view2131297424;

  private View view2131297419;

  @UiThread
  public InviteWalletActivity_ViewBinding(InviteWalletActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteWalletActivity_ViewBinding(final InviteWalletActivity target, View source) {
    this.target = target;

    View view;
    target.meWalletTvPrice = Utils.findRequiredViewAsType(source, R.id.me_wallet_tv_price, "field 'meWalletTvPrice'", TextView.class);
    // The three clickable views are click targets only, with no activity field, so they are found
    // without a cast.
    view = Utils.findRequiredView(source, R.id.me_wallet_btn_withdrawals, "method 'onViewClicked'");
    view2131297418 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_wallet_tv_update, "method 'onViewClicked'");
    view2131297424 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_wallet_tv_forget, "method 'onViewClicked'");
    view2131297419 = view;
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
    InviteWalletActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail at the check above.
    this.target = null;

    target.meWalletTvPrice = null;

    view2131297418.setOnClickListener(null);
    view2131297418 = null;
    view2131297424.setOnClickListener(null);
    view2131297424 = null;
    view2131297419.setOnClickListener(null);
    view2131297419 = null;
  }
}
