/*
 * Each interaction is one HTTP request. A method packs its arguments into a String map keyed by
 * request parameter name, calls the matching endpoint on a singleton wrapper, applies
 * HttpSubscriber's schedulers with the given Activity, and subscribes with an HttpSubscriber whose
 * success callback passes the decoded value straight to the caller's listener. The variants the
 * presenter uses when loginType is not 0 go through APIWrapperNew, the rest through APIWrapper,
 * and the upload alone uses UploadClient with a multipart body. The class has no fields, so no
 * state is shared between calls and they may be made in any order.
 */
package com.nortafen.shop.me.fragment.model.impl;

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
import com.nortafen.shop.me.fragment.entity.MeFragmentData;
import com.nortafen.shop.me.fragment.model.MeFragmentInteraction;
import com.nortafen.shop.me.redPacket.entity.HotRedRedirect;
import com.nortafen.shop.me.redPacket.entity.RedPacketTime;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MeFragmentInteractionImpl implements MeFragmentInteraction {


    @Override
    public void getUser(String bussId, Activity activity, final IBaseInteraction.BaseListener<MeFragmentData> listener) {
        // The keys are the parameter names the endpoint reads, so renaming one changes the request
        // that is sent.
        Map<String, String> map = new HashMap<>();
        map.put("bussId", bussId);
        // The Activity is handed to applySchedulers, and the decoded MeFragmentData reaches the
        // listener unchanged.
        APIWrapper.getInstance().getUser(map)
                .compose(HttpSubscriber.<MeFragmentData>applySchedulers(activity))
                .subscribe(new HttpSubscriber<MeFragmentData>(new HttpSuccessListener<MeFragmentData>() {
                    @Override
                    public void success(MeFragmentData data) {
                        listener.success(data);
                    }
                }));
    }

    @Override
    public void getResturantUser(String bussId, Activity activity, final IBaseInteraction.BaseListener<MeFragmentData> listener) {
        Map<String, String> map = new HashMap<>();
        map.put("bussId", bussId);
        // Same parameters and result type as getUser, but sent through APIWrapperNew; the
        // presenter uses it when loginType is not 0.
        APIWrapperNew.getInstance().getUser(map)
                .compose(HttpSubscriber.<MeFragmentData>applySchedulers(activity))
                .subscribe(new HttpSubscriber<MeFragmentData>(new HttpSuccessListener<MeFragmentData>() {
                    @Override
                    public void success(MeFragmentData data) {
                        listener.success(data);
                    }
                }));
    }

    @Override
    public void uploadIcon(String filePath, Activity activity, final IBaseInteraction.BaseListener<List<String>> listener) {
        // The file at filePath is wrapped as a multipart body and sent through the upload client's
        // API. Unlike the other calls, applySchedulers gets no Activity here; the Activity goes to
        // UploadSubscriber instead, and the result arrives in onNext rather than through an
        // HttpSuccessListener. The list of strings is passed on as is, and the presenter reads its
        // first entry.
        UploadClient.getInstance().create(API.class).upload(UploadUtils.getMultipartBody(filePath))
                .compose(HttpSubscriber.<List<String>>applySchedulers())
                .subscribe(new UploadSubscriber<List<String>>(activity) {
                    @Override
                    public void onNext(List<String> list) {
                        listener.success(list);
                    }
                });
    }

    @Override
    public void updateBusinessBackgroundPic(String backgroundPic, String bussId, Activity activity, final IBaseInteraction.BaseListener<Boolean> listener) {
        // Both the merchant id and the new picture value are sent; the presenter passes the first
        // string returned by uploadIcon as backgroundPic.
        Map<String, String> map = new HashMap<>();
        map.put("bussId", bussId);
        map.put("backgroundPic", backgroundPic);
        APIWrapper.getInstance().updateBusinessBackgroundPic(map)
                .compose(HttpSubscriber.<Boolean>applySchedulers(activity))
                .subscribe(new HttpSubscriber<Boolean>(new HttpSuccessListener<Boolean>() {
                    @Override
                    public void success(Boolean result) {
                        listener.success(result);
                    }
                }));
    }

    @Override
    public void closeShop(String bussId, Activity activity, final IBaseInteraction.BaseListener<Boolean> listener) {
        Map<String, String> map = new HashMap<>();
        map.put("bussId", bussId);
        // The Boolean delivered is the server's result, and the presenter changes local state only
        // when it is true.
        APIWrapper.getInstance().closeShop(map)
                .compose(HttpSubscriber.<Boolean>applySchedulers(activity))
                .subscribe(new HttpSubscriber<Boolean>(new HttpSuccessListener<Boolean>() {
                    @Override
                    public void success(Boolean result) {
                        listener.success(result);
                    }
                }));

    }

    @Override
    public void openShop(String bussId, Activity activity, final IBaseInteraction.BaseListener<Boolean> listener) {

        Map<String, String> map = new HashMap<>();
        map.put("bussId", bussId);
        // Same parameter map as closeShop; only the endpoint differs.
        APIWrapper.getInstance().openShop(map)
                .compose(HttpSubscriber.<Boolean>applySchedulers(activity))
                .subscribe(new HttpSubscriber<Boolean>(new HttpSuccessListener<Boolean>() {
                    @Override
                    public void success(Boolean result) {
                        listener.success(result);
                    }
                }));

    }

    @Override
    public void openShopFood(String bussId, String isOpen, Activity activity, final IBaseInteraction.BaseListener<BaseData> listener) {
        // One endpoint serves both directions, with isOpen carrying the target state: the
        // presenter sends "1" to open and "2" to close.
        Map<String, String> map = new HashMap<>();
        map.put("bussId", bussId);
        map.put("isOpen", isOpen);
        APIWrapperNew.getInstance().updateBussState(map)
                .compose(HttpSubscriber.<BaseData>applySchedulers(activity))
                .subscribe(new HttpSubscriber<BaseData>(new HttpSuccessListener<BaseData>() {
                    @Override
                    public void success(BaseData data) {
                        listener.success(data);
                    }
                }));

    }

    @Override
    public void getRedPacketTime(String type, Activity activity, final IBaseInteraction.BaseListener<List<RedPacketTime>> listener) {
        Map<String,String> map = new HashMap<>();
        map.put("type", type);
        // type is the only parameter, and the presenter always passes "7".
        APIWrapper.getInstance().queryPaymentTypePacket(map)
                .compose(HttpSubscriber.<List<RedPacketTime>>applySchedulers(activity))
                .subscribe(new HttpSubscriber<List<RedPacketTime>>(new HttpSuccessListener<List<RedPacketTime>>() {
                    @Override
                    public void success(List<RedPacketTime> list) {
                        listener.success(list);
                    }
                }));
    }

    @Override
    public void getRedPacketState(String bussId, Activity activity, final IBaseInteraction.BaseListener<HotRedRedirect> listener) {
        Map<String,String> map = new HashMap<>();
        map.put("bussId", bussId);
        // Looks up red-packet state by merchant id through APIWrapper; getRedPacketStateFood sends
        // the same map through APIWrapperNew.
        APIWrapper.getInstance().queryByBussId(map)
                .compose(HttpSubscriber.<HotRedRedirect>applySchedulers(activity))
                .subscribe(new HttpSubscriber<HotRedRedirect>(new HttpSuccessListener<HotRedRedirect>() {
                    @Override
                    public void success(HotRedRedirect redirect) {
                        listener.success(redirect);
                    }
                }));
    }

    @Override
    public void getRedPacketStateFood(String bussId, Activity activity, final IBaseInteraction.BaseListener<HotRedRedirect> listener) {
        Map<String,String> map = new HashMap<>();
        map.put("bussId", bussId);
        APIWrapperNew.getInstance().queryByBussId(map)
                .compose(HttpSubscriber.<HotRedRedirect>applySchedulers(activity))
                .subscribe(new HttpSubscriber<HotRedRedirect>(new HttpSuccessListener<HotRedRedirect>() {
                    @Override
                    public void success(HotRedRedirect redirect) {
                        listener.success(redirect);
                    }
                }));
    }

    @Override
    public void cancel(int code) {

    }

}
