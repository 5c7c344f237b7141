/*
 * Shows a three-column grid of background images that loads more pages as you scroll, and lets the
 * logged-in business set one as its background. The first cell is a blank entry. Tapping it opens
 * a picker for up to 9 images, or the login screen when no user id is cached. onActivityResult
 * then uploads the first picked image, posts the returned URL as the background and closes on
 * success. Tapping any other cell opens that image in a gallery, and the adapter's set-image
 * callback stores a URL for the submit button to post. The scroll listener and getBackData's
 * success handler share the paging fields nowPage, isRefresh, isLoading and hasMore.
 */
package com.nortafen.shop.foodbeverages.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvatro.android.circle.largerMap.PhotoGalleryActivity;
import com.ixvatro.android.circle.largerMap.PhotoGalleryData;
import com.ixvatro.android.request.HttpSubscriber;
import com.ixvatro.android.request.HttpSuccessListener;
import com.ixvatro.android.request.UploadClient;
import com.ixvatro.android.request.UploadSubscriber;
import com.ixvatro.android.request.UploadUtils;
import com.ixvatro.android.widget.recycleView.RecyclerViewUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.nortafen.shop.R;
import com.nortafen.shop.bean.BaseData;
import com.nortafen.shop.common.API;
import com.nortafen.shop.common.APIWrapper;
import com.nortafen.shop.common.APIWrapperNew;
import com.nortafen.shop.common.AppDiskCache;
import com.nortafen.shop.common.CommonActivity;
import com.nortafen.shop.login.LoginActivity;
import com.nortafen.shop.login.entity.LoginData;
import com.nortafen.shop.me.background.BackgroundData;
import com.nortafen.shop.me.background.MeBackgroundAdapter;
import com.nortafen.shop.utils.BCPhotoUtils;
import com.nortafen.shop.utils.ScrollGridLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MeBackgroundFoodActivity extends CommonActivity {

    private static final String TAG = "MeBackgroundActivity";

    @BindView(R.id.background_rv)
    RecyclerView backgroundRv;
    private MeBackgroundAdapter adapter;

    /**
     * Rebuilt on refresh with a leading blank entry, and appended to on later pages; it stays null
     * until the first page arrives.
     */
    List<BackgroundData> dataList;

    /**
     * Starts as an empty LoginData and is replaced by the cached login when there is one, so reads
     * of mLoginData.id have an object to read from.
     */
    private LoginData mLoginData = new LoginData();

    /**
     * Holds the URL last chosen through OnSetImgClick; the submit button posts it as it stands,
     * which is the empty string if nothing was chosen.
     */
    private String backGroundImage = "";


    // 页码
    private int nowPage = 1;
    // 是否重新加载列表（否则追加）
    private boolean isRefresh = true;
    // 是否正在加载
    private boolean isLoading = false;
    // 是否还有更多数据
    private boolean hasMore = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_me_background);
        // Binding must come before initView, which uses backgroundRv.
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        if (AppDiskCache.getLogin() != null) {
            mLoginData = AppDiskCache.getLogin();
        }

        // Requests page 1 while isRefresh is still true, so the response replaces the whole list.
        getBackData();

        adapter = new MeBackgroundAdapter(this, backgroundRv);
        // Three columns per row.
        ScrollGridLayoutManager layoutManager = new ScrollGridLayoutManager(this, 3);
        // 允许列表滚动
        layoutManager.setScrollEnabled(true);

        backgroundRv.setLayoutManager(layoutManager);
        backgroundRv.setAdapter(adapter);
        backgroundRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // 是否滑动到列表底部
                if (RecyclerViewUtils.isScrollBottom(recyclerView) && !isLoading && hasMore) {
                    // The isLoading and hasMore guards keep repeated scroll events from requesting
                    // several pages at once, and stop paging after an empty page; for example,
                    // reaching the bottom at page 2 moves nowPage to 3 and appends its results.
                    isRefresh = false;
                    nowPage = nowPage + 1;
                    getBackData();
                }
            }
        });
        adapter.setOnItemClickListener(new MeBackgroundAdapter.onItemClickListener() {
            @Override
            public void OnClick(BackgroundData data) {
                // An empty image marks the blank first cell, which starts the multi-image picker
                // only for a logged-in user with a non-zero id.
                if (data.image.isEmpty()) {
                    if(mLoginData != null && mLoginData.id != 0){
                        BCPhotoUtils.selectMultipleMode(MeBackgroundFoodActivity.this,  9);
                    }else {
                        startAct(MeBackgroundFoodActivity.this, LoginActivity.class);
                    }
                } else {
                    // Wraps the single image URL for the gallery screen, which receives it under
                    // the "Data" extra.
                    PhotoGalleryData img = new PhotoGalleryData(false, 0, data.image);
                    Intent intent = new Intent(MeBackgroundFoodActivity.this, PhotoGalleryActivity.class);
                    intent.putExtra("Data", img);
                    startActivity(intent);
                }
            }

            @Override
            public void OnSetImgClick(String img) {
                // Only records the choice; nothing is sent until the submit button is pressed.
                backGroundImage = img;
                Log.d(TAG, "OnSetImgClick: " + backGroundImage);
            }
        });
    }

    private void getBackData() {
        // Set before the request so the scroll listener ignores bottom hits while this page is in
        // flight.
        isLoading = true;
        Map<String, String> map = new HashMap<>();
        map.put("nowPage", String.valueOf(nowPage));
        APIWrapper.getInstance().findBackGroundImageList(map)
                .compose(HttpSubscriber.applySchedulers())
                .subscribe(new HttpSubscriber<>(new HttpSuccessListener<List<BackgroundData>>() {
                    @Override
                    public void success(List<BackgroundData> list) {
                        isLoading = false;
                        // An empty page marks the end of the data; for example, a page with 0
                        // items sets hasMore to false and scrolling stops requesting.
                        hasMore = !list.isEmpty();
                        // A refresh rebuilds the list with the blank entry first, so the server's
                        // images start at position 1.
                        if (isRefresh) {
                            dataList = new ArrayList<>();
                            dataList.add(new BackgroundData("", ""));
                            for (BackgroundData t : list)
                                dataList.add(new BackgroundData(t.id, t.image));
                            adapter.setData(dataList);
                        } else {
                            // Later pages are appended to the same dataList before it is handed to
                            // the adapter.
                            for (BackgroundData t : list)
                                dataList.add(new BackgroundData(t.id, t.image));
                            adapter.addData(dataList);
                        }
                    }
                }));
    }

    /**
     * 图片选择
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled, so a cancelled picker changes nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> selectListL = PictureSelector.obtainMultipleResult(data);
                    Log.d("图片", "takeSuccess: 》》》》" + selectListL.size());
                    // Only the compressed path of the first selected image is uploaded, even
                    // though up to 9 can be picked.
                    String path = selectListL.get(0).getCompressPath();
                    UploadClient.getInstance().create(API.class).upload(UploadUtils.getMultipartBody(path))
                            .compose(HttpSubscriber.applySchedulers())
                            .subscribe(new UploadSubscriber<List<String>>(this) {
                                @Override
                                public void onNext(List<String> imgs) {
                                    Map<String, String> map = new HashMap<>();
                                    // The first URL in the upload response becomes the background
                                    // for this business id.
                                    map.put("bussId", String.valueOf(mLoginData.id));
                                    map.put("backgroundPic", imgs.get(0));
                                    APIWrapperNew.getInstance().updateBusinessBackgroundPic(map)
                                            .compose(HttpSubscriber.applySchedulers())
                                            .subscribe(new HttpSubscriber<>(new HttpSuccessListener<BaseData>() {
                                                @Override
                                                public void success(BaseData t) {
                                                    if (t.status.equals("success")) {
                                                        // The picker's cache directory is cleared only after
                                                        // the server reports success, and the screen then
                                                        // closes.
                                                        PictureFileUtils.deleteCacheDirFile(MeBackgroundFoodActivity.this);
                                                        finish();
                                                    }
                                                }
                                            }));
                                }
                            });
                    break;
            }

        }
    }

    /**
     * Posts the URL last chosen through OnSetImgClick for the cached business id; it closes on
     * success and otherwise shows the server's message.
     */
    @OnClick(R.id.background_tv_submit)
    public void onViewClicked() {
        Map<String, String> map = new HashMap<>();
        map.put("bussId", String.valueOf(mLoginData.id));
        map.put("backgroundPic", backGroundImage);
        APIWrapperNew.getInstance().updateBusinessBackgroundPic(map)
                .compose(HttpSubscriber.applySchedulers())
                .subscribe(new HttpSubscriber<>(new HttpSuccessListener<BaseData>() {
                    @Override
                    public void success(BaseData t) {
                        if (t.status.equals("success")) {
                            finish();
                        } else {
                            showMessage(t.msg);
                        }
                    }
                }));
    }
}
