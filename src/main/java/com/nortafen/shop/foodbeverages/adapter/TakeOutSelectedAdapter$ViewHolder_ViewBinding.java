/*
 * Connects a TakeOutSelectedAdapter.ViewHolder to a published takeaway goods row. The constructor
 * finds nine views by id, each cast to the type its holder field declares: the shelf and extend
 * controls as TextViews, delete as a Button and the whole row as a LinearLayout. unbind sets all
 * of those fields to null and drops the stored target, so the holder stops referring to the row's
 * views.
 */
package com.nortafen.shop.foodbeverages.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvatro.android.widget.roundedimageview.RoundedImageView;
import com.nortafen.shop.R;

public class TakeOutSelectedAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TakeOutSelectedAdapter.ViewHolder target;

  @UiThread
  public TakeOutSelectedAdapter$ViewHolder_ViewBinding(TakeOutSelectedAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error that names the quoted field when the layout has
    // no view with that id or the view is of another type.
    target.itemShopDetailLvIvIcon = Utils.findRequiredViewAsType(source, R.id.item_shop_detail_lv_iv_icon, "field 'itemShopDetailLvIvIcon'", RoundedImageView.class);
    target.itemShopDetailLvTvName = Utils.findRequiredViewAsType(source, R.id.item_shop_detail_lv_tv_name, "field 'itemShopDetailLvTvName'", TextView.class);
    target.itemShopDetailLvTvPrice = Utils.findRequiredViewAsType(source, R.id.item_shop_detail_lv_tv_price, "field 'itemShopDetailLvTvPrice'", TextView.class);
    target.itemShopDetailLvTvDistance = Utils.findRequiredViewAsType(source, R.id.item_shop_detail_lv_tv_distance, "field 'itemShopDetailLvTvDistance'", TextView.class);
    target.itemShopDetailLvBtnDown = Utils.findRequiredViewAsType(source, R.id.item_shop_detail_lv_btn_down, "field 'itemShopDetailLvBtnDown'", TextView.class);
    target.itemShopDetailLvBtnExtend = Utils.findRequiredViewAsType(source, R.id.item_shop_detail_lv_btn_extend, "field 'itemShopDetailLvBtnExtend'", TextView.class);
    target.itemShopDetailLvBtnDelete = Utils.findRequiredViewAsType(source, R.id.item_shop_detail_lv_btnDelete, "field 'itemShopDetailLvBtnDelete'", Button.class);
    target.itemShopDetaiAll = Utils.findRequiredViewAsType(source, R.id.item_shop_lv_all, "field 'itemShopDetaiAll'", LinearLayout.class);
    target.statusImg = Utils.findRequiredViewAsType(source, R.id.status_img, "field 'statusImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TakeOutSelectedAdapter.ViewHolder target = this.target;
    // this.target is cleared before the fields, so a repeated unbind throws instead of clearing
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null only detaches the views from the holder; click listeners set on
    // those views during binding stay in place.
    target.itemShopDetailLvIvIcon = null;
    target.itemShopDetailLvTvName = null;
    target.itemShopDetailLvTvPrice = null;
    target.itemShopDetailLvTvDistance = null;
    target.itemShopDetailLvBtnDown = null;
    target.itemShopDetailLvBtnExtend = null;
    target.itemShopDetailLvBtnDelete = null;
    target.itemShopDetaiAll = null;
    target.statusImg = null;
  }
}
