/*
 * Binds ApplyAixinActivity's views by id. status_txt is assigned to statusTxt, and taps on
 * status_txt and back_img go through DebouncingOnClickListener to onViewClicked. Both tapped views
 * are kept so unbind can detach their listeners. unbind runs once; a second call throws
 * IllegalStateException.
 */
package com.nortafen.shop.me.aixin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortafen.shop.R;

public class ApplyAixinActivity_ViewBinding implements Unbinder {
  private ApplyAixinActivity target;

  private View viewStatusTxt;

  private View viewBackImg;

  @UiThread
  public ApplyAixinActivity_ViewBinding(ApplyAixinActivity target) {
    // With only the activity given, the window's decor view is the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyAixinActivity_ViewBinding(final ApplyAixinActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field and method in the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.status_txt, "field 'statusTxt' and method 'onViewClicked'");
    target.statusTxt = Utils.castView(view, R.id.status_txt, "field 'statusTxt'", TextView.class);
    viewStatusTxt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_img, "method 'onViewClicked'");
    viewBackImg = view;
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
    ApplyAixinActivity target = this.target;
    // target is cleared first, so this null check catches a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusTxt = null;

    // Removing the listeners stops the views from calling into the activity after unbind.
    viewStatusTxt.setOnClickListener(null);
    viewStatusTxt = null;
    viewBackImg.setOnClickListener(null);
    viewBackImg = null;
  }
}
