/*
 * Connects ForgetStep2Activity's password field, visibility checkbox and submit button to the
 * layout under the given root. The submit button gets a debouncing listener that calls the
 * no-argument onViewClicked, which collapses taps that arrive together into one submit. unbind
 * nulls the two fields and detaches the button's listener, and it can run only once.
 */
package com.nortafen.shop.forget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortafen.shop.R;

public class ForgetStep2Activity_ViewBinding implements Unbinder {
  private ForgetStep2Activity target;

  private View view2131296734;

  @UiThread
  public ForgetStep2Activity_ViewBinding(ForgetStep2Activity target) {
    // The decor view is the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetStep2Activity_ViewBinding(final ForgetStep2Activity target, View source) {
    this.target = target;

    View view;
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.forget_et_pwd, "field 'etPwd'", EditText.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.forget_checkbox, "field 'checkbox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.forget_btn_forget, "method 'onViewClicked'");
    view2131296734 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetStep2Activity target = this.target;
    // A null target means unbind already ran, and throwing makes a repeat call visible.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPwd = null;
    target.checkbox = null;

    view2131296734.setOnClickListener(null);
    view2131296734 = null;
  }
}
