/*
 * Finds the views of AddAttributeActivity by id and assigns its list and title fields. It sets
 * click listeners on the push and add buttons that both call onViewClicked. The two button views
 * are kept so that unbind can remove their listeners and clear every reference it set.
 */
package com.nortafen.shop.me.shop.addAttribute;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortafen.shop.R;

/**
 * Binds the attribute list and title of AddAttributeActivity; the add and done buttons call
 * onViewClicked(View).
 */
public class AddAttributeActivity_ViewBinding implements Unbinder {
  private AddAttributeActivity target;

  private View addGoodsAttributeTvPush;
  private View addGoodsAttributeBtnAdd;

  @UiThread
  public AddAttributeActivity_ViewBinding(AddAttributeActivity target) {
    // Binds against the window's decor view, so it can only find the views after the activity has
    // set its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAttributeActivity_ViewBinding(final AddAttributeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // string names the field in that error.
    target.addGoodsAttributeLv = Utils.findRequiredViewAsType(source, R.id.add_goods_attribute_lv, "field 'addGoodsAttributeLv'", ListView.class);
    target.addGoodsAttributeTvTop = Utils.findRequiredViewAsType(source, R.id.add_goods_attribute_tv_top, "field 'addGoodsAttributeTvTop'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_goods_attribute_tv_push, "method 'onViewClicked'");
    addGoodsAttributeTvPush = view;
    // DebouncingOnClickListener ignores a rapid repeat tap, so a quick double tap on push does not
    // post and finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_goods_attribute_btn_add, "method 'onViewClicked'");
    addGoodsAttributeBtnAdd = view;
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
    AddAttributeActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addGoodsAttributeLv = null;
    target.addGoodsAttributeTvTop = null;

    addGoodsAttributeTvPush.setOnClickListener(null);
    addGoodsAttributeTvPush = null;
    addGoodsAttributeBtnAdd.setOnClickListener(null);
    addGoodsAttributeBtnAdd = null;
  }
}
