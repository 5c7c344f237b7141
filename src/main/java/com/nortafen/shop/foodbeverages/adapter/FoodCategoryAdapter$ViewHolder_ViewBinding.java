/*
 * Wires the views of one category row to the fields of FoodCategoryAdapter.ViewHolder, and clears
 * them again later; ButterKnife.bind in that holder's constructor finds this class by name and
 * calls its constructor, and unbind undoes the wiring once.
 */
package com.nortafen.shop.foodbeverages.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortafen.shop.R;

public class FoodCategoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the bindings as cleared.
   */
  private FoodCategoryAdapter.ViewHolder target;

  @UiThread
  public FoodCategoryAdapter$ViewHolder_ViewBinding(FoodCategoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches source for the id and casts the view to the given class; ButterKnife
    // throws IllegalStateException naming the quoted field if the layout lacks the view or the
    // view has another type.
    target.itemShopLvTvName = Utils.findRequiredViewAsType(source, R.id.item_shop_lv_tv_name, "field 'itemShopLvTvName'", TextView.class);
    target.itemShopLvTvDown = Utils.findRequiredViewAsType(source, R.id.item_shop_lv_tv_down, "field 'itemShopLvTvDown'", TextView.class);
    target.itemShopLvTvEdit = Utils.findRequiredViewAsType(source, R.id.item_shop_lv_tv_edit, "field 'itemShopLvTvEdit'", TextView.class);
    target.itemShopLvTvAdd = Utils.findRequiredViewAsType(source, R.id.item_shop_lv_tv_add, "field 'itemShopLvTvAdd'", TextView.class);
    target.itemShopLvAll = Utils.findRequiredViewAsType(source, R.id.item_shop_lv_all, "field 'itemShopLvAll'", LinearLayout.class);
    target.itemShopLvBtnDelete = Utils.findRequiredViewAsType(source, R.id.item_shop_lv_btnDelete, "field 'itemShopLvBtnDelete'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FoodCategoryAdapter.ViewHolder target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemShopLvTvName = null;
    target.itemShopLvTvDown = null;
    target.itemShopLvTvEdit = null;
    target.itemShopLvTvAdd = null;
    target.itemShopLvAll = null;
    target.itemShopLvBtnDelete = null;
  }
}
