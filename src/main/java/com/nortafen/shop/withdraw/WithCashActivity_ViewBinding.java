/*
 * Connects the views of WithCashActivity's layout to the activity's fields, sends clicks on eight
 * views to target.onClick, and later reverses both steps. The constructor finds each view by id
 * under source. It uses the window's decor view when only the activity is given.
 * Utils.findRequiredView throws if an id is missing, so the layout must already be inflated. The
 * constructor runs once on the UI thread, and unbind may follow only once, because a second call
 * throws.
 */
package com.nortafen.shop.withdraw;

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

public class WithCashActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set to null by unbind, which is how a repeated unbind is
   * detected.
   */
  private WithCashActivity target;

  /**
   * Each View field holds one view that has a click listener, so unbind can detach it. Some of
   * these views have no field on the target, so this is the only reference to them.
   */
  private View view2131297261;

  private View view2131296461;

  private View view2131298382;

  private View view2131297959;

  private View view2131296421;

  private View view2131298443;

  private View view2131298237;

  private View view2131297677;

  @UiThread
  public WithCashActivity_ViewBinding(WithCashActivity target) {
    // Uses the whole window as the search root. Every id below must therefore be present once
    // setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithCashActivity_ViewBinding(final WithCashActivity target, View source) {
    this.target = target;

    View view;
    // aliLine and wechatLine are bound as plain View with no type check. The other fields are cast
    // to the type they are declared with.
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
    // A view that is both a field and a click target is looked up once. castView then checks its
    // type, and the same View object is kept for the listener.
    view = Utils.findRequiredView(source, R.id.ll_ali_opened, "field 'llAliOpened' and method 'onClick'");
    target.llAliOpened = Utils.castView(view, R.id.ll_ali_opened, "field 'llAliOpened'", LinearLayout.class);
    view2131297261 = view;
    // ButterKnife's debouncing listener ignores a second tap that arrives while a previous
    // debounced click is still being handled. This means quick double taps reach onClick only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight listeners call the same target.onClick with the clicked view. The activity
        // must tell them apart by view id.
        target.onClick(p0);
      }
    });
    target.llAliUnopen = Utils.findRequiredViewAsType(source, R.id.ll_ali_unopen, "field 'llAliUnopen'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bind, "field 'bind' and method 'onClick'");
    target.bind = Utils.castView(view, R.id.bind, "field 'bind'", Button.class);
    view2131296461 = view;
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
    view2131298382 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txtLimit = Utils.findRequiredViewAsType(source, R.id.txt_limit, "field 'txtLimit'", TextView.class);
    // record, ali, wechat, tixian and quanbutixian only take clicks. They get no field on the
    // target, so only the stored view keeps them reachable here.
    view = Utils.findRequiredView(source, R.id.record, "method 'onClick'");
    view2131297959 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ali, "method 'onClick'");
    view2131296421 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wechat, "method 'onClick'");
    view2131298443 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tixian, "method 'onClick'");
    view2131298237 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.quanbutixian, "method 'onClick'");
    view2131297677 = view;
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
    // The target is copied to a local and this.target is cleared before any other work. A later
    // call then hits the IllegalStateException instead of clearing fields twice.
    WithCashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set by the constructor is cleared, so the activity holds no reference to its old
    // views after unbinding.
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

    // Each listener is removed before its view reference is dropped. Otherwise the views would
    // still call onClick on the unbound activity.
    view2131297261.setOnClickListener(null);
    view2131297261 = null;
    view2131296461.setOnClickListener(null);
    view2131296461 = null;
    view2131298382.setOnClickListener(null);
    view2131298382 = null;
    view2131297959.setOnClickListener(null);
    view2131297959 = null;
    view2131296421.setOnClickListener(null);
    view2131296421 = null;
    view2131298443.setOnClickListener(null);
    view2131298443 = null;
    view2131298237.setOnClickListener(null);
    view2131298237 = null;
    view2131297677.setOnClickListener(null);
    view2131297677 = null;
  }
}
