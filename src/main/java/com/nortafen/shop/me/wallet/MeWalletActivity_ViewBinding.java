/*
 * Connects MeWalletActivity to its layout. It finds each required view under a root, stores the
 * ten that have fields in the activity, and sends clicks from all ten clickable views to
 * onViewClicked. The clickable views are also kept in fields here so that unbind can remove their
 * listeners. unbind then nulls the activity's fields and its own, leaving nothing here that points
 * back to the activity.
 */
package com.nortafen.shop.me.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortafen.shop.R;

public class MeWalletActivity_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind; a null here marks the bindings as already released.
   */
  private MeWalletActivity target;

  /**
   * Each viewXxx field holds a view that got a click listener, kept only so unbind can detach it.
   * Five of them (record, withdrawals, update, forget, xuzhi) have no matching field in the
   * activity.
   */
  private View viewLlAddBank;

  private View viewLlBank;

  private View viewLlYinhangka;

  private View viewLlZhifubao;

  private View viewLlWeixin;

  private View viewMeWalletTvRecord;

  private View viewMeWalletBtnWithdrawals;

  private View viewMeWalletTvUpdate;

  private View viewMeWalletTvForget;

  private View viewXuzhi;

  @UiThread
  public MeWalletActivity_ViewBinding(MeWalletActivity target) {
    // The decor view covers the whole window, so every id below must already be inflated by
    // setContentView before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeWalletActivity_ViewBinding(final MeWalletActivity target, View source) {
    this.target = target;

    // Reused for each clickable view in turn; its value is copied into the matching viewXxx field
    // before the next lookup overwrites it.
    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is absent or the
    // view has another type, so a layout change shows up here at bind time.
    target.meWalletTvPrice = Utils.findRequiredViewAsType(source, R.id.me_wallet_tv_price, "field 'meWalletTvPrice'", TextView.class);
    target.meWalletTvFreePrice = Utils.findRequiredViewAsType(source, R.id.me_wallet_tv_free_price, "field 'meWalletTvFreePrice'", TextView.class);
    target.meWalletTvFrezenPrice = Utils.findRequiredViewAsType(source, R.id.me_wallet_tv_frezen_price, "field 'meWalletTvFrezenPrice'", TextView.class);
    // Clickable views are found untyped first, so the same reference can be both cast into the
    // activity's field and given a listener.
    view = Utils.findRequiredView(source, R.id.ll_add_bank, "field 'llAddBank' and method 'onViewClicked'");
    target.llAddBank = Utils.castView(view, R.id.ll_add_bank, "field 'llAddBank'", LinearLayout.class);
    viewLlAddBank = view;
    // DebouncingOnClickListener ignores clicks on any debounced view until the main thread has run
    // again after the first, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bank = Utils.findRequiredViewAsType(source, R.id.bank, "field 'bank'", TextView.class);
    target.bankNum = Utils.findRequiredViewAsType(source, R.id.bank_num, "field 'bankNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_bank, "field 'llBank' and method 'onViewClicked'");
    target.llBank = Utils.castView(view, R.id.ll_bank, "field 'llBank'", LinearLayout.class);
    viewLlBank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yinhangka, "field 'llYinhangka' and method 'onViewClicked'");
    target.llYinhangka = Utils.castView(view, R.id.ll_yinhangka, "field 'llYinhangka'", LinearLayout.class);
    viewLlYinhangka = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zhifubao, "field 'llZhifubao' and method 'onViewClicked'");
    target.llZhifubao = Utils.castView(view, R.id.ll_zhifubao, "field 'llZhifubao'", LinearLayout.class);
    viewLlZhifubao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_weixin, "field 'llWeixin' and method 'onViewClicked'");
    target.llWeixin = Utils.castView(view, R.id.ll_weixin, "field 'llWeixin'", LinearLayout.class);
    viewLlWeixin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on the views have no activity field; only the listener is attached.
    view = Utils.findRequiredView(source, R.id.me_wallet_tv_record, "method 'onViewClicked'");
    viewMeWalletTvRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_wallet_btn_withdrawals, "method 'onViewClicked'");
    viewMeWalletBtnWithdrawals = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_wallet_tv_update, "method 'onViewClicked'");
    viewMeWalletTvUpdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_wallet_tv_forget, "method 'onViewClicked'");
    viewMeWalletTvForget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xuzhi, "method 'onViewClicked'");
    viewXuzhi = view;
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
    MeWalletActivity target = this.target;
    // Calling unbind twice throws, because the target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.meWalletTvPrice = null;
    target.meWalletTvFreePrice = null;
    target.meWalletTvFrezenPrice = null;
    target.llAddBank = null;
    target.bank = null;
    target.bankNum = null;
    target.llBank = null;
    target.llYinhangka = null;
    target.llZhifubao = null;
    target.llWeixin = null;

    // Listeners are removed so the views, which may outlive this object, no longer reach the
    // activity through the anonymous listeners.
    viewLlAddBank.setOnClickListener(null);
    viewLlAddBank = null;
    viewLlBank.setOnClickListener(null);
    viewLlBank = null;
    viewLlYinhangka.setOnClickListener(null);
    viewLlYinhangka = null;
    viewLlZhifubao.setOnClickListener(null);
    viewLlZhifubao = null;
    viewLlWeixin.setOnClickListener(null);
    viewLlWeixin = null;
    viewMeWalletTvRecord.setOnClickListener(null);
    viewMeWalletTvRecord = null;
    viewMeWalletBtnWithdrawals.setOnClickListener(null);
    viewMeWalletBtnWithdrawals = null;
    viewMeWalletTvUpdate.setOnClickListener(null);
    viewMeWalletTvUpdate = null;
    viewMeWalletTvForget.setOnClickListener(null);
    viewMeWalletTvForget = null;
    viewXuzhi.setOnClickListener(null);
    viewXuzhi = null;
  }
}
