/*
 * Binds GoodsCategoryActivity's list view, taken from the window's decor view or from a given
 * root, and nulls it in unbind. A second unbind throws because target is already null.
 */
package com.nortafen.shop.me.administer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortafen.shop.R;

public class GoodsCategoryActivity_ViewBinding implements Unbinder {
  private GoodsCategoryActivity target;

  @UiThread
  public GoodsCategoryActivity_ViewBinding(GoodsCategoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsCategoryActivity_ViewBinding(GoodsCategoryActivity target, View source) {
    this.target = target;

    // Throws with the field name if the layout lacks this id or the view is not a RecyclerView.
    target.meShopLvRv = Utils.findRequiredViewAsType(source, R.id.me_shop_lv_rv, "field 'meShopLvRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsCategoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.meShopLvRv = null;
  }
}
