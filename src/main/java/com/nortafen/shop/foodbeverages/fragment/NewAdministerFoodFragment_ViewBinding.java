/*
 * Wires the six management entries of NewAdministerFoodFragment to its onViewClicked handler and
 * removes the wiring on unbind. The constructor finds each required view by id in source, stores
 * it in its own field and gives it a debouncing listener that forwards the clicked view. This lets
 * one handler switch on the view's id. unbind clears every listener and field and throws if it is
 * called twice.
 */
package com.nortafen.shop.foodbeverages.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortafen.shop.R;

public class NewAdministerFoodFragment_ViewBinding implements Unbinder {
  private NewAdministerFoodFragment target;

  /**
   * Each field holds one bound view so unbind can remove that view's listener.
   */
  private View view2131298281;
  private View view2131297269;
  private View view2131297266;
  private View view2131297290;
  private View view2131297322;
  private View view2131297321;

  @UiThread
  public NewAdministerFoodFragment_ViewBinding(
      final NewAdministerFoodFragment target, View source) {
    this.target = target;

    View view;
    // Throws if source lacks the id; the message names the handler method.
    view = Utils.findRequiredView(source, R.id.tv_administer, "method 'onViewClicked'");
    view2131298281 = view;
    // Debouncing drops repeated clicks that arrive in quick succession.
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            // Forwards the view itself, because onViewClicked reads its id to choose the screen.
            target.onViewClicked(v);
          }
        });
    view = Utils.findRequiredView(source, R.id.ll_chengxin, "method 'onViewClicked'");
    view2131297269 = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onViewClicked(v);
          }
        });
    view = Utils.findRequiredView(source, R.id.ll_baokuan, "method 'onViewClicked'");
    view2131297266 = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onViewClicked(v);
          }
        });
    view = Utils.findRequiredView(source, R.id.ll_manjian, "method 'onViewClicked'");
    view2131297290 = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onViewClicked(v);
          }
        });
    view = Utils.findRequiredView(source, R.id.ll_zhekou, "method 'onViewClicked'");
    view2131297322 = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onViewClicked(v);
          }
        });
    view = Utils.findRequiredView(source, R.id.ll_youxuan, "method 'onViewClicked'");
    view2131297321 = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onViewClicked(v);
          }
        });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A null target marks the bindings as already cleared, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing each listener stops it from keeping a reference to the fragment after its view is
    // destroyed.
    view2131298281.setOnClickListener(null);
    view2131298281 = null;
    view2131297269.setOnClickListener(null);
    view2131297269 = null;
    view2131297266.setOnClickListener(null);
    view2131297266 = null;
    view2131297290.setOnClickListener(null);
    view2131297290 = null;
    view2131297322.setOnClickListener(null);
    view2131297322 = null;
    view2131297321.setOnClickListener(null);
    view2131297321 = null;
  }
}
