/*
 * Connects ChangePass1Activity's fields and click handler to views in its layout, and removes
 * those links on unbind. The one-argument constructor searches the activity window's decor view,
 * so the content view must already be set. Unbind may run only once.
 */
package com.nortafen.shop.me.changePass;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortafen.shop.R;

public class ChangePass1Activity_ViewBinding implements Unbinder {
  private ChangePass1Activity target;

  private View view7f090118;

  @UiThread
  public ChangePass1Activity_ViewBinding(ChangePass1Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePass1Activity_ViewBinding(final ChangePass1Activity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field if the id is missing or belongs to
    // a different widget type.
    target.changeEtPwd = Utils.findRequiredViewAsType(source, R.id.change_et_pwd, "field 'changeEtPwd'", EditText.class);
    target.changeCheckbox = Utils.findRequiredViewAsType(source, R.id.change_checkbox, "field 'changeCheckbox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.change_btn_next, "method 'onViewClicked'");
    view7f090118 = view;
    // The debouncing listener filters out rapid repeat taps before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePass1Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.changeEtPwd = null;
    target.changeCheckbox = null;

    // Detaching the listener drops the anonymous class's captured reference to the activity.
    view7f090118.setOnClickListener(null);
    view7f090118 = null;
  }
}
