/*
 * Sends the two bank-card requests through the APIWrapper singleton. Each method puts its form
 * fields in a map, applies HttpSubscriber's schedulers and hands the parsed body to the caller's
 * listener. Only listener.success is called from here; listener.error never is.
 */
package com.nortafen.shop.me.card.model.impl;

import android.app.Activity;

import com.ixvatro.android.request.HttpSubscriber;
import com.ixvatro.android.request.HttpSuccessListener;
import com.nortafen.shop.common.APIWrapper;
import com.nortafen.shop.me.card.entity.MeCardLvData;
import com.nortafen.shop.me.card.model.MeCardLvInteraction;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @packname: com.nortafen.shop.me.card.model.impl
 * @description: 银行卡接口实现
 */

public class MeCardLvInteractionImpl implements MeCardLvInteraction {
    /**
     * No requests are tracked by tag, so this does nothing.
     */
    @Override
    public void cancel(int tag) {

    }

    @Override
    public void getMeCardLv(String bussId, Activity activity, final BaseListener<List<MeCardLvData>> listener) {
        Map<String, String> map = new HashMap<>();
        map.put("bussId", bussId);
        // The activity is passed to applySchedulers here, unlike unBundling, which uses the
        // no-argument form.
        APIWrapper.getInstance()
                .getMeCardLv(map)
                .compose(HttpSubscriber.applySchedulers(activity))
                .subscribe(new HttpSubscriber<List<MeCardLvData>>(new HttpSuccessListener<List<MeCardLvData>>() {
                    @Override
                    public void success(List<MeCardLvData> data) {
                        listener.success(data);
                    }
                }));
    }

    @Override
    public void unBundling(String id, String bankid, Activity activity, final BaseListener<Boolean> listener) {
        Map<String, String> map = new HashMap<>();
        // The id parameter is sent as bussId and bankid as bankId; the presenter passes the login
        // id and the card's own id.
        map.put("bussId", id);
        map.put("bankId", bankid);
        APIWrapper.getInstance()
                .unBundling(map)
                .compose(HttpSubscriber.applySchedulers())
                .subscribe(new HttpSubscriber<Boolean>(new HttpSuccessListener<Boolean>() {
                    @Override
                    public void success(Boolean data) {
                        listener.success(data);
                    }
                }));
    }
}
