/*
 * Implements the profile data calls as reactive chains: each method builds a request, applies the
 * shared scheduler transformer from HttpSubscriber, and subscribes with a listener that hands the
 * success value to the caller's BaseListener. getInfo and updateUserInfo go through APIWrapper,
 * the Food variants through APIWrapperNew, and uploadIcon posts a multipart body built from a
 * local path through UploadClient. Only success values are passed on; failures stay with
 * HttpSubscriber and UploadSubscriber.
 */
package com.nortafen.shop.me.info.model.impl;

import android.app.Activity;

import com.ixvatro.android.common.IBaseInteraction;
import com.ixvatro.android.request.HttpSubscriber;
import com.ixvatro.android.request.HttpSuccessListener;
import com.ixvatro.android.request.UploadClient;
import com.ixvatro.android.request.UploadSubscriber;
import com.ixvatro.android.request.UploadUtils;
import com.nortafen.shop.bean.BaseData;
import com.nortafen.shop.common.API;
import com.nortafen.shop.common.APIWrapper;
import com.nortafen.shop.common.APIWrapperNew;
import com.nortafen.shop.me.info.entity.MeInfoData;
import com.nortafen.shop.me.info.model.MeInfoInteraction;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MeInfoInteractionImpl implements MeInfoInteraction {
    @Override
    public void cancel(int cancelAll) {

    }

    @Override
    public void getInfo(String bussId, final Activity activity, final BaseListener<MeInfoData> baseListener) {
        // The business id is the request's single map entry, under the key "bussId".
        Map<String, String> map = new HashMap<>();
        map.put("bussId", bussId);
        // Uses the no-argument applySchedulers overload, unlike the other HttpSubscriber chains,
        // which pass the Activity.
        APIWrapper.getInstance().getUserInfo(map)
                .compose(HttpSubscriber.applySchedulers())
                .subscribe(new HttpSubscriber(new HttpSuccessListener<MeInfoData>() {
                    @Override
                    public void success(MeInfoData data) {
                        // Forwards the parsed MeInfoData unchanged.
                        baseListener.success(data);
                    }
                }));
    }

    @Override
    public void uploadIcon(String url, final Activity activity, final BaseListener<List<String>> baseListener) {
        // Builds a multipart body from the local file path and posts it through a separate upload
        // client; the subscriber gets the Activity, and onNext forwards the returned list
        // unchanged.
        UploadClient.getInstance().create(API.class)
                .upload(UploadUtils.getMultipartBody(url))
                .compose(HttpSubscriber.applySchedulers())
                .subscribe(new UploadSubscriber<List<String>>(activity) {
                    @Override
                    public void onNext(List<String> list) {
                        baseListener.success(list);
                    }
                });
    }

    @Override
    public void updateUserInfo(Map<String, String> map, final Activity activity, final BaseListener<Boolean> baseListener) {
        // The caller's map is passed through unchanged as the request parameters.
        APIWrapper.getInstance().updateUserInfo(map)
                .compose(HttpSubscriber.applySchedulers(activity))
                .subscribe(new HttpSubscriber(new HttpSuccessListener<Boolean>() {
                    @Override
                    public void success(Boolean o) {
                        baseListener.success(o);
                    }
                }));
    }

    @Override
    public void getInfoFood(String bussId, Activity activity, final BaseListener<MeInfoData> baseListener) {
        Map<String, String> map = new HashMap<>();
        map.put("bussId", bussId);
        // Same request shape as getInfo, but sent through APIWrapperNew and with the Activity
        // passed to applySchedulers.
        APIWrapperNew.getInstance().getUserInfo(map)
                .compose(HttpSubscriber.applySchedulers(activity))
                .subscribe(new HttpSubscriber(new HttpSuccessListener<MeInfoData>() {
                    @Override
                    public void success(MeInfoData data) {
                        baseListener.success(data);
                    }
                }));
    }

    @Override
    public void updateUserInfoFood(Map<String, String> map, final Activity activity, final BaseListener<BaseData> baseListener) {
        // Mirrors updateUserInfo through APIWrapperNew, but hands the whole BaseData response to
        // the listener instead of a Boolean.
        APIWrapperNew.getInstance().updateUserInfo(map)
                .compose(HttpSubscriber.applySchedulers(activity))
                .subscribe(new HttpSubscriber(new HttpSuccessListener<BaseData>() {
                    @Override
                    public void success(BaseData o) {
                        baseListener.success(o);
                    }
                }));
    }
}
