/*
 * Attaches MeShopLvActivity's view fields and click handlers to views in its layout, and unbind
 * releases them again. Each click passes through a ButterKnife DebouncingOnClickListener, which
 * drops a click that follows another too closely.
 */
package com.nortafen.shop.me.shop.lv;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortafen.shop.R;

public class MeShopLvActivity_ViewBinding implements Unbinder {
  private MeShopLvActivity target;

  private View view2131297391;

  private View view2131296581;

  private View view2131297597;

  @UiThread
  public MeShopLvActivity_ViewBinding(MeShopLvActivity target) {
    // With no explicit source view, the window's whole decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeShopLvActivity_ViewBinding(final MeShopLvActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws an exception naming the field when the layout lacks the id or holds
    // a different widget type.
    target.meShopLvRv = Utils.findRequiredViewAsType(source, R.id.me_shop_lv_rv, "field 'meShopLvRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.complete, "field 'complete' and method 'onViewClicked'");
    target.complete = Utils.castView(view, R.id.complete, "field 'complete'", TextView.class);
    view2131296581 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tips'", LinearLayout.class);
    // Two handlers share this view, so a single listener calls the no-argument onViewClicked first
    // and then onViewClicked(View).
    view = Utils.findRequiredView(source, R.id.me_shop_lv_tv_add, "method 'onViewClicked' and method 'onViewClicked'");
    view2131297391 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.paixu, "method 'onViewClicked'");
    view2131297597 = view;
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
    MeShopLvActivity target = this.target;
    // The first call nulls target, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.meShopLvRv = null;
    target.complete = null;
    target.tips = null;

    // Listeners are removed so these views stop holding the activity through the anonymous
    // listener classes.
    view2131296581.setOnClickListener(null);
    view2131296581 = null;
    view2131297391.setOnClickListener(null);
    view2131297391 = null;
    view2131297597.setOnClickListener(null);
    view2131297597 = null;
  }
}
