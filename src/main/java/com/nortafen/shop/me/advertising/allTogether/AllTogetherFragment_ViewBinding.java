/*
 * Connects AllTogetherFragment's fields and click handler to views in its inflated layout, in
 * ButterKnife's generated binding form. The constructor looks up each required view by id and
 * casts it, failing if one is missing or of the wrong type. It routes both buttons' clicks through
 * a debouncing listener to onViewClicked. It keeps the two clickable views so unbind can detach
 * their listeners after clearing every bound field.
 */
package com.nortafen.shop.me.advertising.allTogether;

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

public class AllTogetherFragment_ViewBinding implements Unbinder {
  private AllTogetherFragment target;

  /**
   * Held only so unbind can remove the click listeners; the phone button has no field on the
   * fragment.
   */
  private View btnApplyGeneralizePushView;
  private View btnApplyGeneralizePhoneView;

  @UiThread
  public AllTogetherFragment_ViewBinding(final AllTogetherFragment target, View source) {
    this.target = target;

    target.ApplyGeneralizeImage = Utils.findRequiredViewAsType(source, R.id.Apply_generalize_image, "field 'ApplyGeneralizeImage'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_Apply_generalize_push, "field 'btnApplyGeneralizePush' and method 'onViewClicked'");
    target.btnApplyGeneralizePush = Utils.castView(view, R.id.btn_Apply_generalize_push, "field 'btnApplyGeneralizePush'", Button.class);
    btnApplyGeneralizePushView = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so a double tap does
    // not call onViewClicked twice.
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
    view = Utils.findRequiredView(source, R.id.btn_Apply_generalize_phone, "method 'onViewClicked'");
    btnApplyGeneralizePhoneView = view;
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
    AllTogetherFragment target = this.target;
    // A second unbind fails fast: target is cleared first, so a repeated call finds null and
    // throws.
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

    // Removing the listeners drops their reference to the fragment, so the views no longer hold it
    // after unbinding.
    btnApplyGeneralizePushView.setOnClickListener(null);
    btnApplyGeneralizePushView = null;
    btnApplyGeneralizePhoneView.setOnClickListener(null);
    btnApplyGeneralizePhoneView = null;
  }
}
