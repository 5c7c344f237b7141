/*
 * Connects WithCashFoodActivity's view fields and click handling to a view tree. The constructor
 * looks up each view by resource id and stores it in the matching activity field. Eight views get
 * a listener that forwards clicks to the activity's single onClick(View) method, which tells them
 * apart by view id. Those eight views are also kept here so that unbind() can detach their
 * listeners after clearing the activity's fields. A binding instance can be unbound only once.
 */
package com.nortafen.shop.foodbeverages.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortafen.shop.R;

/**
 * The instance owns the listeners it installs; the activity only receives the found views and the
 * forwarded clicks.
 */
public class WithCashFoodActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind(); null afterwards, which is how a second unbind() is
   * detected.
   */
  private WithCashFoodActivity target;

  /**
   * This field and the seven below each keep one view that received a click listener in the
   * constructor; they are read only by unbind() to remove those listeners.
   */
  private View view7f090046;

  private View view7f090276;

  private View view7f0902a0;

  private View view7f09064c;

  private View view7f09025e;

  private View view7f0901f5;

  private View view7f09029b;

  private View view7f090297;

  @UiThread
  public WithCashFoodActivity_ViewBinding(WithCashFoodActivity target) {
    // Searches the window's decor view, so the activity must already have called setContentView
    // before this runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithCashFoodActivity_ViewBinding(final WithCashFoodActivity target, View source) {
    this.target = target;

    View view;
    // These two views are stored as plain View, so they are not cast to a widget type.
    target.aliLine = Utils.findRequiredView(source, R.id.ali_line, "field 'aliLine'");
    target.wechatLine = Utils.findRequiredView(source, R.id.wechat_line, "field 'wechatLine'");
    target.aliName = Utils.findRequiredViewAsType(source, R.id.ali_name, "field 'aliName'", EditText.class);
    target.aliAccount = Utils.findRequiredViewAsType(source, R.id.ali_account, "field 'aliAccount'", EditText.class);
    target.llAli = Utils.findRequiredViewAsType(source, R.id.ll_ali, "field 'llAli'", LinearLayout.class);
    target.wechatUnopen = Utils.findRequiredViewAsType(source, R.id.wechat_unopen, "field 'wechatUnopen'", LinearLayout.class);
    target.withcashType = Utils.findRequiredViewAsType(source, R.id.withcash_type, "field 'withcashType'", TextView.class);
    target.moneyEdit = Utils.findRequiredViewAsType(source, R.id.money_edit, "field 'moneyEdit'", EditText.class);
    target.undealMoney = Utils.findRequiredViewAsType(source, R.id.undeal_money, "field 'undealMoney'", TextView.class);
    target.llInput = Utils.findRequiredViewAsType(source, R.id.ll_input, "field 'llInput'", LinearLayout.class);
    // One lookup serves both roles: the view is cast into the llAliOpened field and also gets the
    // click listener. The description names the field and the method so a lookup error points at
    // both.
    view = Utils.findRequiredView(source, R.id.ll_ali_opened, "field 'llAliOpened' and method 'onClick'");
    target.llAliOpened = Utils.castView(view, R.id.ll_ali_opened, "field 'llAliOpened'", LinearLayout.class);
    view7f090046 = view;
    // The debouncing listener filters rapid repeated taps before calling the activity's onClick
    // with the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llAliUnopen = Utils.findRequiredViewAsType(source, R.id.ll_ali_unopen, "field 'llAliUnopen'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bind, "field 'bind' and method 'onClick'");
    target.bind = Utils.castView(view, R.id.bind, "field 'bind'", Button.class);
    view7f090276 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txtAliName = Utils.findRequiredViewAsType(source, R.id.txt_ali_name, "field 'txtAliName'", TextView.class);
    target.txtAliAccount = Utils.findRequiredViewAsType(source, R.id.txt_ali_account, "field 'txtAliAccount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.unbind, "field 'unbind' and method 'onClick'");
    target.unbind = Utils.castView(view, R.id.unbind, "field 'unbind'", TextView.class);
    view7f0902a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txtLimit = Utils.findRequiredViewAsType(source, R.id.txt_limit, "field 'txtLimit'", TextView.class);
    // The record, ali, wechat, tixian and quanbutixian views have no activity field; they are
    // found only to attach a click listener.
    view = Utils.findRequiredView(source, R.id.record, "method 'onClick'");
    view7f09064c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ali, "method 'onClick'");
    view7f09025e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wechat, "method 'onClick'");
    view7f0901f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tixian, "method 'onClick'");
    view7f09029b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.quanbutixian, "method 'onClick'");
    view7f090297 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied and the field cleared first, so a repeated call hits the check and
    // throws instead of running the cleanup twice.
    WithCashFoodActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aliLine = null;
    target.wechatLine = null;
    target.aliName = null;
    target.aliAccount = null;
    target.llAli = null;
    target.wechatUnopen = null;
    target.withcashType = null;
    target.moneyEdit = null;
    target.undealMoney = null;
    target.llInput = null;
    target.llAliOpened = null;
    target.llAliUnopen = null;
    target.bind = null;
    target.txtAliName = null;
    target.txtAliAccount = null;
    target.unbind = null;
    target.txtLimit = null;

    // Removing each listener drops the anonymous listener objects that hold the activity, so the
    // views no longer keep it reachable after unbind.
    view7f090046.setOnClickListener(null);
    view7f090046 = null;
    view7f090276.setOnClickListener(null);
    view7f090276 = null;
    view7f0902a0.setOnClickListener(null);
    view7f0902a0 = null;
    view7f09064c.setOnClickListener(null);
    view7f09064c = null;
    view7f09025e.setOnClickListener(null);
    view7f09025e = null;
    view7f0901f5.setOnClickListener(null);
    view7f0901f5 = null;
    view7f09029b.setOnClickListener(null);
    view7f09029b = null;
    view7f090297.setOnClickListener(null);
    view7f090297 = null;
  }
}
