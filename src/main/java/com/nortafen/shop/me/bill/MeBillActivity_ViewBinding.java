/*
 * Fills MeBillActivity's annotated view fields by looking up each id in a root view. Clicks on the
 * me_bill_tv_time view are routed to onViewClicked through a debouncing listener. Each lookup
 * throws, naming the field or method, if the view is absent or of the wrong type. unbind nulls
 * every field and detaches the click listener; it works only once, and a second call throws.
 */
package com.nortafen.shop.me.bill;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortafen.shop.R;

public class MeBillActivity_ViewBinding implements Unbinder {
  private MeBillActivity target;

  private View meBillTvTime;

  @UiThread
  public MeBillActivity_ViewBinding(MeBillActivity target) {
    // Uses the window's decor view as the root, so this constructor needs setContentView to have
    // run already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeBillActivity_ViewBinding(final MeBillActivity target, View source) {
    this.target = target;

    target.meBillTvTop = Utils.findRequiredViewAsType(source, R.id.me_bill_tv_top, "field 'meBillTvTop'", TextView.class);
    target.meShopDetailRvList = Utils.findRequiredViewAsType(source, R.id.me_shopDetail_rv_list, "field 'meShopDetailRvList'", RecyclerView.class);
    target.meShopDetailRefresh = Utils.findRequiredViewAsType(source, R.id.me_shopDetail_refresh, "field 'meShopDetailRefresh'", SwipeRefreshLayout.class);
    target.meBillTvDay = Utils.findRequiredViewAsType(source, R.id.me_bill_tv_day, "field 'meBillTvDay'", TextView.class);
    target.meBillTvMoney = Utils.findRequiredViewAsType(source, R.id.me_bill_tv_money, "field 'meBillTvMoney'", TextView.class);
    target.meBillTvCount = Utils.findRequiredViewAsType(source, R.id.me_bill_tv_count, "field 'meBillTvCount'", TextView.class);
    // Kept in a field so unbind can later remove its click listener.
    meBillTvTime = Utils.findRequiredView(source, R.id.me_bill_tv_time, "method 'onViewClicked'");
    meBillTvTime.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MeBillActivity target = this.target;
    // The target is cleared before the fields are, so any later call hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.meBillTvTop = null;
    target.meShopDetailRvList = null;
    target.meShopDetailRefresh = null;
    target.meBillTvDay = null;
    target.meBillTvMoney = null;
    target.meBillTvCount = null;

    meBillTvTime.setOnClickListener(null);
    meBillTvTime = null;
  }
}
