/*
 * Connects an AllFoodsAdapter.ViewHolder to the thirteen views of its row layout. ButterKnife.bind
 * in the holder's constructor finds this class through the holder's class name plus _ViewBinding
 * and runs the constructor. The constructor looks up each id under the row view and stores the
 * result in the matching field. unbind drops the holder reference and nulls every field, so the
 * holder no longer keeps the views; it may run only once.
 */
package com.nortafen.shop.foodbeverages.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvatro.android.widget.roundedimageview.RoundedImageView;
import com.nortafen.shop.R;

public class AllFoodsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AllFoodsAdapter.ViewHolder target;

  @UiThread
  public AllFoodsAdapter$ViewHolder_ViewBinding(AllFoodsAdapter.ViewHolder target, View source) {
    this.target = target;

    // The view under item_shop_iv must be a RoundedImageView; a plain ImageView there, or a
    // missing id, makes this lookup throw.
    target.itemShopIv = Utils.findRequiredViewAsType(source, R.id.item_shop_iv, "field 'itemShopIv'", RoundedImageView.class);
    target.itemShopTvName = Utils.findRequiredViewAsType(source, R.id.item_shop_tv_name, "field 'itemShopTvName'", TextView.class);
    target.typeIcon = Utils.findRequiredViewAsType(source, R.id.type_icon, "field 'typeIcon'", ImageView.class);
    target.groupTxt = Utils.findRequiredViewAsType(source, R.id.group_txt, "field 'groupTxt'", TextView.class);
    target.itemShopNumTsd = Utils.findRequiredViewAsType(source, R.id.item_shop_num_tsd, "field 'itemShopNumTsd'", TextView.class);
    target.itemShopNum = Utils.findRequiredViewAsType(source, R.id.item_shop_num, "field 'itemShopNum'", TextView.class);
    target.itemShopTvSale = Utils.findRequiredViewAsType(source, R.id.item_shop_tv_sale, "field 'itemShopTvSale'", TextView.class);
    target.itemShopTvTime = Utils.findRequiredViewAsType(source, R.id.item_shop_tv_time, "field 'itemShopTvTime'", TextView.class);
    target.itemShopDown = Utils.findRequiredViewAsType(source, R.id.item_shop_down, "field 'itemShopDown'", TextView.class);
    target.itemShopEdt = Utils.findRequiredViewAsType(source, R.id.item_shop_edt, "field 'itemShopEdt'", TextView.class);
    target.itemShopBtn = Utils.findRequiredViewAsType(source, R.id.item_shop_btn, "field 'itemShopBtn'", TextView.class);
    target.itemShopLl = Utils.findRequiredViewAsType(source, R.id.item_shop_ll, "field 'itemShopLl'", RelativeLayout.class);
    target.discount = Utils.findRequiredViewAsType(source, R.id.discount, "field 'discount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllFoodsAdapter.ViewHolder target = this.target;
    // A second unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields does not detach or destroy any view; it only drops the holder's
    // references to them.
    target.itemShopIv = null;
    target.itemShopTvName = null;
    target.typeIcon = null;
    target.groupTxt = null;
    target.itemShopNumTsd = null;
    target.itemShopNum = null;
    target.itemShopTvSale = null;
    target.itemShopTvTime = null;
    target.itemShopDown = null;
    target.itemShopEdt = null;
    target.itemShopBtn = null;
    target.itemShopLl = null;
    target.discount = null;
  }
}
