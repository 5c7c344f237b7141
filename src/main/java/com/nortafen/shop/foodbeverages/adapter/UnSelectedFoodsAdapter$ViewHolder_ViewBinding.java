/*
 * Connects an UnSelectedFoodsAdapter.ViewHolder to its row views. The constructor finds each id in
 * source, checks its type and stores it in the holder. unbind clears the fields and the stored
 * holder, and fails if it is called again.
 */
package com.nortafen.shop.foodbeverages.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvatro.android.widget.roundedimageview.RoundedImageView;
import com.nortafen.shop.R;

public class UnSelectedFoodsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; null once unbind has run.
   */
  private UnSelectedFoodsAdapter.ViewHolder target;

  @UiThread
  public UnSelectedFoodsAdapter$ViewHolder_ViewBinding(UnSelectedFoodsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Every lookup is required: a missing id or another view class makes ButterKnife fail with an
    // error naming the quoted field.
    target.itemShopDetailLvIvIcon = Utils.findRequiredViewAsType(source, R.id.item_shop_detail_lv_iv_icon, "field 'itemShopDetailLvIvIcon'", RoundedImageView.class);
    target.itemShopDetailLvTvName = Utils.findRequiredViewAsType(source, R.id.item_shop_detail_lv_tv_name, "field 'itemShopDetailLvTvName'", TextView.class);
    target.itemShopDetailLvTvPrice = Utils.findRequiredViewAsType(source, R.id.item_shop_detail_lv_tv_price, "field 'itemShopDetailLvTvPrice'", TextView.class);
    target.itemShopDetailLvTvDistance = Utils.findRequiredViewAsType(source, R.id.item_shop_detail_lv_tv_distance, "field 'itemShopDetailLvTvDistance'", TextView.class);
    // Field and id names differ here: add holds the rl_add container, while addImg holds the view
    // whose id is add.
    target.add = Utils.findRequiredViewAsType(source, R.id.rl_add, "field 'add'", LinearLayout.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    target.selectSpec = Utils.findRequiredViewAsType(source, R.id.select_spec, "field 'selectSpec'", TextView.class);
    target.addImg = Utils.findRequiredViewAsType(source, R.id.add, "field 'addImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnSelectedFoodsAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemShopDetailLvIvIcon = null;
    target.itemShopDetailLvTvName = null;
    target.itemShopDetailLvTvPrice = null;
    target.itemShopDetailLvTvDistance = null;
    target.add = null;
    target.count = null;
    target.selectSpec = null;
    target.addImg = null;
  }
}
