/*
 * Binds ShopStatusActivity's radio group and its three radio buttons into the activity's fields
 * and routes debounced clicks on the push view to the no-argument onViewClicked. unbind nulls the
 * four fields, detaches the push listener and throws if the binding was already cleared.
 */
package com.nortafen.shop.foodbeverages.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortafen.shop.R;

public class ShopStatusActivity_ViewBinding implements Unbinder {
  private ShopStatusActivity target;

  /**
   * Kept only so unbind can remove its click listener.
   */
  private View addressTvPushView;

  @UiThread
  public ShopStatusActivity_ViewBinding(ShopStatusActivity target) {
    // Searches from the decor view, so setContentView must come before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopStatusActivity_ViewBinding(final ShopStatusActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view is not of the given
    // type.
    target.groups = Utils.findRequiredViewAsType(source, R.id.groups, "field 'groups'", RadioGroup.class);
    target.yingyezhong = Utils.findRequiredViewAsType(source, R.id.yingyezhong, "field 'yingyezhong'", RadioButton.class);
    target.zanting = Utils.findRequiredViewAsType(source, R.id.zanting, "field 'zanting'", RadioButton.class);
    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.address_tv_push, "method 'onViewClicked'");
    addressTvPushView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopStatusActivity target = this.target;
    // The first call clears target, so a second one throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.groups = null;
    target.yingyezhong = null;
    target.zanting = null;
    target.close = null;

    // Removing the listener stops the push view from referencing the activity.
    addressTvPushView.setOnClickListener(null);
    addressTvPushView = null;
  }
}
