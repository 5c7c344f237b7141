/*
 * Connects PublishShopActivity to its layout. The constructor looks up 24 views by id and stores
 * them in the activity's fields. It gives 11 of them a click listener that forwards to the
 * activity's onClick(View). Those 11 views are also kept in this object's own fields, because
 * unbind must reach them after the activity's fields have been cleared. The constructor has to run
 * after the activity's content view is set, or the required lookups fail, and unbind may be called
 * only once.
 */
package com.nortafen.shop.me.administer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ch.ielse.view.SwitchView;

import com.nortafen.shop.R;

public class PublishShopActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here is how a second unbind call is detected.
   */
  private PublishShopActivity target;

  /**
   * Views that got a click listener are kept here only so that unbind can detach those listeners;
   * views bound for field access alone are not kept.
   */
  private View typeClickView;
  private View peopleCountClickView;
  private View timeClickView;
  private View payClickView;
  private View llAliClickView;
  private View llWechatClickView;
  private View tuanOptionClickView;
  private View rankingOptionClickView;
  private View recommentDaysClickView;
  private View rankingDaysClickView;
  private View recommentBtnClickView;

  @UiThread
  public PublishShopActivity_ViewBinding(PublishShopActivity target) {
    // Uses the window's decor view as the search root, so any id anywhere in the activity's view
    // hierarchy can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishShopActivity_ViewBinding(final PublishShopActivity target, View source) {
    this.target = target;

    // Scratch variable reused for every view that needs both a field and a listener.
    View view;
    // findRequiredView throws if the id is absent from source, and the description string becomes
    // part of that exception's message.
    view = Utils.findRequiredView(source, R.id.type, "field 'type' and method 'onClick'");
    // castView throws if the found view is not an EditText, so a layout change of widget type
    // fails here at bind time rather than at first use.
    target.type = Utils.castView(view, R.id.type, "field 'type'", EditText.class);
    typeClickView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All eleven listeners call the same onClick(View), so the activity must tell the views
        // apart by v's id; a new clickable id needs a branch there too.
        target.onClick(v);
      }
    });
    target.originPrice = Utils.findRequiredViewAsType(source, R.id.origin_price, "field 'originPrice'", TextView.class);
    target.newPrice = Utils.findRequiredViewAsType(source, R.id.new_price, "field 'newPrice'", EditText.class);
    view = Utils.findRequiredView(source, R.id.people_count, "field 'peopleCount' and method 'onClick'");
    target.peopleCount = Utils.castView(view, R.id.people_count, "field 'peopleCount'", EditText.class);
    peopleCountClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.time, "field 'time' and method 'onClick'");
    target.time = Utils.castView(view, R.id.time, "field 'time'", EditText.class);
    timeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound without a listener, unlike tuanOption and rankingOption, so taps on this switch never
    // reach onClick.
    target.recommentOption = Utils.findRequiredViewAsType(source, R.id.recomment_option, "field 'recommentOption'", SwitchView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.aliImg = Utils.findRequiredViewAsType(source, R.id.ali_img, "field 'aliImg'", CheckBox.class);
    target.wechatImg = Utils.findRequiredViewAsType(source, R.id.wechat_img, "field 'wechatImg'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.pay, "field 'pay' and method 'onClick'");
    target.pay = Utils.castView(view, R.id.pay, "field 'pay'", Button.class);
    payClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ali, "field 'llAli' and method 'onClick'");
    target.llAli = Utils.castView(view, R.id.ll_ali, "field 'llAli'", LinearLayout.class);
    llAliClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wechat, "field 'llWechat' and method 'onClick'");
    target.llWechat = Utils.castView(view, R.id.ll_wechat, "field 'llWechat'", LinearLayout.class);
    llWechatClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.expressFee = Utils.findRequiredViewAsType(source, R.id.express_fee, "field 'expressFee'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tuan_option, "field 'tuanOption' and method 'onClick'");
    target.tuanOption = Utils.castView(view, R.id.tuan_option, "field 'tuanOption'", SwitchView.class);
    tuanOptionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ranking_option, "field 'rankingOption' and method 'onClick'");
    target.rankingOption = Utils.castView(view, R.id.ranking_option, "field 'rankingOption'", SwitchView.class);
    rankingOptionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.recomment_days, "field 'recommentDays' and method 'onClick'");
    target.recommentDays = Utils.castView(view, R.id.recomment_days, "field 'recommentDays'", TextView.class);
    recommentDaysClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ranking_days, "field 'rankingDays' and method 'onClick'");
    target.rankingDays = Utils.castView(view, R.id.ranking_days, "field 'rankingDays'", TextView.class);
    rankingDaysClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llTuan = Utils.findRequiredViewAsType(source, R.id.ll_tuan, "field 'llTuan'", LinearLayout.class);
    target.llPayment = Utils.findRequiredViewAsType(source, R.id.ll_payment, "field 'llPayment'", LinearLayout.class);
    // The field name and the id differ here (demoEdt against demo); renaming either side needs
    // this line changed.
    target.demoEdt = Utils.findRequiredViewAsType(source, R.id.demo, "field 'demoEdt'", EditText.class);
    target.endTime = Utils.findRequiredViewAsType(source, R.id.end_time, "field 'endTime'", TextView.class);
    target.rlRemen = Utils.findRequiredViewAsType(source, R.id.rl_remen, "field 'rlRemen'", RelativeLayout.class);
    target.rlRemai = Utils.findRequiredViewAsType(source, R.id.rl_remai, "field 'rlRemai'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.recomment_btn, "field 'recommentBtn' and method 'onClick'");
    target.recommentBtn = Utils.castView(view, R.id.recomment_btn, "field 'recommentBtn'", Button.class);
    recommentBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Releases every reference this binding set up, so the views and the activity can be collected
   * independently.
   */
  @Override
  @CallSuper
  public void unbind() {
    PublishShopActivity target = this.target;
    // A second call throws instead of failing silently; callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so even if a later step throws the binding counts as released.
    this.target = null;

    // Nulling the activity's fields stops it from holding views that have been torn down.
    target.type = null;
    target.originPrice = null;
    target.newPrice = null;
    target.peopleCount = null;
    target.time = null;
    target.recommentOption = null;
    target.money = null;
    target.aliImg = null;
    target.wechatImg = null;
    target.pay = null;
    target.llAli = null;
    target.llWechat = null;
    target.expressFee = null;
    target.tuanOption = null;
    target.rankingOption = null;
    target.recommentDays = null;
    target.rankingDays = null;
    target.llTuan = null;
    target.llPayment = null;
    target.demoEdt = null;
    target.endTime = null;
    target.rlRemen = null;
    target.rlRemai = null;
    target.recommentBtn = null;

    // Removing each listener drops the anonymous class's reference to target, which otherwise
    // keeps the activity reachable from the view.
    typeClickView.setOnClickListener(null);
    typeClickView = null;
    peopleCountClickView.setOnClickListener(null);
    peopleCountClickView = null;
    timeClickView.setOnClickListener(null);
    timeClickView = null;
    payClickView.setOnClickListener(null);
    payClickView = null;
    llAliClickView.setOnClickListener(null);
    llAliClickView = null;
    llWechatClickView.setOnClickListener(null);
    llWechatClickView = null;
    tuanOptionClickView.setOnClickListener(null);
    tuanOptionClickView = null;
    rankingOptionClickView.setOnClickListener(null);
    rankingOptionClickView = null;
    recommentDaysClickView.setOnClickListener(null);
    recommentDaysClickView = null;
    rankingDaysClickView.setOnClickListener(null);
    rankingDaysClickView = null;
    recommentBtnClickView.setOnClickListener(null);
    recommentBtnClickView = null;
  }
}
