/*
 * Connects PhotoViewHolder.itemGoodsDetailIv to the item_goods_detail_iv view in the row and
 * clears it again on unbind. findRequiredViewAsType throws if that view is missing or is not an
 * ImageView.
 */
package com.nortafen.shop.home.shop.shopDetail.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortafen.shop.R;

public class GoodsDetailPhotoAdapter$PhotoViewHolder_ViewBinding implements Unbinder {
  private GoodsDetailPhotoAdapter.PhotoViewHolder target;

  @UiThread
  public GoodsDetailPhotoAdapter$PhotoViewHolder_ViewBinding(
      GoodsDetailPhotoAdapter.PhotoViewHolder target, View source) {
    this.target = target;

    target.itemGoodsDetailIv = Utils.findRequiredViewAsType(source, R.id.item_goods_detail_iv, "field 'itemGoodsDetailIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailPhotoAdapter.PhotoViewHolder target = this.target;
    // target is nulled by the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemGoodsDetailIv = null;
  }
}
