/*
 * Asks the backend once, on creation, for the merged QR image of the logged-in merchant and loads
 * the first one returned into the single image view. Without a cached login nothing is requested.
 */
package com.nortafen.shop.invite;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixvatro.android.request.HttpErrorListener;
import com.ixvatro.android.request.HttpSubscriber;
import com.ixvatro.android.request.HttpSuccessListener;
import com.nortafen.shop.R;
import com.nortafen.shop.common.APIWrapper;
import com.nortafen.shop.common.APIWrapperNew;
import com.nortafen.shop.common.AppDiskCache;
import com.nortafen.shop.common.CommonActivity;
import com.nortafen.shop.login.entity.LoginData;
import com.nortafen.shop.me.applet.AppletCode;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * 面对面邀请: shows the shop's own QR code for a person next to the merchant to scan. Intent data 1
 * asks the restaurant backend, no data the shop backend.
 */
public class QRcodeActivity extends CommonActivity {

    private ImageView qrCode;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrcode);
        qrCode = findViewById(R.id.qrcode_img);
        initData();
    }

    private void initData() {
        LoginData loginData = AppDiskCache.getLogin();
        if (loginData == null) return;
        Map<String, String> map = new HashMap<>();
        // The merchant id fills both bussId and sceneStr.
        map.put("bussId", loginData.id + "");
        map.put("sceneStr", loginData.id + "");
        // Only intent data equal to 1 picks the restaurant backend; missing data or any other
        // value falls back to the shop backend.
        boolean food = getIntentData() != null && (int) getIntentData() == 1;
        Observable<List<AppletCode>> request = food
                ? APIWrapperNew.getInstance().mergeQrcodeImage(map)
                : APIWrapper.getInstance().mergeQrcodeImage(map);
        request.compose(HttpSubscriber.<List<AppletCode>>applySchedulers(this))
                .subscribe(new HttpSubscriber<>(new HttpSuccessListener<List<AppletCode>>() {
                    @Override
                    public void success(List<AppletCode> codes) {
                        // A null or empty list shows a message instead of touching the image view.
                        if (codes == null || codes.isEmpty()) {
                            showMessage("暂无二维码");
                            return;
                        }
                        // imageUrl is a relative path, so it is joined to the image host prefix.
                        // Only the first code is shown, and a failed load shows the default image.
                        Glide.with(QRcodeActivity.this).load("http://oss.shop.example/" + codes.get(0).imageUrl)
                                .apply(new RequestOptions().error(R.mipmap.img_default))
                                .into(qrCode);
                    }
                }, new HttpErrorListener() {
                    @Override
                    public void error(Throwable e) {
                        // Request failures are only shown as a message; the image view keeps
                        // whatever it held.
                        showMessage(e.getMessage());
                    }
                }));
    }
}
