/*
 * Connects the twelve views of one withdrawal-record row to WithCashRecordAdapter.ViewHolder's
 * fields and clears them on unbind. Each view is found by id under the row's view, and a missing
 * id or a wrong type throws during construction.
 */
package com.nortafen.shop.withdraw;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortafen.shop.R;

public class WithCashRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WithCashRecordAdapter.ViewHolder target;

  /**
   * Only this two-argument form exists, so the root is always the row view passed from the
   * ViewHolder, never a window.
   */
  @UiThread
  public WithCashRecordAdapter$ViewHolder_ViewBinding(WithCashRecordAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each field is found and cast in one step, since no row view here gets a click listener.
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.ali = Utils.findRequiredViewAsType(source, R.id.ali, "field 'ali'", TextView.class);
    target.wechat = Utils.findRequiredViewAsType(source, R.id.wechat, "field 'wechat'", TextView.class);
    target.ll_demo = Utils.findRequiredViewAsType(source, R.id.ll_demo, "field 'll_demo'", LinearLayout.class);
    target.demo = Utils.findRequiredViewAsType(source, R.id.demo, "field 'demo'", TextView.class);
    // The ids and field names do not match one for one: the bankcard id fills bankCard, and the
    // bank_name id fills backName.
    target.bankCard = Utils.findRequiredViewAsType(source, R.id.bankcard, "field 'bankCard'", TextView.class);
    target.llNum = Utils.findRequiredViewAsType(source, R.id.ll_num, "field 'llNum'", LinearLayout.class);
    target.llBank = Utils.findRequiredViewAsType(source, R.id.ll_bank, "field 'llBank'", LinearLayout.class);
    target.backName = Utils.findRequiredViewAsType(source, R.id.bank_name, "field 'backName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clears this.target before the fields are reset, so a repeated unbind throws
    // IllegalStateException.
    WithCashRecordAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.status = null;
    target.num = null;
    target.money = null;
    target.time = null;
    target.ali = null;
    target.wechat = null;
    target.ll_demo = null;
    target.demo = null;
    target.bankCard = null;
    target.llNum = null;
    target.llBank = null;
    target.backName = null;
  }
}
