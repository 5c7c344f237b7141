/*
 * Carries out the shop-detail operations as RxJava chains from the APIWrapper singleton. Each
 * chain gets HttpSubscriber's schedulers and sends results to the caller's listener. Only
 * getCityByPid passes an error handler.
 */
package com.nortafen.shop.me.address.model.impl;

import android.app.Activity;

import com.ixvatro.android.request.HttpErrorListener;
import com.ixvatro.android.request.HttpSubscriber;
import com.ixvatro.android.request.HttpSuccessListener;
import com.nortafen.shop.common.APIWrapper;
import com.nortafen.shop.me.address.entity.MeAddressData;
import com.nortafen.shop.me.address.model.MeAddressInteraction;
import com.nortafen.shop.register.entity.AreaData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MeAddressInteractionImpl implements MeAddressInteraction {
    @Override
    public void cancel(int id) {

    }

    @Override
    public void getMeAddress(String id, Activity activity, final BaseListener<MeAddressData> baseListener) {
        // The only request parameter is "id", and it is sent as given, even if null.
        Map<String, String> params = new HashMap<>();
        params.put("id",id);
        APIWrapper.getInstance().getBussDetails(params)
                .compose(HttpSubscriber.applySchedulers(activity))
                .subscribe(new HttpSubscriber(new HttpSuccessListener<MeAddressData>() {
                    @Override
                    public void success(MeAddressData meAddressData) {
                        baseListener.success(meAddressData);
                    }
                }));
    }

    @Override
    public void updateBussDetails(Map<String, String> params, Activity activity, final BaseListener<Boolean> listener) {
        APIWrapper.getInstance().updateBussDetails(params)
                .compose(HttpSubscriber.applySchedulers())
                .subscribe(new HttpSubscriber<Boolean>(new HttpSuccessListener<Boolean>() {
                    @Override
                    public void success(Boolean resp) {
                        // resp is forwarded as the Boolean result of the update.
                        listener.success(resp);
                    }
                }));

    }

    @Override
    public void getCityByPid(Map<String, String> params, Activity activity, final BaseListener<List<AreaData>> listener) {
        // params is passed through as given. The area list goes to listener.success, a failure to
        // listener.error.
        APIWrapper.getInstance().getCityByPid(params)
                .compose(HttpSubscriber.applySchedulers(activity))
                .subscribe(new HttpSubscriber<List<AreaData>>(new HttpSuccessListener<List<AreaData>>() {
                    @Override
                    public void success(List<AreaData> resp) {
                        listener.success(resp);
                    }
                }, new HttpErrorListener() {
                    @Override
                    public void error(Throwable e) {
                        // Only the exception's message reaches the listener, so a Throwable
                        // without a message passes null.
                        listener.error(e.getMessage());
                    }
                }));
    }
}
