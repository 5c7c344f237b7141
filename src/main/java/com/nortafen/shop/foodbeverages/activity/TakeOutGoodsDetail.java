/*
 * Shows one takeaway goods item, identified by an id that arrives in the launching intent.
 * onCreate binds the views, reads the id, and then starts two requests keyed by that id: one for
 * the goods details and one for its comments. The details callback fills in the name, price,
 * monthly sales, discount badge and banner. If the item has a video, it shows a video cover in
 * place of the banner. Tapping a banner image opens a photo gallery that starts at the tapped
 * position.
 */
package com.nortafen.shop.foodbeverages.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvatro.android.circle.largerMap.PhotoGalleryActivity;
import com.ixvatro.android.circle.largerMap.PhotoGalleryData;
import com.ixvatro.android.request.HttpSubscriber;
import com.ixvatro.android.request.HttpSuccessListener;
import com.ixvatro.android.widget.banner.Banner;
import com.ixvatro.android.widget.banner.listener.OnBannerListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.nortafen.shop.R;
import com.nortafen.shop.common.APIWrapperNew;
import com.nortafen.shop.common.CommonActivity;
import com.nortafen.shop.foodbeverages.model.TakeAwayCommentModel;
import com.nortafen.shop.me.shop.add.entity.GoodsDetailsData;
import com.nortafen.shop.utils.GlideImageLoader;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TakeOutGoodsDetail extends CommonActivity {

    @BindView(R.id.goods_detail_banner)
    Banner mBanner;
    @BindView(R.id.goods_detail_video_pic)
    ImageView goodsDetailVideoPic;
    @BindView(R.id.goods_detail_video_pic_play)
    ImageView goodsDetailVideoPicPlay;
    @BindView(R.id.goods_detail_iv_share)
    ImageView goodsDetailIvShare;
    @BindView(R.id.goods_detail_tv_video)
    TextView goodsDetailTvVideo;
    @BindView(R.id.goods_detail_tv_banner)
    TextView goodsDetailTvBanner;
    @BindView(R.id.goods_detail_tv_video_all)
    LinearLayout goodsDetailTvVideoAll;
    @BindView(R.id.discount_txt)
    TextView goodsDetailDiscount;
    @BindView(R.id.goods_name)
    TextView goodsDetailTvName;
    @BindView(R.id.goods_sale)
    TextView goodsDetailTvSale;
    @BindView(R.id.goods_price)
    TextView goodsDetailTvPrice;
    @BindView(R.id.goods_origin_price)
    TextView goodsDetailTvOriginPrice;
    @BindView(R.id.goods_comment)
    TextView goodsComment;
    @BindView(R.id.recomment_tag_recycler)
    RecyclerView recommentTagRecycler;
    @BindView(R.id.recomment_recycler)
    RecyclerView recommentRecycler;

    private List<String> mList;
    /**
     * Read from the intent in initView and sent as the "goodsId" parameter of both requests, so it
     * must be set before either request is built.
     */
    private String goodsId;
    private String mGoodsVideo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_take_out_goods);
        // Binding must happen before initView, which uses recommentTagRecycler.
        ButterKnife.bind(this);
        initView();
        // initView runs first because it sets goodsId, which both requests read.
        initData();
        getRecommentList();
    }

    private void getRecommentList() {
        Map<String, String> params = new HashMap<>();
        params.put("goodsId",goodsId);
        // The schedulers transformer sets the threads for the call. The success callback receives
        // the comment model but does not change any view.
        APIWrapperNew.getInstance().getTakeawayComments(params)
                .compose(HttpSubscriber.<TakeAwayCommentModel>applySchedulers())
                .subscribe(new HttpSubscriber<TakeAwayCommentModel>(new HttpSuccessListener<TakeAwayCommentModel>() {
                    @Override
                    public void success(TakeAwayCommentModel takeAwayCommentModel) {
                    }
                }));
    }

    private void initView() {
        // getIntentData's result is cast to String, so the launching intent must carry the id as a
        // String.
        goodsId = (String) getIntentData();
        // Lays out the tag list horizontally and in normal order.
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recommentTagRecycler.setLayoutManager(linearLayoutManager1);
    }

    private void initData() {
        Map<String, String> params = new HashMap<>();
        params.put("goodsId", goodsId);
        APIWrapperNew.getInstance().getGoodsDetails(params)
                .compose(HttpSubscriber.<GoodsDetailsData>applySchedulers())
                .subscribe(new HttpSubscriber<>(new HttpSuccessListener<GoodsDetailsData>() {
                    @Override
                    public void success(GoodsDetailsData data) {
                        // A response with no name counts as missing and falls through to the
                        // removed-item message.
                        if(data!=null&&data.name!=null) {
                            mGoodsVideo = data.goodsVideo;
                            goodsDetailTvName.setText(data.name);
                            //优惠价
                            if (data.discountMoney != null
                                    && !TextUtils.isEmpty(data.discountMoney)
                                    && !data.discountMoney.equals("0")) {
                                // The price shown is chosen in this order: discountMoney, then
                                // tsdPrice, then price. Each is used only if it is non-null,
                                // non-empty and not exactly "0", so "0.00" still counts. For
                                // example, discountMoney "12", price "15" and unit "份" give
                                // "¥12/份" with a struck-through "原价¥15/份".
                                goodsDetailTvPrice.setText("¥" + data.discountMoney + "/" + data.unit);
                                goodsDetailTvOriginPrice.setText("原价¥" + data.price + "/" + data.unit);
                                // ORs in the strike-through flag so the paint's other flags stay
                                // as they are.
                                goodsDetailTvOriginPrice.getPaint().setFlags(goodsDetailTvOriginPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //设置中间横线
                            }else {
                                if (data.tsdPrice != null && !TextUtils.isEmpty(data.tsdPrice) && !data.tsdPrice.equals("0")) {
                                    goodsDetailTvPrice.setText("¥" + data.tsdPrice + "/" + data.unit);
                                    goodsDetailTvOriginPrice.setText("原价¥" + data.price + "/" + data.unit);
                                    goodsDetailTvOriginPrice.getPaint().setFlags(goodsDetailTvOriginPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //设置中间横线
                                } else {
                                    // When neither special price applies, the regular price is
                                    // shown and the original-price line is hidden.
                                    goodsDetailTvPrice.setText("¥" + data.price + "/" + data.unit);
                                    goodsDetailTvOriginPrice.setVisibility(View.GONE);
                                }
                            }
                            // Shows the monthly sales count between the "月售" and "单" labels.
                            goodsDetailTvSale.setText("月售" + data.monthSales + "单");
                            //单品折扣
                            if (data.discount > 0){
                                goodsDetailDiscount.setText((data.discount*10)+"折");
                                goodsDetailDiscount.setVisibility(View.VISIBLE);
                            }else {
                                goodsDetailDiscount.setVisibility(View.GONE);
                            }
                            if (!TextUtils.isEmpty(data.bannerImages)) {
                            // Splits on commas and then gives each name the image host prefix.
                            // Java's split drops trailing empty entries, so "a.jpg,b.jpg," gives
                            // two URLs.
                            final String[] bannerDatas = data.bannerImages.split(",");
                            if (bannerDatas.length>0){

                                for (int i = 0; i < bannerDatas.length; i++) {
                                    bannerDatas[i] = "http://oss.mall.example/" + bannerDatas[i];
                                }
                            }
                            // The banner is set up only when bannerImages is non-empty.
                            mBanner.setImageLoader(new GlideImageLoader());
                            mBanner.setIndicatorGravity(6);
                            mBanner.setDelayTime(5000);
                            mBanner.setImages(Arrays.asList(bannerDatas));
                            // bannerDatas is final because this listener captures it. The gallery
                            // receives the same prefixed list as the banner.
                            mBanner.setOnBannerListener(new OnBannerListener() {
                                @Override
                                public void OnBannerClick(int position) {
                                    // Packs the tapped position and the full URL list into one
                                    // extra named "Data" for PhotoGalleryActivity.
                                    PhotoGalleryData data = new PhotoGalleryData(true, position, Arrays.asList(bannerDatas));
                                    Intent target = new Intent(TakeOutGoodsDetail.this, PhotoGalleryActivity.class);
                                    target.putExtra("Data", data);
                                    startActivity(target);
                                }
                            });
                        }
                        // start is called whether or not images were set above.
                        mBanner.start();
                        // With no goodsVideo, the video tab and play icon are hidden and the
                        // banner stays in view.
                        if (TextUtils.isEmpty(data.goodsVideo)) {
                            goodsDetailTvVideoAll.setVisibility(View.GONE);
                            goodsDetailVideoPicPlay.setVisibility(View.GONE);
                        } else {
                            // The cover comes from goodsVideoImg with the same host prefix.
                            // R.mipmap.banner is shown if loading fails.
                            Glide.with(TakeOutGoodsDetail.this)
                                    .load("http://oss.mall.example/" + data.goodsVideoImg)
                                    .apply(new RequestOptions().error(R.mipmap.banner).centerCrop())
                                    .into(goodsDetailVideoPic);
                            goodsDetailVideoPic.setVisibility(View.VISIBLE);
                            // Hides the banner so the video cover takes its place. The video tab
                            // is styled as selected and the banner tab as unselected.
                            mBanner.setVisibility(View.GONE);
                            goodsDetailTvVideo.setTextColor(getResources().getColor(R.color.cm_white));
                            goodsDetailTvBanner.setTextColor(getResources().getColor(R.color.cm_tv_black3));
                            goodsDetailTvVideo.setSelected(true);
                            goodsDetailTvBanner.setSelected(false);
                            goodsDetailVideoPicPlay.setVisibility(View.VISIBLE);
                            goodsDetailTvVideoAll.setVisibility(View.VISIBLE);
                        }
                    }else {
                            // Reached when the response is null or has no name. It tells the user
                            // the item has been deleted or taken off sale.
                            showMessage("该商品已被删除或下架");
                        }
                    }
                }));
    }

    /**
     * Receives clicks from the share icon. The binding passes in the clicked view, so its id can
     * be tested here.
     */
    @OnClick({R.id.goods_detail_iv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
        }
    }
}
