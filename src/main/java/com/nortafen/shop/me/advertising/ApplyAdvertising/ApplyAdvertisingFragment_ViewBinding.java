/*
 * Connects an ApplyAdvertisingFragment to its inflated layout, and unbind later undoes it. The
 * constructor looks up each required view by id, casts it and stores it in the fragment's fields.
 * It also sends clicks on both buttons to the fragment's onViewClicked. The two view fields keep
 * the clicked views so that unbind can remove their listeners.
 */
package com.nortafen.shop.me.advertising.ApplyAdvertising;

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

public class ApplyAdvertisingFragment_ViewBinding implements Unbinder {
  private ApplyAdvertisingFragment target;

  /**
   * Held only so that unbind can detach the push button's click listener.
   */
  private View view2131296491;

  /**
   * Held only so that unbind can detach the phone button's listener, because the fragment keeps no
   * field for that button.
   */
  private View view2131296490;

  @UiThread
  public ApplyAdvertisingFragment_ViewBinding(final ApplyAdvertisingFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if source lacks the id or the view has another class, and the
    // quoted text names the member in that error.
    target.ApplyGeneralizeImage = Utils.findRequiredViewAsType(source, R.id.Apply_generalize_image, "field 'ApplyGeneralizeImage'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_Apply_generalize_push, "field 'btnApplyGeneralizePush' and method 'onViewClicked'");
    target.btnApplyGeneralizePush = Utils.castView(view, R.id.btn_Apply_generalize_push, "field 'btnApplyGeneralizePush'", Button.class);
    view2131296491 = view;
    // The debouncing listener ignores a click that comes too soon after another, so one quick
    // double tap does not run the handler twice.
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
    ApplyAdvertisingFragment target = this.target;
    // A second call fails here, because the first call set target to null.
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

    // Removing the listeners drops the anonymous classes' reference to target, so the views no
    // longer hold the released fragment.
    view2131296491.setOnClickListener(null);
    view2131296491 = null;
    view2131296490.setOnClickListener(null);
    view2131296490 = null;
  }
}
