/*
 * Binds the seven view fields of an AllCountryPublishedAdapter row holder to views found by id
 * under the row's root view, and unbind sets them back to null. The constructor does all lookups
 * at once, so the row layout must contain every listed id with a matching view type, or
 * construction fails.
 */
package com.nortafen.shop.me.administer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvatro.android.widget.roundedimageview.RoundedImageView;
import com.nortafen.shop.R;

public class AllCountryPublishedAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AllCountryPublishedAdapter.ViewHolder target;

  /**
   * Called with the holder and its inflated row view; each field is looked up under that row only.
   */
  @UiThread
  public AllCountryPublishedAdapter$ViewHolder_ViewBinding(AllCountryPublishedAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The icon view must be a RoundedImageView, while the other fields accept ImageView or
    // TextView as declared.
    target.itemShopDetailLvIvIcon = Utils.findRequiredViewAsType(source, R.id.item_shop_detail_lv_iv_icon, "field 'itemShopDetailLvIvIcon'", RoundedImageView.class);
    target.itemShopDetailLvTvName = Utils.findRequiredViewAsType(source, R.id.item_shop_detail_lv_tv_name, "field 'itemShopDetailLvTvName'", TextView.class);
    target.itemShopDetailLvTvPrice = Utils.findRequiredViewAsType(source, R.id.item_shop_detail_lv_tv_price, "field 'itemShopDetailLvTvPrice'", TextView.class);
    target.itemShopDetailLvTvDistance = Utils.findRequiredViewAsType(source, R.id.item_shop_detail_lv_tv_distance, "field 'itemShopDetailLvTvDistance'", TextView.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", ImageView.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", TextView.class);
    target.recommentStatus = Utils.findRequiredViewAsType(source, R.id.recomment_status, "field 'recommentStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllCountryPublishedAdapter.ViewHolder target = this.target;
    // Unbinding a second time throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views.
    target.itemShopDetailLvIvIcon = null;
    target.itemShopDetailLvTvName = null;
    target.itemShopDetailLvTvPrice = null;
    target.itemShopDetailLvTvDistance = null;
    target.delete = null;
    target.edit = null;
    target.recommentStatus = null;
  }
}
