package com.nortafen.shop.me.setUp;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.ixvatro.android.request.HttpErrorListener;
import com.ixvatro.android.request.HttpSubscriber;
import com.ixvatro.android.request.HttpSuccessListener;
import com.nortafen.shop.common.APIWrapper;
import com.nortafen.shop.common.APIWrapperNew;
import com.nortafen.shop.common.AppDiskCache;
import com.nortafen.shop.common.CommonActivity;
import com.nortafen.shop.me.setUp.entity.AboutUsData;
import com.nortafen.shop.web.WebActivity;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

/**
 * Opens the page (agreement, rules, about us) whose link id comes as intent data: asks the server
 * for the page's link and shows it in WebActivity in place of this screen.
 */
public class AboutUsActivity extends CommonActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Map<String, String> map = new HashMap<>();
        map.put("id", (String) getIntentData());
        // Restaurant accounts ask their own backend.
        Observable<AboutUsData> about = AppDiskCache.getLogin() != null && AppDiskCache.getLogin().loginType == 1
                ? APIWrapperNew.getInstance().getAbout(map)
                : APIWrapper.getInstance().getAbout(map);
        about.compose(HttpSubscriber.<AboutUsData>applySchedulers(this))
                .subscribe(new HttpSubscriber<>(new HttpSuccessListener<AboutUsData>() {
                    @Override
                    public void success(AboutUsData data) {
                        startAct(AboutUsActivity.this, WebActivity.class, data.link);
                        finish();
                    }
                }, new HttpErrorListener() {
                    @Override
                    public void error(Throwable e) {
                        showMessage(e.getMessage());
                        finish();
                    }
                }));
    }
}
