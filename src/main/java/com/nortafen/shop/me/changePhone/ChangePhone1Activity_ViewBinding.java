/*
 * Binds ChangePhone1Activity's three annotated fields to views in its layout. It also sends clicks
 * on the code label and the next button to onViewClicked. The constructor looks up each view under
 * the given root, and a missing required id throws. unbind reverses the work by clearing the
 * target's fields and both click listeners. A second unbind throws.
 */
package com.nortafen.shop.me.changePhone;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortafen.shop.R;

public class ChangePhone1Activity_ViewBinding implements Unbinder {
  private ChangePhone1Activity target;

  private View view2131296544;

  private View view2131296547;

  @UiThread
  public ChangePhone1Activity_ViewBinding(ChangePhone1Activity target) {
    // Uses the window's decor view as the search root, so the layout must already be set. onCreate
    // does this by calling setContentView before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePhone1Activity_ViewBinding(final ChangePhone1Activity target, View source) {
    this.target = target;

    View view;
    target.changePhoneEtPhone = Utils.findRequiredViewAsType(source, R.id.change_phone_et_phone, "field 'changePhoneEtPhone'", EditText.class);
    target.changePhoneEtCode = Utils.findRequiredViewAsType(source, R.id.change_phone_et_code, "field 'changePhoneEtCode'", EditText.class);
    // The code label is both a bound field and a click source, so it is found once and then cast
    // to TextView.
    view = Utils.findRequiredView(source, R.id.change_phone_tv_code, "field 'changePhoneTvCode' and method 'onViewClicked'");
    target.changePhoneTvCode = Utils.castView(view, R.id.change_phone_tv_code, "field 'changePhoneTvCode'", TextView.class);
    // Kept so unbind can remove the listener after the target's field is cleared.
    view2131296547 = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has finished,
    // so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The next button has no field; only its listener is bound.
    view = Utils.findRequiredView(source, R.id.change_phone_btn_next, "method 'onViewClicked'");
    view2131296544 = view;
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
    ChangePhone1Activity target = this.target;
    // Clearing target first makes a repeated unbind fail here instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.changePhoneEtPhone = null;
    target.changePhoneEtCode = null;
    target.changePhoneTvCode = null;

    // Detaching the listeners stops the views from holding anonymous classes that capture the
    // activity.
    view2131296547.setOnClickListener(null);
    view2131296547 = null;
    view2131296544.setOnClickListener(null);
    view2131296544 = null;
  }
}
