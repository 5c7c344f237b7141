/*
 * Connects PayNextActivity's four annotated view fields and its onViewClicked handler to views
 * found in a source view. The constructor looks up each id, fills the activity's fields, and
 * routes clicks from both finish buttons to onViewClicked through debouncing listeners. The button
 * views are kept here so unbind can remove their listeners. unbind clears the activity's fields
 * and these references and may be called only once.
 */
package com.nortafen.shop.me.advertising.advertisingPay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortafen.shop.R;

public class PayNextActivity_ViewBinding implements Unbinder {
  private PayNextActivity target;

  private View viewFinish;
  private View viewFinish2;

  @UiThread
  public PayNextActivity_ViewBinding(PayNextActivity target) {
    // Uses the activity window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayNextActivity_ViewBinding(final PayNextActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the quoted field name if the id is absent or the view is not of the
    // stated type. Binding then fails rather than leaving a null field.
    target.payNextTvTop = Utils.findRequiredViewAsType(source, R.id.pay_next_tv_top, "field 'payNextTvTop'", TextView.class);
    target.next2TvTime = Utils.findRequiredViewAsType(source, R.id.next2_tv_time, "field 'next2TvTime'", TextView.class);
    target.next2LinOk = Utils.findRequiredViewAsType(source, R.id.next2_lin_ok, "field 'next2LinOk'", LinearLayout.class);
    target.next2LinNo = Utils.findRequiredViewAsType(source, R.id.next2_lin_no, "field 'next2LinNo'", LinearLayout.class);
    // The finish buttons have no field in the activity; they are kept here only so unbind can
    // detach their listeners.
    view = Utils.findRequiredView(source, R.id.next2_btn_finish, "method 'onViewClicked'");
    viewFinish = view;
    // Debouncing drops a rapid second tap, so finish is not requested twice from one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next2_btn_finish2, "method 'onViewClicked'");
    viewFinish2 = view;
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
    // Nulling target first makes a repeated unbind fail at the check above instead of touching
    // cleared fields.
    PayNextActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.payNextTvTop = null;
    target.next2TvTime = null;
    target.next2LinOk = null;
    target.next2LinNo = null;

    // Detaching listeners means a late click cannot call onViewClicked on an unbound activity.
    viewFinish.setOnClickListener(null);
    viewFinish = null;
    viewFinish2.setOnClickListener(null);
    viewFinish2 = null;
  }
}
