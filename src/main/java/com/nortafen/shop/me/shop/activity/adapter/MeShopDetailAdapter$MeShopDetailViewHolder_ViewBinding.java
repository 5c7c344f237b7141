/*
 * Wires each view field of the shop-detail row holder to its view inside a row's inflated layout,
 * looking each one up by resource id, and clears those fields again on unbind. The constructor
 * performs every lookup at once. Each lookup is required and type-checked, so a layout that lacks
 * an id or uses the wrong view class fails when the holder is built, not later. unbind releases
 * the holder's views and can succeed only once per binding.
 */
package com.nortafen.shop.me.shop.activity.adapter;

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

public class MeShopDetailAdapter$MeShopDetailViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled in; reset to null by unbind, which is also how a second unbind
   * is detected.
   */
  private MeShopDetailAdapter.MeShopDetailViewHolder target;

  @UiThread
  public MeShopDetailAdapter$MeShopDetailViewHolder_ViewBinding(
      MeShopDetailAdapter.MeShopDetailViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if source has no view with this id or the view is not of the
    // given class; the quoted text names the field in that error.
    target.itemShopDetailLvIvIcon = Utils.findRequiredViewAsType(source, R.id.item_shop_detail_lv_iv_icon, "field 'itemShopDetailLvIvIcon'", RoundedImageView.class);
    target.itemShopDetailLvTvName = Utils.findRequiredViewAsType(source, R.id.item_shop_detail_lv_tv_name, "field 'itemShopDetailLvTvName'", TextView.class);
    target.itemShopDetailLvTvPrice = Utils.findRequiredViewAsType(source, R.id.item_shop_detail_lv_tv_price, "field 'itemShopDetailLvTvPrice'", TextView.class);
    target.itemShopDetailLvTvDistance = Utils.findRequiredViewAsType(source, R.id.item_shop_detail_lv_tv_distance, "field 'itemShopDetailLvTvDistance'", TextView.class);
    target.itemShopDetailLvBtnSpecial = Utils.findRequiredViewAsType(source, R.id.item_shop_detail_lv_btn_special, "field 'itemShopDetailLvBtnSpecial'", TextView.class);
    target.itemShopDetailLvBtnDown = Utils.findRequiredViewAsType(source, R.id.item_shop_detail_lv_btn_down, "field 'itemShopDetailLvBtnDown'", TextView.class);
    target.itemShopDetailLvBtnExtend = Utils.findRequiredViewAsType(source, R.id.item_shop_detail_lv_btn_extend, "field 'itemShopDetailLvBtnExtend'", TextView.class);
    target.itemShopDetailLvBtnEdit = Utils.findRequiredViewAsType(source, R.id.item_shop_detail_lv_btn_edit, "field 'itemShopDetailLvBtnEdit'", TextView.class);
    // Only the delete control is bound as a Button; the other controls whose names contain "Btn"
    // are bound as TextView, and the holder's declared field types must match.
    target.itemShopDetailLvBtnDelete = Utils.findRequiredViewAsType(source, R.id.item_shop_detail_lv_btnDelete, "field 'itemShopDetailLvBtnDelete'", Button.class);
    // This container's id is item_shop_lv_all, without the "detail" part used by the other ids.
    target.itemShopDetaiAll = Utils.findRequiredViewAsType(source, R.id.item_shop_lv_all, "field 'itemShopDetaiAll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before the field is nulled so the holder's views can still be cleared
    // below.
    MeShopDetailAdapter.MeShopDetailViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each reference lets the row's views be collected while the holder object lives on.
    target.itemShopDetailLvIvIcon = null;
    target.itemShopDetailLvTvName = null;
    target.itemShopDetailLvTvPrice = null;
    target.itemShopDetailLvTvDistance = null;
    target.itemShopDetailLvBtnSpecial = null;
    target.itemShopDetailLvBtnDown = null;
    target.itemShopDetailLvBtnExtend = null;
    target.itemShopDetailLvBtnEdit = null;
    target.itemShopDetailLvBtnDelete = null;
    target.itemShopDetaiAll = null;
  }
}
