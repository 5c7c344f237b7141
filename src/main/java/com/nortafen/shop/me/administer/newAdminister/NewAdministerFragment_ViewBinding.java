/*
 * Finds the five entry views of NewAdministerFragment in its layout and gives each a
 * DebouncingOnClickListener that passes the tapped view to onViewClicked. Each view is also kept
 * in a field here, because unbind has to reach the views again to remove their listeners.
 */
package com.nortafen.shop.me.administer.newAdminister;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortafen.shop.R;

/**
 * Binds no fields, only click handlers: the five menu entries all route to onViewClicked(View).
 */
public class NewAdministerFragment_ViewBinding implements Unbinder {
  private NewAdministerFragment target;

  /**
   * Each of these fields holds one clicked view; after the constructor returns they are this
   * object's only links to those views.
   */
  private View tvAdminister;
  private View llChengxin;
  private View llManjian;
  private View llMansong;
  private View llZhekou;

  @UiThread
  public NewAdministerFragment_ViewBinding(final NewAdministerFragment target, View source) {
    this.target = target;

    View view;
    // The description names the method, so a layout without tv_administer fails with an exception
    // that mentions onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_administer, "method 'onViewClicked'");
    tvAdminister = view;
    // Butter Knife's debouncing listener ignores taps that arrive before the previous tap's frame
    // has passed, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_chengxin, "method 'onViewClicked'");
    llChengxin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_manjian, "method 'onViewClicked'");
    llManjian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mansong, "method 'onViewClicked'");
    llMansong = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zhekou, "method 'onViewClicked'");
    llZhekou = view;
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
    NewAdministerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the listeners are removed, so a second unbind throws here instead
    // of calling methods on the view fields, which are null by then.
    this.target = null;

    // Each listener captures the fragment, so removing it stops the view from keeping the fragment
    // reachable.
    tvAdminister.setOnClickListener(null);
    tvAdminister = null;
    llChengxin.setOnClickListener(null);
    llChengxin = null;
    llManjian.setOnClickListener(null);
    llManjian = null;
    llMansong.setOnClickListener(null);
    llMansong = null;
    llZhekou.setOnClickListener(null);
    llZhekou = null;
  }
}
