/*
 * Looks up each bound view under the given root, stores it in the target activity's fields, and
 * attaches debounced click listeners that all call onViewClicked. The five clickable views are
 * kept so unbind can remove their listeners. unbind nulls the target's fields and refuses a second
 * call.
 */
package com.nortafen.shop.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortafen.shop.R;

public class RegisterStep2Activity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private RegisterStep2Activity target;

  private View typeClickView;

  private View cityClickView;

  private View addressClickView;

  private View nextClickView;

  private View selectMapClickView;

  @UiThread
  public RegisterStep2Activity_ViewBinding(RegisterStep2Activity target) {
    // Uses the window's decor view as the search root, so every view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterStep2Activity_ViewBinding(final RegisterStep2Activity target, View source) {
    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.register_et_name, "field 'etName'", EditText.class);
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.register_et_user_name, "field 'etUserName'", EditText.class);
    target.etTel = Utils.findRequiredViewAsType(source, R.id.register_et_tel, "field 'etTel'", EditText.class);
    // The category field is both stored and made clickable, so one lookup serves the cast and the
    // listener; the city and address views below follow the same pattern.
    view = Utils.findRequiredView(source, R.id.register_et_type, "field 'tvType' and method 'onViewClicked'");
    target.tvType = Utils.castView(view, R.id.register_et_type, "field 'tvType'", TextView.class);
    typeClickView = view;
    // The debouncing listener ignores clicks that arrive before the previous click's handling has
    // finished on the main thread, so a quick double tap on next does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_tv_city, "field 'tvCity' and method 'onViewClicked'");
    target.tvCity = Utils.castView(view, R.id.register_tv_city, "field 'tvCity'", TextView.class);
    cityClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_et_address, "field 'tvAddress' and method 'onViewClicked'");
    target.tvAddress = Utils.castView(view, R.id.register_et_address, "field 'tvAddress'", EditText.class);
    addressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etName1 = Utils.findRequiredViewAsType(source, R.id.register_et_name1, "field 'etName1'", EditText.class);
    target.etTel1 = Utils.findRequiredViewAsType(source, R.id.register_et_tel1, "field 'etTel1'", EditText.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.register_tv_title, "field 'tvTitle'", TextView.class);
    // The next button and the map control are only made clickable, with no field stored in the
    // activity.
    view = Utils.findRequiredView(source, R.id.register_btn_next, "method 'onViewClicked'");
    nextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_map, "method 'onViewClicked'");
    selectMapClickView = view;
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
    RegisterStep2Activity target = this.target;
    // A second call throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etUserName = null;
    target.etTel = null;
    target.tvType = null;
    target.tvCity = null;
    target.tvAddress = null;
    target.etName1 = null;
    target.etTel1 = null;
    target.tvTitle = null;

    // Listeners are removed before the stored views are dropped, so those views stop referring to
    // the target.
    typeClickView.setOnClickListener(null);
    typeClickView = null;
    cityClickView.setOnClickListener(null);
    cityClickView = null;
    addressClickView.setOnClickListener(null);
    addressClickView = null;
    nextClickView.setOnClickListener(null);
    nextClickView = null;
    selectMapClickView.setOnClickListener(null);
    selectMapClickView = null;
  }
}
