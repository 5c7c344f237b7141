/*
 * Implements both promotion queries. Each one packs state and bussId into a request map and sends
 * it through a singleton API wrapper. It runs the call on the schedulers from HttpSubscriber and
 * hands the decoded list to the caller's listener. The general query goes through APIWrapper and
 * the food query through APIWrapperNew, with the same two map keys.
 */
package com.nortafen.shop.me.administer.oldAdminister.model.impl;

import android.app.Activity;

import com.ixvatro.android.request.HttpSubscriber;
import com.ixvatro.android.request.HttpSuccessListener;
import com.nortafen.shop.common.APIWrapper;
import com.nortafen.shop.common.APIWrapperNew;
import com.nortafen.shop.foodbeverages.model.OldFoodAdministerData;
import com.nortafen.shop.me.administer.oldAdminister.entity.OldAdministerData;
import com.nortafen.shop.me.administer.oldAdminister.model.OldAdministerInteraction;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OldAdministerInteractionImpl implements OldAdministerInteraction {

    @Override
    public void findPromotionByState(String state, String bussId, final Activity mContext, final BaseListener<List<OldAdministerData>> mAPIResult) {
        // The keys "state" and "bussId" are the request parameters; a null argument is stored as a
        // null map value.
        Map<String, String> map = new HashMap<>();
        map.put("state", state);
        map.put("bussId", bussId);
        APIWrapper.getInstance().findPromotionByState(map)
                .compose(HttpSubscriber.applySchedulers())
                .subscribe(new HttpSubscriber<>(new HttpSuccessListener<List<OldAdministerData>>() {

                    // Only the success path reaches mAPIResult; failures are left to
                    // HttpSubscriber's own handling, so the listener's error method is never
                    // called from this class.
                    @Override
                    public void success(List<OldAdministerData> list) {
                        mAPIResult.success(list);
                    }
                }));
    }

    @Override
    public void findFoodsPromotionByState(String state, String bussId, final Activity mContext, final BaseListener<List<OldFoodAdministerData>> mAPIResult) {
        Map<String, String> map = new HashMap<>();
        map.put("state", state);
        map.put("bussId", bussId);
        // Same request map as above, but sent through APIWrapperNew, whose result is typed as the
        // food promotion list.
        APIWrapperNew.getInstance().findPromotionByState(map)
                .compose(HttpSubscriber.applySchedulers())
                .subscribe(new HttpSubscriber<>(new HttpSuccessListener<List<OldFoodAdministerData>>() {

                    @Override
                    public void success(List<OldFoodAdministerData> list) {
                        mAPIResult.success(list);
                    }
                }));
    }

    @Override
    public void cancel(int id) {

    }
}
