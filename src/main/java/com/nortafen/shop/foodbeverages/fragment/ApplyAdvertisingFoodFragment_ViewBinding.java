/*
 * Connects ApplyAdvertisingFoodFragment to its inflated layout. The constructor finds each view in
 * source by id, stores it in the matching fragment field, and attaches debounced click listeners
 * to the two buttons that forward to onViewClicked; unbind reverses all of it. A view missing from
 * the layout makes the lookup fail with the quoted field or method description, so these ids must
 * match the layout.
 */
package com.nortafen.shop.foodbeverages.fragment;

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

public class ApplyAdvertisingFoodFragment_ViewBinding implements Unbinder {
  private ApplyAdvertisingFoodFragment target;

  /**
   * Both button views are kept so unbind can detach their listeners.
   */
  private View view2131296491;

  private View view2131296490;

  @UiThread
  public ApplyAdvertisingFoodFragment_ViewBinding(final ApplyAdvertisingFoodFragment target,
      View source) {
    this.target = target;

    View view;
    target.ApplyGeneralizeImage = Utils.findRequiredViewAsType(source, R.id.Apply_generalize_image, "field 'ApplyGeneralizeImage'", LinearLayout.class);
    // The push button is looked up once and used both for the field, after the type check in
    // castView, and for the click listener.
    view = Utils.findRequiredView(source, R.id.btn_Apply_generalize_push, "field 'btnApplyGeneralizePush' and method 'onViewClicked'");
    target.btnApplyGeneralizePush = Utils.castView(view, R.id.btn_Apply_generalize_push, "field 'btnApplyGeneralizePush'", Button.class);
    view2131296491 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ApplyGeneralizeIv = Utils.findRequiredViewAsType(source, R.id.Apply_generalize_iv, "field 'ApplyGeneralizeIv'", ImageView.class);
    target.ApplyGeneralizeState = Utils.findRequiredViewAsType(source, R.id.Apply_generalize_state, "field 'ApplyGeneralizeState'", TextView.class);
    target.ApplyGeneralizeIvTime = Utils.findRequiredViewAsType(source, R.id.Apply_generalize_iv_time, "field 'ApplyGeneralizeIvTime'", TextView.class);
    target.ApplyGeneralizeIvAll = Utils.findRequiredViewAsType(source, R.id.Apply_generalize_iv_all, "field 'ApplyGeneralizeIvAll'", RelativeLayout.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.Apply_generalize_tv_tip = Utils.findRequiredViewAsType(source, R.id.Apply_generalize_tv_tip, "field 'Apply_generalize_tv_tip'", TextView.class);
    // The phone button is bound only for clicks and has no fragment field.
    view = Utils.findRequiredView(source, R.id.btn_Apply_generalize_phone, "method 'onViewClicked'");
    view2131296490 = view;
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
    ApplyAdvertisingFoodFragment target = this.target;
    // A second unbind call fails instead of running again; target is cleared before the fields so
    // this check catches the next call.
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

    // Removing the listeners drops their references to the fragment held through the captured
    // target.
    view2131296491.setOnClickListener(null);
    view2131296491 = null;
    view2131296490.setOnClickListener(null);
    view2131296490 = null;
  }
}
