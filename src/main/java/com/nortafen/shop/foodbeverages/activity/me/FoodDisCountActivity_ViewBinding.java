/*
 * Connects FoodDisCountActivity's fields and click handler to its layout. The two-argument
 * constructor finds each required view by id in the given root, assigns the matching field, and
 * sends clicks on complete, delete, discount_start, discount_end and add to the one onViewClicked
 * method. The one-argument form uses the activity's decor view as the root. unbind reverses this
 * by nulling the fields and detaching the listeners.
 */
package com.nortafen.shop.foodbeverages.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortafen.shop.R;

public class FoodDisCountActivity_ViewBinding implements Unbinder {
  private FoodDisCountActivity target;

  /**
   * Each of these five fields keeps a clickable view so unbind can remove its listener; add has no
   * activity field, so this is its only reference here.
   */
  private View view2131296357;

  private View view2131296617;

  private View view2131296581;

  private View view2131296649;

  private View view2131296648;

  @UiThread
  public FoodDisCountActivity_ViewBinding(FoodDisCountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FoodDisCountActivity_ViewBinding(final FoodDisCountActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when the id is missing from the given root, so the layout must
    // contain all seven ids bound in this constructor.
    view = Utils.findRequiredView(source, R.id.complete, "field 'complete' and method 'onViewClicked'");
    target.complete = Utils.castView(view, R.id.complete, "field 'complete'", TextView.class);
    view2131296581 = view;
    // Each click goes through ButterKnife's debouncing listener, which drops rapid repeat clicks,
    // and then reaches onViewClicked, which switches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.delete, "field 'delete' and method 'onViewClicked'");
    target.delete = Utils.castView(view, R.id.delete, "field 'delete'", ImageView.class);
    view2131296617 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.discount_start, "field 'discountStart' and method 'onViewClicked'");
    target.discountStart = Utils.castView(view, R.id.discount_start, "field 'discountStart'", TextView.class);
    view2131296649 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.discount_end, "field 'discountEnd' and method 'onViewClicked'");
    target.discountEnd = Utils.castView(view, R.id.discount_end, "field 'discountEnd'", TextView.class);
    view2131296648 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llEdit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'llEdit'", LinearLayout.class);
    // add is bound only for clicks, so no field on the activity is set for it.
    view = Utils.findRequiredView(source, R.id.add, "method 'onViewClicked'");
    view2131296357 = view;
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
    FoodDisCountActivity target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.complete = null;
    target.recycle = null;
    target.delete = null;
    target.discountStart = null;
    target.discountEnd = null;
    target.llEdit = null;

    // Clearing the listeners stops these views from calling into the activity after unbinding.
    view2131296581.setOnClickListener(null);
    view2131296581 = null;
    view2131296617.setOnClickListener(null);
    view2131296617 = null;
    view2131296649.setOnClickListener(null);
    view2131296649 = null;
    view2131296648.setOnClickListener(null);
    view2131296648 = null;
    view2131296357.setOnClickListener(null);
    view2131296357 = null;
  }
}
