/*
 * Fills the seven view fields of a FoodAdapter row holder by looking up ids in the inflated row
 * and casting each view to its declared type. On unbind it clears all of them, so the holder drops
 * its view references. A lookup fails with an exception naming the field when an id is absent or
 * its view has another type. The holder is kept as target until unbind, which can run once; a
 * second call finds target null and throws.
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

import com.ixvatro.android.widget.roundedimageview.RoundedImageView;
import com.nortafen.shop.R;

public class FoodAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FoodAdapter.ViewHolder target;

  @UiThread
  public FoodAdapter$ViewHolder_ViewBinding(FoodAdapter.ViewHolder target, View source) {
    this.target = target;

    target.itemShopDetailLvIvIcon = Utils.findRequiredViewAsType(source, R.id.item_shop_detail_lv_iv_icon, "field 'itemShopDetailLvIvIcon'", RoundedImageView.class);
    target.itemShopDetailLvTvName = Utils.findRequiredViewAsType(source, R.id.item_shop_detail_lv_tv_name, "field 'itemShopDetailLvTvName'", TextView.class);
    target.itemShopDetailLvTvPrice = Utils.findRequiredViewAsType(source, R.id.item_shop_detail_lv_tv_price, "field 'itemShopDetailLvTvPrice'", TextView.class);
    target.itemShopDetailLvTvDistance = Utils.findRequiredViewAsType(source, R.id.item_shop_detail_lv_tv_distance, "field 'itemShopDetailLvTvDistance'", TextView.class);
    // The edit control is looked up as a TextView, matching the holder's field type, while the
    // delete control below is a Button.
    target.itemShopDetailLvBtnEdit = Utils.findRequiredViewAsType(source, R.id.item_shop_detail_lv_btn_edit, "field 'itemShopDetailLvBtnEdit'", TextView.class);
    target.itemShopDetailLvBtnDelete = Utils.findRequiredViewAsType(source, R.id.item_shop_detail_lv_btnDelete, "field 'itemShopDetailLvBtnDelete'", Button.class);
    // The whole-row container is stored in itemShopDetaiAll, spelled as the holder declares it.
    target.itemShopDetaiAll = Utils.findRequiredViewAsType(source, R.id.item_shop_lv_all, "field 'itemShopDetaiAll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FoodAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind hits the check above.
    this.target = null;

    target.itemShopDetailLvIvIcon = null;
    target.itemShopDetailLvTvName = null;
    target.itemShopDetailLvTvPrice = null;
    target.itemShopDetailLvTvDistance = null;
    target.itemShopDetailLvBtnEdit = null;
    target.itemShopDetailLvBtnDelete = null;
    target.itemShopDetaiAll = null;
  }
}
