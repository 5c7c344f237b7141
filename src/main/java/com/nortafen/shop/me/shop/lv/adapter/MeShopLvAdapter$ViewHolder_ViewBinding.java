/*
 * Fills the six view fields of MeShopLvAdapter.ViewHolder from an inflated row and clears them
 * again in unbind. Every lookup is required and typed. A row layout that lacks an id, or holds a
 * different widget class, therefore fails as soon as the holder is built.
 */
package com.nortafen.shop.me.shop.lv.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortafen.shop.R;

public class MeShopLvAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MeShopLvAdapter.ViewHolder target;

  /**
   * Reached from the ViewHolder constructor's ButterKnife.bind call, with the row view as source.
   */
  @UiThread
  public MeShopLvAdapter$ViewHolder_ViewBinding(MeShopLvAdapter.ViewHolder target, View source) {
    this.target = target;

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
    MeShopLvAdapter.ViewHolder target = this.target;
    // The first call nulls target, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only fields are cleared here, because this binding sets no listeners that would need
    // removing.
    target.itemShopLvTvName = null;
    target.itemShopLvTvDown = null;
    target.itemShopLvTvEdit = null;
    target.itemShopLvTvAdd = null;
    target.itemShopLvAll = null;
    target.itemShopLvBtnDelete = null;
  }
}
