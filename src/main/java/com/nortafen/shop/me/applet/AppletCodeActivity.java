/*
 * Lists QR poster images for the logged-in merchant and lets the user pick one, share it through
 * Umeng to WeChat, or save it as a PNG. getImages requests the posters, shows the first in the
 * large view and starts downloading it. The adapter's click callback swaps the large image, the
 * download and the selection. The downloaded Bitmap sits in the bitmap field, written by
 * returnBitMap's background thread, and saving reads that field, so a save succeeds only after a
 * download has finished. Sharing instead uses the adapter's selected URL.
 */
package com.nortafen.shop.me.applet;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvatro.android.request.HttpSubscriber;
import com.ixvatro.android.request.HttpSuccessListener;
import com.bumptech.glide.Glide;
import com.nortafen.shop.R;
import com.nortafen.shop.common.APIWrapper;
import com.nortafen.shop.common.AppDiskCache;
import com.nortafen.shop.common.CommonActivity;
import com.nortafen.shop.login.entity.LoginData;
import com.nortafen.shop.me.fragment.entity.MeFragmentData;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//小程序二维码
public class AppletCodeActivity extends CommonActivity {

    @BindView(R.id.haibao)
    ImageView haibao;
    @BindView(R.id.image_recycle)
    RecyclerView imageRecycle;
    private LoginData loginData;
    private MeFragmentData meFragmentData;
    private AppletCodeAdapter adapter;
    /**
     * Last downloaded poster. The download thread sets it, a save reads it, and it is recycled
     * before a new pick.
     */
    private Bitmap bitmap;
    /** URL of the most recent returnBitMap request. */
    private volatile String bitmapUrl;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_applet_code);
        ButterKnife.bind(this);
        if (AppDiskCache.getLogin() != null) {
            loginData = AppDiskCache.getLogin();
        }
        // The intent extra must be a MeFragmentData, or the cast throws ClassCastException.
        meFragmentData = (MeFragmentData) getIntentData();
        // The adapter must exist before getImages, because its success callback calls
        // adapter.setDatas.
        iinitView();
        getImages();
    }

    private void iinitView() {
        // Thumbnails scroll in a single horizontal row.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        imageRecycle.setLayoutManager(linearLayoutManager);
        adapter = new AppletCodeAdapter(this);
        imageRecycle.setAdapter(adapter);
        adapter.setOnItemClickListener(new AppletCodeAdapter.onClickListener() {
            @Override
            public void onClickListener(AppletCode data, int index) {
                // Glide fills the large view, while returnBitMap fetches a separate Bitmap copy
                // for saving.
                Glide.with(AppletCodeActivity.this).load("http://oss.shop.example/" + data.imageUrl).into(haibao);
                // returnBitMap gives back the field's current value, not the new image; the new
                // image is stored later by the download thread.
                if (bitmap != null) {
                    bitmap.recycle();
                    bitmap = null;
                }
                bitmap = returnBitMap("http://oss.shop.example/" + data.imageUrl);
                // getImageUrl reads this index, so sharing follows the pick.
                adapter.setSelectIndex(index);
            }
        });
    }

    private void getImages() {
        Map<String, String> map = new HashMap<>();
        // bussId and sceneStr both carry the merchant id, and pages is the page path sent with
        // them.
        map.put("bussId", loginData.id + "");
        map.put("sceneStr", loginData.id + "");
        map.put("pages", "pages/shop/shop");
        APIWrapper.getInstance().mergeQrcodeImage(map)
                .compose(HttpSubscriber.applySchedulers(this))
                .subscribe(new HttpSubscriber<>(new HttpSuccessListener<List<AppletCode>>() {
                    @Override
                    public void success(List<AppletCode> baseDatas) {
                        // An empty list leaves the large view unset, but it is still passed to the
                        // adapter, which then shows no items.
                        if (!baseDatas.isEmpty()) {
                            // Index 0 matches the adapter's starting selectIndex, so the large
                            // image and the framed thumbnail agree.
                            Glide.with(AppletCodeActivity.this).load("http://oss.shop.example/" + baseDatas.get(0).imageUrl).into(haibao);
                            bitmap = returnBitMap("http://oss.shop.example/" + baseDatas.get(0).imageUrl);
                        }
                        adapter.setDatas(baseDatas);
                    }
                }));
    }

    @OnClick({R.id.fenxiang, R.id.baocun})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fenxiang:
                // The shared image is the selected thumbnail's URL, not the downloaded bitmap.
                UMImage image = new UMImage(this, adapter.getImageUrl());
                // The share panel offers WeChat chat and moments, and the callback reports each
                // outcome through showMessage.
                new ShareAction(this).withText("星橙APP")
                        .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                        .withMedia(image)
                        .setCallback(new UMShareListener() {
                            @Override
                            public void onStart(SHARE_MEDIA platform) {

                            }

                            @Override
                            public void onResult(SHARE_MEDIA platform) {
                                showMessage("分享成功");
                            }

                            @Override
                            public void onError(SHARE_MEDIA platform, Throwable t) {
                                showMessage("分享失败");
                            }

                            @Override
                            public void onCancel(SHARE_MEDIA platform) {
                                showMessage("取消分享");
                            }
                        })
                        .open();
                break;
            case R.id.baocun:
                String[] PERMISSIONS_STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                int permission = ContextCompat.checkSelfPermission(this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE);
                // The request only opens the system prompt; the save below runs right away. A
                // write that is refused fails in FileOutputStream and comes back as an empty path.
                if (permission != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE, 1);
                }
                /**
                 * 保存图片
                 */
                String url = saveImageToGallery(this, bitmap, getString(R.string.app_name));
                // An empty path means no bitmap was ready yet or the write failed.
                if (TextUtils.isEmpty(url)) {
                    Toast.makeText(this, "保存失败", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, "保存成功,请到相册查看 " + url, Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Writes bmp as PNG into folderName at the external storage root and returns the file path.
     * Returns "" when bmp is null or the write fails.
     */
    private String saveImageToGallery(Context context, Bitmap bmp, String folderName) {
        // 图片尚未下载完成时无法保存
        if (bmp == null) {
            return "";
        }
        // 首先保存图片
        File appDir = new File(Environment.getExternalStorageDirectory(), folderName);
        // If the folder cannot be made, the failure shows up as an IOException from
        // FileOutputStream below, giving "".
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // The current time in milliseconds names the file, so each save normally gets its own
        // file.
        String fileName = System.currentTimeMillis() + ".png";
        File file = new File(appDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            try {
                // Android ignores the quality value for PNG because the format is lossless.
                bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
            } finally {
                fos.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }

        // The path is returned only when the write above succeeded.
        String filePath = file.getAbsolutePath();
        // 发送广播通知系统相册刷新
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + filePath)));
        return filePath;
    }

    /**
     * Starts the download on a new thread and returns at once with the bitmap field's current
     * value. The thread assigns the decoded image to the field only when it finishes and url is
     * still the most recently requested one.
     */
    public Bitmap returnBitMap(final String url) {
        // Set before the thread starts, so an older, slower download sees a different URL and
        // discards its result.
        bitmapUrl = url;
        new Thread(new Runnable() {
            @Override
            public void run() {
                URL myFileUrl = null;
                try {
                    myFileUrl = new URL(url);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
                try {
                    // The connection runs on the worker thread because Android forbids network
                    // access on the main thread.
                    HttpURLConnection conn = (HttpURLConnection) myFileUrl.openConnection();
                    conn.setDoInput(true);
                    conn.connect();
                    InputStream is = conn.getInputStream();
                    // decodeStream returns null for bytes that are not an image, so the field can
                    // be set to null.
                    Bitmap decoded = BitmapFactory.decodeStream(is);
                    // Example: the user picks A, then B. bitmapUrl is now B, so A's thread drops
                    // its image when it finishes, while B's thread stores its own.
                    if (url.equals(bitmapUrl)) {
                        bitmap = decoded;
                    }
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
        return bitmap;
    }
}
