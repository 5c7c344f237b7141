/*
 * Binds the specification screen's title and list view into AddFoodsSpecActivity. Clicks on its
 * add and submit buttons go to onViewClicked(View), which tells them apart by id. The constructor
 * binds and unbind() releases, once per binding.
 */
package com.nortafen.shop.foodbeverages.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortafen.shop.R;

public class AddFoodsSpecActivity_ViewBinding implements Unbinder {
  private AddFoodsSpecActivity target;

  private View addGoodsSpecTvPushView;

  private View addGoodsSpecBtnAddView;

  /**
   * Searches the whole window, so the activity's content view must be set first.
   */
  @UiThread
  public AddFoodsSpecActivity_ViewBinding(AddFoodsSpecActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddFoodsSpecActivity_ViewBinding(final AddFoodsSpecActivity target, View source) {
    this.target = target;

    View view;
    target.addGoodsSpecTvTop = Utils.findRequiredViewAsType(source, R.id.add_goods_spec_tv_top, "field 'addGoodsSpecTvTop'", TextView.class);
    target.addGoodsSpecLv = Utils.findRequiredViewAsType(source, R.id.add_goods_spec_lv, "field 'addGoodsSpecLv'", ListView.class);
    // Only the click is bound for these two buttons. The activity keeps no field for them, so
    // unbind() uses these binding fields to detach their listeners.
    view = Utils.findRequiredView(source, R.id.add_goods_spec_tv_push, "method 'onViewClicked'");
    addGoodsSpecTvPushView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_goods_spec_btn_add, "method 'onViewClicked'");
    addGoodsSpecBtnAddView = view;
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
    AddFoodsSpecActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first makes a second call throw at the check above.
    this.target = null;

    target.addGoodsSpecTvTop = null;
    target.addGoodsSpecLv = null;

    // The listeners capture target, so they are detached before the view references are dropped.
    addGoodsSpecTvPushView.setOnClickListener(null);
    addGoodsSpecTvPushView = null;
    addGoodsSpecBtnAddView.setOnClickListener(null);
    addGoodsSpecBtnAddView = null;
  }
}
