/*
 * Binds the seven views of a selectable food row to the fields of FoodsAdapter.ViewHolder once
 * that holder calls ButterKnife.bind; unbind releases them again.
 */
package com.nortafen.shop.foodbeverages.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvatro.android.widget.roundedimageview.RoundedImageView;
import com.nortafen.shop.R;

public class FoodsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by the first unbind; null means the bindings are already
   * gone.
   */
  private FoodsAdapter.ViewHolder target;

  @UiThread
  public FoodsAdapter$ViewHolder_ViewBinding(FoodsAdapter.ViewHolder target, View source) {
    this.target = target;

    // The root row is looked up as a RelativeLayout and the icon as a RoundedImageView.
    // findRequiredViewAsType throws IllegalStateException naming the quoted field when an id is
    // absent from the layout or the view found has another type.
    target.itemShopLvAll = Utils.findRequiredViewAsType(source, R.id.item_shop_lv_all, "field 'itemShopLvAll'", RelativeLayout.class);
    target.itemShopDetailLvIvIcon = Utils.findRequiredViewAsType(source, R.id.item_shop_detail_lv_iv_icon, "field 'itemShopDetailLvIvIcon'", RoundedImageView.class);
    target.itemShopDetailLvTvName = Utils.findRequiredViewAsType(source, R.id.item_shop_detail_lv_tv_name, "field 'itemShopDetailLvTvName'", TextView.class);
    target.itemShopDetailLvTvCount = Utils.findRequiredViewAsType(source, R.id.item_shop_detail_lv_tv_count, "field 'itemShopDetailLvTvCount'", TextView.class);
    target.itemShopDetailLvTvPrice = Utils.findRequiredViewAsType(source, R.id.item_shop_detail_lv_tv_price, "field 'itemShopDetailLvTvPrice'", TextView.class);
    target.selectIcon = Utils.findRequiredViewAsType(source, R.id.select_icon, "field 'selectIcon'", ImageView.class);
    target.itemShopDetailLvBtnDelete = Utils.findRequiredViewAsType(source, R.id.item_shop_detail_lv_btnDelete, "field 'itemShopDetailLvBtnDelete'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FoodsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target before the fields are set to null means a repeated unbind throws at the
    // check above instead of clearing an already cleared holder.
    this.target = null;

    target.itemShopLvAll = null;
    target.itemShopDetailLvIvIcon = null;
    target.itemShopDetailLvTvName = null;
    target.itemShopDetailLvTvCount = null;
    target.itemShopDetailLvTvPrice = null;
    target.selectIcon = null;
    target.itemShopDetailLvBtnDelete = null;
  }
}
