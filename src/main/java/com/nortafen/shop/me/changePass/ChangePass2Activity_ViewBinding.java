/*
 * Connects ChangePass2Activity's fields and click handler to views in its layout, and removes
 * those links on unbind. The one-argument constructor searches the window's decor view, so
 * setContentView must run first. A second unbind call throws.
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

public class ChangePass2Activity_ViewBinding implements Unbinder {
  private ChangePass2Activity target;

  private View view7f090118;

  @UiThread
  public ChangePass2Activity_ViewBinding(ChangePass2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePass2Activity_ViewBinding(final ChangePass2Activity target, View source) {
    this.target = target;

    View view;
    target.changeEtNewPwd = Utils.findRequiredViewAsType(source, R.id.change_et_new_pwd, "field 'changeEtNewPwd'", EditText.class);
    // The checkbox field is bound from the register_checkbox id rather than a change_ id, so the
    // layout must keep that id.
    target.changeCheckbox = Utils.findRequiredViewAsType(source, R.id.register_checkbox, "field 'changeCheckbox'", CheckBox.class);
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
    ChangePass2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared first, so any later unbind hits the check above and throws.
    this.target = null;

    target.changeEtNewPwd = null;
    target.changeCheckbox = null;

    view7f090118.setOnClickListener(null);
    view7f090118 = null;
  }
}
