/*
 * Connects OneMoneyFragment's annotated view fields and its click handler to views inside a given
 * root, and undoes that connection. The constructor looks up each required id under source and
 * casts it to the field's type. For the two clickable ids it also installs a listener that
 * forwards clicks to onViewClicked. unbind may be called once: it clears the target, nulls every
 * bound field and removes both listeners.
 */
package com.nortafen.shop.me.advertising.oneMoney;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortafen.shop.R;

public class OneMoneyFragment_ViewBinding implements Unbinder {
  private OneMoneyFragment target;

  /**
   * Kept only so that unbind can detach the push button's click listener.
   */
  private View view2131296491;

  /**
   * Kept only so that unbind can detach the phone button's click listener.
   */
  private View view2131296490;

  @UiThread
  public OneMoneyFragment_ViewBinding(final OneMoneyFragment target, View source) {
    this.target = target;

    View view;
    target.ApplyGeneralizeImage = Utils.findRequiredViewAsType(source, R.id.Apply_generalize_image, "field 'ApplyGeneralizeImage'", LinearLayout.class);
    // The push button is both a field and a click source, so it is found once, stored in
    // btnApplyGeneralizePush and given the listener.
    view = Utils.findRequiredView(source, R.id.btn_Apply_generalize_push, "field 'btnApplyGeneralizePush' and method 'onViewClicked'");
    target.btnApplyGeneralizePush = Utils.castView(view, R.id.btn_Apply_generalize_push, "field 'btnApplyGeneralizePush'", Button.class);
    view2131296491 = view;
    // The debouncing listener ignores repeated clicks in quick succession, so one tap opens the
    // payment screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ApplyGeneralizeIv = Utils.findRequiredViewAsType(source, R.id.Apply_generalize_iv, "field 'ApplyGeneralizeIv'", ImageView.class);
    target.ApplyGeneralizeState = Utils.findRequiredViewAsType(source, R.id.Apply_generalize_state, "field 'ApplyGeneralizeState'", TextView.class);
    target.ApplyGeneralizeIvTime = Utils.findRequiredViewAsType(source, R.id.Apply_generalize_iv_time, "field 'ApplyGeneralizeIvTime'", TextView.class);
    target.ApplyGeneralizeIvAll = Utils.findRequiredViewAsType(source, R.id.Apply_generalize_iv_all, "field 'ApplyGeneralizeIvAll'", RelativeLayout.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.Apply_generalize_tv_tip = Utils.findRequiredViewAsType(source, R.id.Apply_generalize_tv_tip, "field 'Apply_generalize_tv_tip'", TextView.class);
    // The phone button has no field; only its click listener is installed, so it is kept solely
    // for unbind.
    view = Utils.findRequiredView(source, R.id.btn_Apply_generalize_phone, "method 'onViewClicked'");
    view2131296490 = view;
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
    OneMoneyFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ApplyGeneralizeImage = null;
    target.btnApplyGeneralizePush = null;
    target.ApplyGeneralizeIv = null;
    target.ApplyGeneralizeState = null;
    target.ApplyGeneralizeIvTime = null;
    target.ApplyGeneralizeIvAll = null;
    target.tv1 = null;
    target.tv2 = null;
    target.Apply_generalize_tv_tip = null;

    // Removing the listeners releases the anonymous classes that hold target, so the views no
    // longer reach the fragment.
    view2131296491.setOnClickListener(null);
    view2131296491 = null;
    view2131296490.setOnClickListener(null);
    view2131296490 = null;
  }
}
