/*
 * Connects ForgetStep1Activity's view fields and click handler to the inflated layout, and undoes
 * this on unbind. The constructor finds the two inputs and the get-code text. It then attaches
 * debouncing listeners to the get-code text and the next button, and both call onViewClicked,
 * which switches on the clicked view's id. unbind clears the fields and listeners, and a second
 * call throws.
 */
package com.nortafen.shop.forget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortafen.shop.R;

public class ForgetStep1Activity_ViewBinding implements Unbinder {
  private ForgetStep1Activity target;

  private View view2131296735;

  private View view2131296740;

  @UiThread
  public ForgetStep1Activity_ViewBinding(ForgetStep1Activity target) {
    // The window's decor view is the search root, so the layout must already be set, as onCreate
    // does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetStep1Activity_ViewBinding(final ForgetStep1Activity target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.forget_et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.forget_et_code, "field 'etCode'", EditText.class);
    // tvGet is both a field and a click target, so it is found once and then cast, and one view
    // serves both uses.
    view = Utils.findRequiredView(source, R.id.forget_tv_code, "field 'tvGet' and method 'onViewClicked'");
    target.tvGet = Utils.castView(view, R.id.forget_tv_code, "field 'tvGet'", TextView.class);
    view2131296740 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_btn_next, "method 'onViewClicked'");
    view2131296735 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetStep1Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etCode = null;
    target.tvGet = null;

    // Removing the listeners drops the anonymous classes' references to target, so the views no
    // longer keep the activity reachable.
    view2131296740.setOnClickListener(null);
    view2131296740 = null;
    view2131296735.setOnClickListener(null);
    view2131296735 = null;
  }
}
