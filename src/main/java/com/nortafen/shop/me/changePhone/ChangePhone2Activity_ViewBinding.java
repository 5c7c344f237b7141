/*
 * Binds ChangePhone2Activity's three annotated fields to views in its layout. It also sends clicks
 * on the code label and the OK button to onViewClicked. The constructor looks up each view under
 * the given root, and a missing required id throws. unbind clears the target's fields and detaches
 * both listeners, so the binding can be undone only once.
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

public class ChangePhone2Activity_ViewBinding implements Unbinder {
  private ChangePhone2Activity target;

  private View view2131296540;

  private View view2131296543;

  @UiThread
  public ChangePhone2Activity_ViewBinding(ChangePhone2Activity target) {
    // Searches from the decor view, so setContentView must run before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePhone2Activity_ViewBinding(final ChangePhone2Activity target, View source) {
    this.target = target;

    View view;
    target.changePhone2EtPhone = Utils.findRequiredViewAsType(source, R.id.change_phone2_et_phone, "field 'changePhone2EtPhone'", EditText.class);
    target.changePhone2EtCode = Utils.findRequiredViewAsType(source, R.id.change_phone2_et_code, "field 'changePhone2EtCode'", EditText.class);
    // The code label is both a field and a click source, so it is looked up once and then cast to
    // TextView.
    view = Utils.findRequiredView(source, R.id.change_phone2_tv_code, "field 'changePhone2TvCode' and method 'onViewClicked'");
    target.changePhone2TvCode = Utils.castView(view, R.id.change_phone2_tv_code, "field 'changePhone2TvCode'", TextView.class);
    // Kept so unbind can detach the listener after the target's field is cleared.
    view2131296543 = view;
    // The debouncing listener drops a click that arrives before the previous one has finished, so
    // a fast double tap does not request two codes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The OK button has no field; only its click listener is bound.
    view = Utils.findRequiredView(source, R.id.change_phone2_btn_ok, "method 'onViewClicked'");
    view2131296540 = view;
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
    ChangePhone2Activity target = this.target;
    // Nulling target first makes a repeated unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.changePhone2EtPhone = null;
    target.changePhone2EtCode = null;
    target.changePhone2TvCode = null;

    // Detaching the listeners stops the views from holding anonymous classes that capture the
    // activity.
    view2131296543.setOnClickListener(null);
    view2131296543 = null;
    view2131296540.setOnClickListener(null);
    view2131296540 = null;
  }
}
