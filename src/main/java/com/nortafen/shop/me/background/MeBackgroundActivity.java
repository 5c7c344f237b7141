/*
 * Shows a paged three-column grid of background images and lets the logged-in merchant set one as
 * the shop background. The merchant can select an existing tile and press submit, or pick a local
 * photo, upload it and apply the returned path. getBackData fetches the page in nowPage; in
 * refresh mode it rebuilds dataList with an empty-image placeholder first, otherwise it appends to
 * the same list. Scrolling to the bottom raises nowPage and turns on append mode. The adapter
 * reports the chosen image into backGroundImage, which submit sends, and a true update result
 * closes the screen.
 */
package com.nortafen.shop.me.background;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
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
import com.nortafen.shop.common.API;
import com.nortafen.shop.common.APIWrapper;
import com.nortafen.shop.common.AppDiskCache;
import com.nortafen.shop.common.CommonActivity;
import com.nortafen.shop.login.LoginActivity;
import com.nortafen.shop.login.entity.LoginData;
import com.nortafen.shop.utils.BCPhotoUtils;
import com.nortafen.shop.utils.ScrollGridLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MeBackgroundActivity extends CommonActivity {

    @BindView(R.id.background_rv)
    RecyclerView backgroundRv;
    private static final String TAG = "MeBackgroundActivity";
    private MeBackgroundAdapter adapter;
    /**
     * Starts as an empty LoginData, so later reads of id work even when no login is cached; id 0
     * is treated as not logged in.
     */
    private LoginData mLoginData = new LoginData();
    /**
     * Filled only by OnSetImgClick; submit sends whatever it holds, including this initial value
     * if no tile was selected.
     */
    private String backGroundImage = "";
    /**
     * Page number sent to the server, starting at 1; only the scroll listener changes it, and only
     * upward.
     */
    private int nowPage = 1;
    /**
     * True for the first load only; once the scroll listener clears it, nothing here sets it back,
     * so every later response is appended.
     */
    private boolean isRefresh = true;
    /**
     * Bottom state seen at the previous scroll callback, used to react only on the transition into
     * the bottom.
     */
    private boolean isAtBottom = false;
    List<BackgroundData> dataList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_background);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        if (AppDiskCache.getLogin() != null) {
            mLoginData = AppDiskCache.getLogin();
        }
        // The fetch starts before the adapter is created; the success callback uses adapter, so
        // this relies on the response arriving after the assignment below.
        getBackData();
        adapter = new MeBackgroundAdapter(this, backgroundRv);
        ScrollGridLayoutManager layoutManager = new ScrollGridLayoutManager(this, 3);
        layoutManager.setScrollEnabled(true);
        backgroundRv.setLayoutManager(layoutManager);
        backgroundRv.setAdapter(adapter);
        backgroundRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Reaching the bottom switches to append mode and asks for the next page. Only the
                // first scroll callback after arriving at the bottom advances nowPage by one.
                boolean atBottom = RecyclerViewUtils.isScrollBottom(recyclerView);
                if (atBottom && !isAtBottom) {
                    isRefresh = false;
                    nowPage = nowPage + 1;
                    getBackData();
                }
                isAtBottom = atBottom;
            }
        });
        adapter.setOnItemClickListener(new MeBackgroundAdapter.onItemClickListener() {
            @Override
            public void OnClick(BackgroundData data) {
                // An empty image marks the placeholder tile: a user with a non-zero login id gets
                // a multi-select picker for up to 9 images, anyone else is sent to login. A real
                // image opens full-screen in the gallery instead.
                if (data.image.isEmpty()) {
                    if (mLoginData != null && mLoginData.id != 0) {
                        BCPhotoUtils.selectMultipleMode(MeBackgroundActivity.this, 9);
                    } else {
                        startAct(MeBackgroundActivity.this, LoginActivity.class);
                    }
                } else {
                    PhotoGalleryData photoGalleryData = new PhotoGalleryData(false, 0, data.image);
                    Intent intent = new Intent(MeBackgroundActivity.this, PhotoGalleryActivity.class);
                    intent.putExtra("Data", photoGalleryData);
                    startActivity(intent);
                }
            }


            @Override
            public void OnSetImgClick(String img) {
                // Only records the choice; nothing reaches the server until the submit button is
                // pressed.
                backGroundImage = img;
                Log.d(TAG, "OnSetImgClick: " + backGroundImage);
            }
        });
    }

    //所有背景的列表
    private void getBackData() {
        // The page number goes as a string form value, e.g. nowPage 3 becomes "3".
        Map<String, String> map = new HashMap<>();
        map.put("nowPage", String.valueOf(nowPage));
        APIWrapper.getInstance()
                .findBackGroundImageList(map)
                .compose(HttpSubscriber.applySchedulers())
                .subscribe(new HttpSubscriber<>(new HttpSuccessListener<List<BackgroundData>>() {
                    @Override
                    public void success(List<BackgroundData> result) {
                        // Refresh builds a new list whose index 0 is the placeholder, so server
                        // item k lands at index k+1; a first page of 12 items gives 13 tiles.
                        if (isRefresh) {//刷新
                            dataList = new ArrayList<>();
                            dataList.add(new BackgroundData("", ""));
                            for (BackgroundData item : result) {
                                BackgroundData data;
                                // Copies only id and image, so every tile starts unselected and
                                // userId is dropped.
                                data = new BackgroundData(item.id, item.image);
                                dataList.add(data);
                            }
                            adapter.setData(dataList);
                        } else {
                            // Append mode adds the new page to the existing dataList and hands the
                            // whole list to the adapter again.
                            for (BackgroundData item : result) {
                                BackgroundData data;
                                data = new BackgroundData(item.id, item.image);
                                dataList.add(data);
                            }
                            adapter.addData(dataList);
                        }
                    }
                }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the first selected item's compressed path is uploaded, even when several images
        // were chosen.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            Log.d("图片", "takeSuccess: 》》》》" + selectList.size());
            String localpath = selectList.get(0).getCompressPath();

            // Two chained requests: upload the file, then save the first path the upload returns
            // as the merchant background, keyed by the login id.
            UploadClient.getInstance().create(API.class)
                    .upload(UploadUtils.getMultipartBody(localpath))
                    .compose(HttpSubscriber.applySchedulers())
                    .subscribe(new UploadSubscriber<List<String>>(this) {
                        @Override
                        public void onNext(List<String> s) {
                            //修改商家背景图片
                            Map<String, String> map = new HashMap<>();
                            map.put("bussId", String.valueOf(mLoginData.id));
                            map.put("backgroundPic", s.get(0));
                            APIWrapper.getInstance()
                                    .updateBusinessBackgroundPic(map)
                                    .compose(HttpSubscriber.applySchedulers())
                                    .subscribe(new HttpSubscriber<>(new HttpSuccessListener<Boolean>() {
                                        @Override
                                        public void success(Boolean result) {
                                            // On true, clears the picture library's cache
                                            // directory and closes; a false result keeps the
                                            // screen open.
                                            if (result) {
                                                PictureFileUtils.deleteCacheDirFile(MeBackgroundActivity.this);
                                                finish();
                                            }
                                        }
                                    }));
                        }
                    });
        }
    }

    @OnClick(R.id.background_tv_submit)
    public void onViewClicked() {
        //修改商家背景图片

        Map<String, String> map = new HashMap<>();
        // Uses the same update call as the upload path, but with the path of the tile chosen in
        // the grid.
        map.put("bussId", String.valueOf(mLoginData.id));
        map.put("backgroundPic", backGroundImage);
        APIWrapper.getInstance()
                .updateBusinessBackgroundPic(map)
                .compose(HttpSubscriber.applySchedulers())
                .subscribe(new HttpSubscriber<>(new HttpSuccessListener<Boolean>() {
                    @Override
                    public void success(Boolean result) {
                        // Only a true result closes the screen; false leaves the current selection
                        // in place so the user can retry.
                        if (result) {
                            finish();
                        }
                    }
                }));
    }

}
