/*
 * Connects MsgLoginActivity's views and clicks for Butter Knife. The constructor assigns the phone
 * and code fields, the code button and the radio group to the activity from the source view. It
 * gives each of the five clickable views a debouncing listener that calls onViewClicked. The code
 * button is both a bound field and a click target, so a single lookup serves both. unbind clears
 * the activity's fields and every listener, and a second call throws IllegalStateException.
 */
package com.nortafen.shop.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortafen.shop.R;

public class MsgLoginActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards, which is what the guard in unbind checks.
   */
  private MsgLoginActivity target;

  /**
   * These five view fields exist only so unbind can detach each click listener.
   */
  private View view2131296521;

  private View view2131297329;

  private View view2131297331;

  private View view2131297330;

  private View view2131297328;

  @UiThread
  public MsgLoginActivity_ViewBinding(MsgLoginActivity target) {
    // Uses the window's decor view as the search root, so the content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MsgLoginActivity_ViewBinding(final MsgLoginActivity target, View source) {
    this.target = target;

    View view;
    target.loginEtPhone = Utils.findRequiredViewAsType(source, R.id.login_et_phone, "field 'loginEtPhone'", EditText.class);
    target.loginEtPassword = Utils.findRequiredViewAsType(source, R.id.login_et_password, "field 'loginEtPassword'", EditText.class);
    // The quoted text names both the field and the method, because this one view fills
    // cardCodeTvCode and also receives clicks.
    view = Utils.findRequiredView(source, R.id.card_code_tv_code, "field 'cardCodeTvCode' and method 'onViewClicked'");
    target.cardCodeTvCode = Utils.castView(view, R.id.card_code_tv_code, "field 'cardCodeTvCode'", TextView.class);
    view2131296521 = view;
    // Each click, after debouncing, goes to onViewClicked, which picks the action from the clicked
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.login_btn_login, "method 'onViewClicked'");
    view2131297329 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_btn_register, "method 'onViewClicked'");
    view2131297331 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_btn_msglogin, "method 'onViewClicked'");
    view2131297330 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_btn_forget, "method 'onViewClicked'");
    view2131297328 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    MsgLoginActivity target = this.target;
    // A second unbind fails here, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's bound fields are nulled so it no longer refers to the views.
    target.loginEtPhone = null;
    target.loginEtPassword = null;
    target.cardCodeTvCode = null;
    target.radioGroup = null;

    // Each listener is removed before its field is cleared, so no button still points back to the
    // activity.
    view2131296521.setOnClickListener(null);
    view2131296521 = null;
    view2131297329.setOnClickListener(null);
    view2131297329 = null;
    view2131297331.setOnClickListener(null);
    view2131297331 = null;
    view2131297330.setOnClickListener(null);
    view2131297330 = null;
    view2131297328.setOnClickListener(null);
    view2131297328 = null;
  }
}
