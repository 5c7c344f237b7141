/*
 * Connects a TakeOutGoodsDetail screen to its layout. Each annotated view field is found by id
 * under the source view and cast to its declared type. The share icon is both stored in a field
 * and given a debounced listener that passes the clicked view to onViewClicked. unbind reverses
 * this one time: it clears every field and removes that listener.
 */
package com.nortafen.shop.foodbeverages.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvatro.android.widget.banner.Banner;
import com.nortafen.shop.R;

public class TakeOutGoodsDetail_ViewBinding implements Unbinder {
  private TakeOutGoodsDetail target;

  /**
   * Holds the share view so unbind can remove its listener.
   */
  private View view2131296771;

  @UiThread
  public TakeOutGoodsDetail_ViewBinding(TakeOutGoodsDetail target) {
    // Uses the window's decor view as the lookup root for an activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TakeOutGoodsDetail_ViewBinding(final TakeOutGoodsDetail target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType uses the quoted field name in its error when the id is missing or the
    // type does not match.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.goods_detail_banner, "field 'mBanner'", Banner.class);
    target.goodsDetailVideoPic = Utils.findRequiredViewAsType(source, R.id.goods_detail_video_pic, "field 'goodsDetailVideoPic'", ImageView.class);
    target.goodsDetailVideoPicPlay = Utils.findRequiredViewAsType(source, R.id.goods_detail_video_pic_play, "field 'goodsDetailVideoPicPlay'", ImageView.class);
    // One lookup serves both the field and the click binding, so the description names both.
    view = Utils.findRequiredView(source, R.id.goods_detail_iv_share, "field 'goodsDetailIvShare' and method 'onViewClicked'");
    // castView checks the found view's type before it is stored as an ImageView.
    target.goodsDetailIvShare = Utils.castView(view, R.id.goods_detail_iv_share, "field 'goodsDetailIvShare'", ImageView.class);
    view2131296771 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view through so the handler can check its id.
        target.onViewClicked(p0);
      }
    });
    target.goodsDetailTvVideo = Utils.findRequiredViewAsType(source, R.id.goods_detail_tv_video, "field 'goodsDetailTvVideo'", TextView.class);
    target.goodsDetailTvBanner = Utils.findRequiredViewAsType(source, R.id.goods_detail_tv_banner, "field 'goodsDetailTvBanner'", TextView.class);
    target.goodsDetailTvVideoAll = Utils.findRequiredViewAsType(source, R.id.goods_detail_tv_video_all, "field 'goodsDetailTvVideoAll'", LinearLayout.class);
    target.goodsDetailTvName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goodsDetailTvName'", TextView.class);
    target.goodsDetailTvSale = Utils.findRequiredViewAsType(source, R.id.goods_sale, "field 'goodsDetailTvSale'", TextView.class);
    target.goodsDetailTvPrice = Utils.findRequiredViewAsType(source, R.id.goods_price, "field 'goodsDetailTvPrice'", TextView.class);
    target.goodsDetailTvOriginPrice = Utils.findRequiredViewAsType(source, R.id.goods_origin_price, "field 'goodsDetailTvOriginPrice'", TextView.class);
    target.goodsDetailDiscount = Utils.findRequiredViewAsType(source, R.id.discount_txt, "field 'goodsDetailDiscount'", TextView.class);
    target.goodsComment = Utils.findRequiredViewAsType(source, R.id.goods_comment, "field 'goodsComment'", TextView.class);
    target.recommentTagRecycler = Utils.findRequiredViewAsType(source, R.id.recomment_tag_recycler, "field 'recommentTagRecycler'", RecyclerView.class);
    target.recommentRecycler = Utils.findRequiredViewAsType(source, R.id.recomment_recycler, "field 'recommentRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TakeOutGoodsDetail target = this.target;
    // A second unbind fails here, because target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are, so a failure partway through unbind still blocks a
    // second call.
    this.target = null;

    target.mBanner = null;
    target.goodsDetailVideoPic = null;
    target.goodsDetailVideoPicPlay = null;
    target.goodsDetailIvShare = null;
    target.goodsDetailTvVideo = null;
    target.goodsDetailTvBanner = null;
    target.goodsDetailTvVideoAll = null;
    target.goodsDetailTvName = null;
    target.goodsDetailTvSale = null;
    target.goodsDetailTvPrice = null;
    target.goodsDetailTvOriginPrice = null;
    target.goodsDetailDiscount = null;
    target.goodsComment = null;
    target.recommentTagRecycler = null;
    target.recommentRecycler = null;

    // Removes the listener, which holds a reference to the activity, so the view no longer keeps
    // it reachable.
    view2131296771.setOnClickListener(null);
    view2131296771 = null;
  }
}
