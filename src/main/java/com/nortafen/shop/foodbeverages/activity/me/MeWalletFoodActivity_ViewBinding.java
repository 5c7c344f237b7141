/*
 * Binds MeWalletFoodActivity's views from a root view into the activity's fields and sends clicks
 * on ten views to the activity's one onViewClicked(View) method, which must tell them apart by the
 * view it receives. The constructor looks up every view and attaches the listeners. unbind must
 * then be called once to clear the fields and detach the listeners.
 */
package com.nortafen.shop.foodbeverages.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortafen.shop.R;

public class MeWalletFoodActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; a null value means the bindings were already cleared.
   */
  private MeWalletFoodActivity target;

  /**
   * Each view field keeps one clicked view so that unbind can detach its listener. Five of these
   * views are also stored on activity fields; the five bound only for clicks are referenced
   * nowhere else.
   */
  private View view2131297256;

  private View view2131297265;

  private View view2131297318;

  private View view2131297323;

  private View view2131297317;

  private View view2131297423;

  private View view2131297418;

  private View view2131297424;

  private View view2131297419;

  private View view2131298476;

  @UiThread
  public MeWalletFoodActivity_ViewBinding(MeWalletFoodActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeWalletFoodActivity_ViewBinding(final MeWalletFoodActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different type; the
    // quoted text is used only in that error message.
    target.meWalletTvPrice = Utils.findRequiredViewAsType(source, R.id.me_wallet_tv_price, "field 'meWalletTvPrice'", TextView.class);
    target.meWalletTvFreePrice = Utils.findRequiredViewAsType(source, R.id.me_wallet_tv_free_price, "field 'meWalletTvFreePrice'", TextView.class);
    target.meWalletTvFrezenPrice = Utils.findRequiredViewAsType(source, R.id.me_wallet_tv_frezen_price, "field 'meWalletTvFrezenPrice'", TextView.class);
    // A view that is both a field and a click target is found once, cast for the field, and kept
    // in its own view field for unbind.
    view = Utils.findRequiredView(source, R.id.ll_add_bank, "field 'llAddBank' and method 'onViewClicked'");
    target.llAddBank = Utils.castView(view, R.id.ll_add_bank, "field 'llAddBank'", LinearLayout.class);
    view2131297256 = view;
    // The debouncing listener ignores further clicks on any debounced view until the main thread
    // re-enables them, so a rapid double tap reaches the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view through so the shared handler can branch on it.
        target.onViewClicked(p0);
      }
    });
    target.bank = Utils.findRequiredViewAsType(source, R.id.bank, "field 'bank'", TextView.class);
    target.bankNum = Utils.findRequiredViewAsType(source, R.id.bank_num, "field 'bankNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_bank, "field 'llBank' and method 'onViewClicked'");
    target.llBank = Utils.castView(view, R.id.ll_bank, "field 'llBank'", LinearLayout.class);
    view2131297265 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yinhangka, "field 'llYinhangka' and method 'onViewClicked'");
    target.llYinhangka = Utils.castView(view, R.id.ll_yinhangka, "field 'llYinhangka'", LinearLayout.class);
    view2131297318 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zhifubao, "field 'llZhifubao' and method 'onViewClicked'");
    target.llZhifubao = Utils.castView(view, R.id.ll_zhifubao, "field 'llZhifubao'", LinearLayout.class);
    view2131297323 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_weixin, "field 'llWeixin' and method 'onViewClicked'");
    target.llWeixin = Utils.castView(view, R.id.ll_weixin, "field 'llWeixin'", LinearLayout.class);
    view2131297317 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view has no activity field, so this local field is its only reference, kept for unbind.
    view = Utils.findRequiredView(source, R.id.me_wallet_tv_record, "method 'onViewClicked'");
    view2131297423 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    view = Utils.findRequiredView(source, R.id.xuzhi, "method 'onViewClicked'");
    view2131298476 = view;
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
    MeWalletFoodActivity target = this.target;
    // Calling unbind a second time fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest makes any repeat call hit the check above, even if a later
    // step throws.
    this.target = null;

    // After this, the activity's bound view fields are null, and code that touches them will throw
    // a NullPointerException.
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

    // Detaching each listener drops the anonymous listener's hold on the activity, not just this
    // object's reference to the view.
    view2131297256.setOnClickListener(null);
    view2131297256 = null;
    view2131297265.setOnClickListener(null);
    view2131297265 = null;
    view2131297318.setOnClickListener(null);
    view2131297318 = null;
    view2131297323.setOnClickListener(null);
    view2131297323 = null;
    view2131297317.setOnClickListener(null);
    view2131297317 = null;
    view2131297423.setOnClickListener(null);
    view2131297423 = null;
    view2131297418.setOnClickListener(null);
    view2131297418 = null;
    view2131297424.setOnClickListener(null);
    view2131297424 = null;
    view2131297419.setOnClickListener(null);
    view2131297419 = null;
    view2131298476.setOnClickListener(null);
    view2131298476 = null;
  }
}
