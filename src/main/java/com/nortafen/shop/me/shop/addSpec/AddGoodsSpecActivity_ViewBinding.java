/*
 * Connects AddGoodsSpecActivity to its layout. It looks up the title text view and the list view
 * by id and assigns them to the activity's fields. Clicks on the push and add buttons are routed
 * to onViewClicked through debouncing listeners. unbind undoes all of this: it clears the fields,
 * detaches both listeners and drops the references. A second call throws IllegalStateException.
 */
package com.nortafen.shop.me.shop.addSpec;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortafen.shop.R;

public class AddGoodsSpecActivity_ViewBinding implements Unbinder {
  private AddGoodsSpecActivity target;

  private View view2131296395;

  private View view2131296386;

  @UiThread
  public AddGoodsSpecActivity_ViewBinding(AddGoodsSpecActivity target) {
    // The window's decor view is used as the search root, so setContentView must have run before
    // this constructor, as onCreate does before calling ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddGoodsSpecActivity_ViewBinding(final AddGoodsSpecActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given class, so a layout change shows up at bind time.
    target.addGoodsSpecTvTop = Utils.findRequiredViewAsType(source, R.id.add_goods_spec_tv_top, "field 'addGoodsSpecTvTop'", TextView.class);
    target.addGoodsSpecLv = Utils.findRequiredViewAsType(source, R.id.add_goods_spec_lv, "field 'addGoodsSpecLv'", ListView.class);
    view = Utils.findRequiredView(source, R.id.add_goods_spec_tv_push, "method 'onViewClicked'");
    view2131296395 = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap on submit does not
    // post the event twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_goods_spec_btn_add, "method 'onViewClicked'");
    view2131296386 = view;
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
    AddGoodsSpecActivity target = this.target;
    // target is set to null below, so this check makes a repeated unbind fail loudly instead of
    // clearing things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addGoodsSpecTvTop = null;
    target.addGoodsSpecLv = null;

    // Listeners are removed before the view references are dropped, so the views no longer hold
    // the activity through the click callbacks.
    view2131296395.setOnClickListener(null);
    view2131296395 = null;
    view2131296386.setOnClickListener(null);
    view2131296386 = null;
  }
}
