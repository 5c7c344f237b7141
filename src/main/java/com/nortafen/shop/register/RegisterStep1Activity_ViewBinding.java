/*
 * ButterKnife binding for RegisterStep1Activity. The constructor looks up each annotated view by
 * id and assigns the activity fields. It also wires register_tv_code and register_btn_next to
 * onViewClicked through debouncing listeners. unbind nulls those fields and detaches both
 * listeners, so the views no longer call into the activity.
 */
package com.nortafen.shop.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortafen.shop.R;

public class RegisterStep1Activity_ViewBinding implements Unbinder {
  private RegisterStep1Activity target;

  /**
   * Kept so unbind can remove the click listener after tvCode on the activity has been set to
   * null.
   */
  private View registerTvCodeView;

  private View registerBtnNextView;

  @UiThread
  public RegisterStep1Activity_ViewBinding(RegisterStep1Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterStep1Activity_ViewBinding(final RegisterStep1Activity target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.register_et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.register_et_code, "field 'etCode'", EditText.class);
    // findRequiredView throws if the id is missing from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.register_tv_code, "field 'tvCode' and method 'onViewClicked'");
    target.tvCode = Utils.castView(view, R.id.register_tv_code, "field 'tvCode'", TextView.class);
    registerTvCodeView = view;
    // DebouncingOnClickListener ignores further clicks until the first one is handled, so a double
    // tap does not send two code requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.registerEtPassword = Utils.findRequiredViewAsType(source, R.id.register_et_password, "field 'registerEtPassword'", EditText.class);
    target.registerCheckbox = Utils.findRequiredViewAsType(source, R.id.register_checkbox, "field 'registerCheckbox'", CheckBox.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkBox'", CheckBox.class);
    target.tvAgree = Utils.findRequiredViewAsType(source, R.id.tv_agree, "field 'tvAgree'", TextView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    // The next button has no field in the activity, so only this binding holds the view.
    view = Utils.findRequiredView(source, R.id.register_btn_next, "method 'onViewClicked'");
    registerBtnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterStep1Activity target = this.target;
    // A second unbind throws because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etCode = null;
    target.tvCode = null;
    target.registerEtPassword = null;
    target.registerCheckbox = null;
    target.checkBox = null;
    target.tvAgree = null;
    target.radioGroup = null;

    // Removing the listeners releases the anonymous classes that capture target.
    registerTvCodeView.setOnClickListener(null);
    registerTvCodeView = null;
    registerBtnNextView.setOnClickListener(null);
    registerBtnNextView = null;
  }
}
