/*
 * Connects HomeShopDetailActivity to its layout. The constructor looks up each annotated view by
 * id under the source view, casts it and stores it in the matching activity field. It also
 * attaches debouncing click listeners to the four views whose taps go to onViewClicked. unbind
 * reverses this by clearing every field and listener so the activity no longer holds the views,
 * and it may run only once.
 */
package com.nortafen.shop.home.shop.shopDetail;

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

public class HomeShopDetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. unbind sets it to null, which is how a second unbind call is detected.
     */
    private HomeShopDetailActivity target;

    /**
     * These references are kept only so unbind can detach their click listeners.
     */
    private View videoPicPlayView;
    private View tvVideoView;
    private View tvBannerView;
    private View tvEvaluateView;

    @UiThread
    public HomeShopDetailActivity_ViewBinding(HomeShopDetailActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity's whole
        // hierarchy can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HomeShopDetailActivity_ViewBinding(final HomeShopDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type, and the
        // quoted text names the field in that error.
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.goods_detail_banner, "field 'mBanner'", Banner.class);
        // Clickable views are first found as a plain View and then cast, so one lookup serves both
        // the field and the listener. The description names both the field and the handler for
        // error messages.
        View view = Utils.findRequiredView(source, R.id.goods_detail_video_pic_play, "field 'goodsDetailVideoPicPlay' and method 'onViewClicked'");
        target.goodsDetailVideoPicPlay = Utils.castView(view, R.id.goods_detail_video_pic_play, "field 'goodsDetailVideoPicPlay'", ImageView.class);
        videoPicPlayView = view;
        // The debouncing listener ignores clicks that arrive in quick succession, so a rapid
        // double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.goodsDetailVideoPic = Utils.findRequiredViewAsType(source, R.id.goods_detail_video_pic, "field 'goodsDetailVideoPic'", ImageView.class);
        View view1 = Utils.findRequiredView(source, R.id.goods_detail_tv_video, "field 'goodsDetailTvVideo' and method 'onViewClicked'");
        target.goodsDetailTvVideo = Utils.castView(view1, R.id.goods_detail_tv_video, "field 'goodsDetailTvVideo'", TextView.class);
        tvVideoView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.goods_detail_tv_banner, "field 'goodsDetailTvBanner' and method 'onViewClicked'");
        target.goodsDetailTvBanner = Utils.castView(view2, R.id.goods_detail_tv_banner, "field 'goodsDetailTvBanner'", TextView.class);
        tvBannerView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.goodsDetailTvVideoAll = Utils.findRequiredViewAsType(source, R.id.goods_detail_tv_video_all, "field 'goodsDetailTvVideoAll'", LinearLayout.class);
        target.goodsDetailTvName = Utils.findRequiredViewAsType(source, R.id.goods_detail_tv_name, "field 'goodsDetailTvName'", TextView.class);
        target.goodsDetailTvSale = Utils.findRequiredViewAsType(source, R.id.goods_detail_tv_sale, "field 'goodsDetailTvSale'", TextView.class);
        target.goodsDetailTvPrice = Utils.findRequiredViewAsType(source, R.id.goods_detail_tv_price, "field 'goodsDetailTvPrice'", TextView.class);
        target.goodsDetailTvContent = Utils.findRequiredViewAsType(source, R.id.goods_detail_tv_content, "field 'goodsDetailTvContent'", TextView.class);
        target.goodsDetailRvPhoto = Utils.findRequiredViewAsType(source, R.id.goods_detail_rv_photo, "field 'goodsDetailRvPhoto'", RecyclerView.class);
        target.goodsDetailRvEvaluate = Utils.findRequiredViewAsType(source, R.id.goods_detail_rv_evaluate, "field 'goodsDetailRvEvaluate'", RecyclerView.class);
        target.goodsDetailLinNoEvaluate = Utils.findRequiredViewAsType(source, R.id.goods_detail_lin_no_evaluate, "field 'goodsDetailLinNoEvaluate'", LinearLayout.class);
        View view3 = Utils.findRequiredView(source, R.id.goods_detail_tv_evaluate, "field 'goodsDetailTvEvaluate' and method 'onViewClicked'");
        target.goodsDetailTvEvaluate = Utils.castView(view3, R.id.goods_detail_tv_evaluate, "field 'goodsDetailTvEvaluate'", TextView.class);
        tvEvaluateView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.goodsDetailTvOriginPrice = Utils.findRequiredViewAsType(source, R.id.goods_detail_tv_origin_price, "field 'goodsDetailTvOriginPrice'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        HomeShopDetailActivity target = this.target;
        // A second call fails fast here because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the views be collected even while the activity object lives on.
        target.mBanner = null;
        target.goodsDetailVideoPicPlay = null;
        target.goodsDetailVideoPic = null;
        target.goodsDetailTvVideo = null;
        target.goodsDetailTvBanner = null;
        target.goodsDetailTvVideoAll = null;
        target.goodsDetailTvName = null;
        target.goodsDetailTvSale = null;
        target.goodsDetailTvPrice = null;
        target.goodsDetailTvContent = null;
        target.goodsDetailRvPhoto = null;
        target.goodsDetailRvEvaluate = null;
        target.goodsDetailLinNoEvaluate = null;
        target.goodsDetailTvEvaluate = null;
        target.goodsDetailTvOriginPrice = null;

        // Listeners are removed before their views are dropped because each listener captures
        // target and calls back into it.
        videoPicPlayView.setOnClickListener(null);
        videoPicPlayView = null;
        tvVideoView.setOnClickListener(null);
        tvVideoView = null;
        tvBannerView.setOnClickListener(null);
        tvBannerView = null;
        tvEvaluateView.setOnClickListener(null);
        tvEvaluateView = null;
    }
}
