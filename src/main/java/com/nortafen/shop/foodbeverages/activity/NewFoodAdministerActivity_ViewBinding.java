/*
 * Wires the promotion screen's views to the activity. It looks up each bound view by id, stores
 * the two date labels, the name field and the length label in the activity's fields, and routes
 * clicks on both date labels and the push button to onViewClicked. unbind reverses this, so the
 * views and listeners no longer hold the activity.
 */
package com.nortafen.shop.foodbeverages.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortafen.shop.R;

public class NewFoodAdministerActivity_ViewBinding implements Unbinder {
  private NewFoodAdministerActivity target;

  private View view2131297470;

  private View view2131297468;

  private View view2131297466;

  @UiThread
  public NewFoodAdministerActivity_ViewBinding(NewFoodAdministerActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole content set
    // by setContentView; the activity must have set its layout first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewFoodAdministerActivity_ViewBinding(final NewFoodAdministerActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, so a renamed or removed view
    // fails here rather than later as a null field.
    view = Utils.findRequiredView(source, R.id.new_administer_tv_start, "field 'newAdministerTvStart' and method 'onViewClicked'");
    target.newAdministerTvStart = Utils.castView(view, R.id.new_administer_tv_start, "field 'newAdministerTvStart'", TextView.class);
    view2131297470 = view;
    // DebouncingOnClickListener drops rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.new_administer_tv_end, "field 'newAdministerTvEnd' and method 'onViewClicked'");
    target.newAdministerTvEnd = Utils.castView(view, R.id.new_administer_tv_end, "field 'newAdministerTvEnd'", TextView.class);
    view2131297468 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.newAdministerEtContent = Utils.findRequiredViewAsType(source, R.id.new_administer_et_content, "field 'newAdministerEtContent'", EditText.class);
    target.newAdministerTvLength = Utils.findRequiredViewAsType(source, R.id.new_administer_tv_length, "field 'newAdministerTvLength'", TextView.class);
    // The push button is bound only for its click, so no activity field receives it; its view is
    // kept in view2131297466 just so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.new_administer_btn_push, "method 'onViewClicked'");
    view2131297466 = view;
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
    NewFoodAdministerActivity target = this.target;
    // A second unbind finds target already cleared and throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newAdministerTvStart = null;
    target.newAdministerTvEnd = null;
    target.newAdministerEtContent = null;
    target.newAdministerTvLength = null;

    view2131297470.setOnClickListener(null);
    view2131297470 = null;
    view2131297468.setOnClickListener(null);
    view2131297468 = null;
    view2131297466.setOnClickListener(null);
    view2131297466 = null;
  }
}
