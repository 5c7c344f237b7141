/*
 * Shows the detail screen for one shop item. The goods id from the intent is sent with two
 * requests each time the screen starts. One request fills the name, price, sales, description,
 * banner images, photo list and video cover; the other fills the reviews list. initView wires both
 * adapters to the photo gallery and sizes the banner and video cover before any data arrives. A
 * pair of tabs switches between the banner and the video cover, and the play icon opens the video
 * path saved by the detail response into mGoodsVideo, while mList holds the photo URLs that photo
 * taps read later.
 */
package com.nortafen.shop.home.shop.shopDetail;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvatro.android.circle.ijkplayer.VideoActivity;
import com.ixvatro.android.circle.largerMap.PhotoGalleryActivity;
import com.ixvatro.android.circle.largerMap.PhotoGalleryData;
import com.ixvatro.android.config.ConfigurationImpl;
import com.ixvatro.android.request.HttpSubscriber;
import com.ixvatro.android.request.HttpSuccessListener;
import com.ixvatro.android.widget.banner.Banner;
import com.ixvatro.android.widget.banner.listener.OnBannerListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.nortafen.shop.R;
import com.nortafen.shop.common.APIWrapper;
import com.nortafen.shop.common.CommonActivity;
import com.nortafen.shop.home.shop.shopDetail.adapter.EvaluateAdapter;
import com.nortafen.shop.home.shop.shopDetail.adapter.GoodsDetailPhotoAdapter;
import com.nortafen.shop.home.shop.shopDetail.entity.EvaluateData;
import com.nortafen.shop.me.shop.add.entity.GoodsDetailsData;
import com.nortafen.shop.utils.GlideImageLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeShopDetailActivity extends CommonActivity {

    @BindView(R.id.goods_detail_banner)
    Banner mBanner;
    @BindView(R.id.goods_detail_video_pic_play)
    ImageView goodsDetailVideoPicPlay;
    @BindView(R.id.goods_detail_tv_banner)
    TextView goodsDetailTvBanner;
    @BindView(R.id.goods_detail_tv_name)
    TextView goodsDetailTvName;
    @BindView(R.id.goods_detail_tv_sale)
    TextView goodsDetailTvSale;
    @BindView(R.id.goods_detail_tv_price)
    TextView goodsDetailTvPrice;
    @BindView(R.id.goods_detail_tv_content)
    TextView goodsDetailTvContent;
    @BindView(R.id.goods_detail_rv_photo)
    RecyclerView goodsDetailRvPhoto;
    @BindView(R.id.goods_detail_rv_evaluate)
    RecyclerView goodsDetailRvEvaluate;
    @BindView(R.id.goods_detail_video_pic)
    ImageView goodsDetailVideoPic;
    @BindView(R.id.goods_detail_tv_video)
    TextView goodsDetailTvVideo;
    @BindView(R.id.goods_detail_tv_video_all)
    LinearLayout goodsDetailTvVideoAll;
    @BindView(R.id.goods_detail_lin_no_evaluate)
    LinearLayout goodsDetailLinNoEvaluate;
    @BindView(R.id.goods_detail_tv_evaluate)
    TextView goodsDetailTvEvaluate;
    @BindView(R.id.goods_detail_tv_origin_price)
    TextView goodsDetailTvOriginPrice;
    /**
     * Photo URLs from the latest detail response that had non-empty images. It is null until such
     * a response arrives and is what the gallery receives when a goods photo is tapped.
     */
    private List<String> mList;

    private EvaluateAdapter mAdapter;

    private GoodsDetailPhotoAdapter goodsDetailPhotoAdapter;

    /**
     * Id of the goods shown. It stays empty when the intent carries no data and is sent as the
     * goodsId parameter of both requests.
     */
    String goodsId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_shop_detail);
        // Binding must follow setContentView so the annotated fields resolve against the inflated
        // layout, and initView immediately dereferences them.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void back(View view) {
        onBackPressed();
    }

    private void initView() {
        // The intent payload is cast straight to String, so a caller passing any other type fails
        // here with a ClassCastException.
        if (getIntentData() != null) {
            goodsId = (String) getIntentData();
        }
        mAdapter = new EvaluateAdapter(this);
        goodsDetailPhotoAdapter = new GoodsDetailPhotoAdapter(this);
        goodsDetailRvPhoto.setAdapter(goodsDetailPhotoAdapter);
        goodsDetailRvEvaluate.setAdapter(mAdapter);
        // A photo tap opens the gallery at that index over mList, so it shows whatever the most
        // recent detail response stored there.
        goodsDetailPhotoAdapter.setOnItemDetailClickListener(new GoodsDetailPhotoAdapter.onItemDetailClickListener() {
            @Override
            public void detailOnClick(int i) {
                PhotoGalleryData data = new PhotoGalleryData(false, i, mList);
                Intent intent = new Intent(HomeShopDetailActivity.this, PhotoGalleryActivity.class);
                intent.putExtra("Data", data);
                startActivity(intent);
            }
        });
        // Review items hand over their own image list, so the gallery shows that review's pictures
        // rather than the goods photos.
        mAdapter.setOnItemDetailClickListener(new EvaluateAdapter.onItemDetailClickListener() {
            @Override
            public void detailOnClick(List<String> bannerDatas, int i) {
                PhotoGalleryData data = new PhotoGalleryData(false, i, bannerDatas);
                Intent intent = new Intent(HomeShopDetailActivity.this, PhotoGalleryActivity.class);
                intent.putExtra("Data", data);
                startActivity(intent);
            }
        });
        // Banner and video cover share one LayoutParams object set to two thirds of the screen
        // height. The division runs first in integers, so a 1000 px screen gives 333 * 2 = 666 px.
        // Because the object is shared, a later change to params affects both views.
        WindowManager wm = getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        int height = outMetrics.heightPixels;
        ViewGroup.LayoutParams params = mBanner.getLayoutParams();
        params.height = 2 * (height / 3);
        mBanner.setLayoutParams(params);
        goodsDetailVideoPic.setLayoutParams(params);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The requests run in onStart rather than onCreate, so they repeat whenever the screen
        // returns to the foreground, for example after the gallery closes, and the views are
        // refilled.
        getDetail();
        getEvaluateData();
    }

    /**
     * With no reviews, the list and the see-all link are hidden and the empty placeholder is
     * shown. Otherwise the placeholder is hidden and the adapter receives the whole list.
     */
    private void getEvaluateData() {
        Map<String, String> map = new HashMap<>();
        map.put("goodsId", goodsId);
        APIWrapper.getInstance().getCommentByBussId(map).compose(HttpSubscriber.applySchedulers()).subscribe(new HttpSubscriber<>(new HttpSuccessListener<EvaluateData>() {
            @Override
            public void success(EvaluateData data) {
                if (data.list.size() == 0) {
                    goodsDetailRvEvaluate.setVisibility(View.GONE);
                    goodsDetailTvEvaluate.setVisibility(View.GONE);
                    goodsDetailLinNoEvaluate.setVisibility(View.VISIBLE);
                } else {
                    goodsDetailRvEvaluate.setVisibility(View.VISIBLE);
                    goodsDetailLinNoEvaluate.setVisibility(View.GONE);
                    // The see-all link appears only above ten reviews: 11 shows it, 10 hides it.
                    if (data.list.size() > 10) {
                        goodsDetailTvEvaluate.setVisibility(View.VISIBLE);
                    } else {
                        goodsDetailTvEvaluate.setVisibility(View.GONE);
                    }
                    mAdapter.setData(data.list);
                }
            }
        }));
    }

    /**
     * Video path from the latest detail response, read by the play-icon handler. It is null until
     * that response arrives.
     */
    private String mGoodsVideo;

    @SuppressLint("SetTextI18n")
    private void getDetail() {
        Map<String, String> map = new HashMap<>();
        map.put("goodsId", goodsId);
        APIWrapper.getInstance().getGoodsDetails(map).compose(HttpSubscriber.applySchedulers(this)).subscribe(new HttpSubscriber<>(new HttpSuccessListener<GoodsDetailsData>() {
            @Override
            public void success(GoodsDetailsData data) {
                // A missing body or name shows a message and returns before any view is touched,
                // so the screen keeps its layout defaults and mGoodsVideo keeps its earlier value.
                if (data == null || data.name == null) {
                    showMessage("该商品已被删除或下架");
                    return;
                }
                mGoodsVideo = data.goodsVideo;
                goodsDetailTvName.setText(data.name);
                goodsDetailTvContent.setText(data.goodsDetail);
                // The second price is used only when tsdPrice is non-empty and not "0". For
                // example, tsdPrice "12", price "15" and unit "kg" put 12/kg on the main line and
                // 15/kg, struck through, on the origin line. Otherwise only price/unit is shown
                // and the origin line is left as it was.
                if (data.tsdPrice == null || TextUtils.isEmpty(data.tsdPrice) || data.tsdPrice.equals("0")) {
                    goodsDetailTvPrice.setText("¥" + data.price + "/" + data.unit);
                } else {
                    goodsDetailTvPrice.setText("星市价¥" + data.tsdPrice + "/" + data.unit);
                    goodsDetailTvOriginPrice.setText("原价¥" + data.price + "/" + data.unit);
                    // The strike-through flag is OR-ed into the existing paint flags so flags
                    // already set on the view are kept.
                    goodsDetailTvOriginPrice.getPaint().setFlags(goodsDetailTvOriginPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                }
                goodsDetailTvSale.setText("月售" + data.saleNum + "单");
                // bannerImages is a comma-separated list of paths, and each one is prefixed with
                // the image host, so "a.jpg,b.jpg" becomes two full URLs. The array is final
                // because the click listener below captures it.
                if (!TextUtils.isEmpty(data.bannerImages)) {
                    final String[] bannerDatas = data.bannerImages.split(",");
                    if (bannerDatas.length > 0) {
                        for (int i = 0; i < bannerDatas.length; i++) {
                            bannerDatas[i] = "http://oss.shop.example/" + bannerDatas[i];
                        }
                    }
                    mBanner.setImageLoader(new GlideImageLoader());
                    mBanner.setIndicatorGravity(6);
                    mBanner.setDelayTime(5000);
                    mBanner.setImages(Arrays.asList(bannerDatas));
                    mBanner.setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(int position) {
                            // Banner taps pass true as the first gallery argument, while photo and
                            // review taps pass false.
                            PhotoGalleryData data = new PhotoGalleryData(true, position, Arrays.asList(bannerDatas));
                            Intent intent = new Intent(HomeShopDetailActivity.this, PhotoGalleryActivity.class);
                            intent.putExtra("Data", data);
                            startActivity(intent);
                        }
                    });
                }
                mBanner.start();
                // Photo paths are split and handed to the adapter as they are, and a separate list
                // copy is kept in mList for the gallery.
                if (!TextUtils.isEmpty(data.images)) {
                    String[] rvDatas = data.images.split(",");
                    if (rvDatas.length > 0) {
                        for (int i = 0; i < rvDatas.length; i++) {
                            rvDatas[i] = rvDatas[i];
                        }
                    }
                    goodsDetailPhotoAdapter.setData(Arrays.asList(rvDatas));
                    mList = new ArrayList<>();
                    mList.addAll(Arrays.asList(rvDatas));
                }
                // Without a video, the tab pair and play icon are hidden, leaving the banner as
                // the only media. With a video, the cover loads with the banner image as its error
                // fallback, and the video tab is selected, which hides the banner until the user
                // switches tabs.
                if (TextUtils.isEmpty(data.goodsVideo)) {
                    goodsDetailTvVideoAll.setVisibility(View.GONE);
                    goodsDetailVideoPicPlay.setVisibility(View.GONE);
                } else {
                    Glide.with(HomeShopDetailActivity.this).load("http://oss.shop.example/" + data.goodsVideoImg).apply(new RequestOptions().error(R.mipmap.banner).centerCrop()).into(goodsDetailVideoPic);
                    goodsDetailVideoPic.setVisibility(View.VISIBLE);
                    mBanner.setVisibility(View.GONE);
                    goodsDetailTvVideo.setTextColor(getResources().getColor(R.color.cm_white));
                    goodsDetailTvBanner.setTextColor(getResources().getColor(R.color.cm_tv_black3));
                    goodsDetailTvVideo.setSelected(true);
                    goodsDetailTvBanner.setSelected(false);
                    goodsDetailVideoPicPlay.setVisibility(View.VISIBLE);
                    goodsDetailTvVideoAll.setVisibility(View.VISIBLE);
                }
            }
        }));
    }

    /**
     * Handles taps from the four clickable views that the binding class routes here.
     */
    @OnClick({R.id.goods_detail_video_pic_play, R.id.goods_detail_tv_video, R.id.goods_detail_tv_banner, R.id.goods_detail_tv_evaluate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.goods_detail_video_pic_play:
                // mGoodsVideo is empty until a detail response sets it, so an early tap shows a
                // message instead of opening the player. The playable URL is the configured image
                // base plus the stored path.
                if (!TextUtils.isEmpty(mGoodsVideo)) {
                    VideoActivity.intentTo(this, ConfigurationImpl.get().getApiLoadImage() + mGoodsVideo);
                } else {
                    showMessage("暂时无法播放");
                }
                break;
            // The two tab cases mirror each other. Each whitens its own label, greys the other,
            // flips the selected state and swaps which of the banner and video cover is visible.
            case R.id.goods_detail_tv_video:
                goodsDetailTvVideo.setTextColor(getResources().getColor(R.color.cm_white));
                goodsDetailTvBanner.setTextColor(getResources().getColor(R.color.cm_tv_black3));
                goodsDetailVideoPicPlay.setVisibility(View.VISIBLE);
                goodsDetailVideoPic.setVisibility(View.VISIBLE);
                mBanner.setVisibility(View.GONE);
                goodsDetailTvVideo.setSelected(true);
                goodsDetailTvBanner.setSelected(false);
                break;
            case R.id.goods_detail_tv_banner:
                goodsDetailTvBanner.setTextColor(getResources().getColor(R.color.cm_white));
                goodsDetailTvVideo.setTextColor(getResources().getColor(R.color.cm_tv_black3));
                goodsDetailVideoPicPlay.setVisibility(View.GONE);
                goodsDetailTvVideo.setSelected(false);
                goodsDetailTvBanner.setSelected(true);
                goodsDetailVideoPic.setVisibility(View.GONE);
                mBanner.setVisibility(View.VISIBLE);
                break;
            case R.id.goods_detail_tv_evaluate:
                // Opens the full reviews screen, passing goodsId along.
                startAct(this, GoodsEvaluateActivity.class, goodsId);
                break;
        }
    }

}
