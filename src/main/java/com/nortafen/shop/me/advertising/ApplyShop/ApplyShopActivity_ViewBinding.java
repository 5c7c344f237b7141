/*
 * Connects ApplyShopActivity's annotated fields and click handler to the views under a given root.
 * The constructor finds each required view, casts it to the field's type and stores it on the
 * target. It also attaches a debouncing listener to the push, phone and record views, each
 * forwarding clicks to onViewClicked. unbind reverses all of this and may be called only once.
 */
package com.nortafen.shop.me.advertising.ApplyShop;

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

public class ApplyShopActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null value marks the bindings as released.
   */
  private ApplyShopActivity target;

  private View viewApplyShopPush;

  private View viewApplyShopPhone;

  /**
   * Kept only so unbind can detach its listener, because the record view has no field on the
   * activity.
   */
  private View viewRecord;

  @UiThread
  public ApplyShopActivity_ViewBinding(ApplyShopActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run, as it
    // does in onCreate before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyShopActivity_ViewBinding(final ApplyShopActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the
    // description string names the field in that error.
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.ApplyShopImage = Utils.findRequiredViewAsType(source, R.id.Apply_shop_image, "field 'ApplyShopImage'", LinearLayout.class);
    target.ApplyShopIv = Utils.findRequiredViewAsType(source, R.id.Apply_shop_iv, "field 'ApplyShopIv'", ImageView.class);
    target.ApplyShopName = Utils.findRequiredViewAsType(source, R.id.Apply_shop_name, "field 'ApplyShopName'", TextView.class);
    target.ApplyShopState = Utils.findRequiredViewAsType(source, R.id.Apply_shop_state, "field 'ApplyShopState'", TextView.class);
    target.ApplyShopTip = Utils.findRequiredViewAsType(source, R.id.Apply_shop_tip, "field 'ApplyShopTip'", TextView.class);
    target.ApplyShopTime = Utils.findRequiredViewAsType(source, R.id.Apply_shop_time, "field 'ApplyShopTime'", TextView.class);
    target.ApplyShopAll = Utils.findRequiredViewAsType(source, R.id.Apply_shop_all, "field 'ApplyShopAll'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_Apply_shop_push, "field 'btnApplyShopPush' and method 'onViewClicked'");
    target.btnApplyShopPush = Utils.castView(view, R.id.btn_Apply_shop_push, "field 'btnApplyShopPush'", Button.class);
    viewApplyShopPush = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so a double tap does
    // not open the payment screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_Apply_shop_phone, "field 'btnApplyShopPhone' and method 'onViewClicked'");
    target.btnApplyShopPhone = Utils.castView(view, R.id.btn_Apply_shop_phone, "field 'btnApplyShopPhone'", Button.class);
    viewApplyShopPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.record, "method 'onViewClicked'");
    viewRecord = view;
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
    ApplyShopActivity target = this.target;
    // A second unbind fails here rather than touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv1 = null;
    target.tv2 = null;
    target.ApplyShopImage = null;
    target.ApplyShopIv = null;
    target.ApplyShopName = null;
    target.ApplyShopState = null;
    target.ApplyShopTip = null;
    target.ApplyShopTime = null;
    target.ApplyShopAll = null;
    target.btnApplyShopPush = null;
    target.btnApplyShopPhone = null;

    // Removing the listeners drops the views' references to this binding and, through it, to the
    // activity.
    viewApplyShopPush.setOnClickListener(null);
    viewApplyShopPush = null;
    viewApplyShopPhone.setOnClickListener(null);
    viewApplyShopPhone = null;
    viewRecord.setOnClickListener(null);
    viewRecord = null;
  }
}
