/*
 * Fetches one page of a business's orders filtered by state. The three arguments are sent as a
 * string map to APIWrapper, the call runs on the schedulers set by HttpSubscriber.applySchedulers,
 * and the result goes back to the caller's listener. On success the listener gets the parsed list
 * unchanged. On failure it gets only the throwable's message, so the exception type is lost.
 */
package com.nortafen.shop.home.all.model.impl;

import com.ixvatro.android.request.HttpErrorListener;
import com.ixvatro.android.request.HttpSubscriber;
import com.ixvatro.android.request.HttpSuccessListener;
import com.nortafen.shop.common.APIWrapper;
import com.nortafen.shop.home.all.entity.HomeAllData;
import com.nortafen.shop.home.all.model.HomeAllInteraction;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeAllInteractionImpl implements HomeAllInteraction {

    @Override
    public void findBusinessOrderByState(String orderState, String bussId, int nowPage, BaseListener<List<HomeAllData>> listener) {
        Map<String, String> map = new HashMap<>();
        map.put("bussId", bussId);
        map.put("orderState", orderState);
        // The page number is sent as decimal text, so page 2 becomes "2".
        map.put("nowPage", String.valueOf(nowPage));
        APIWrapper.getInstance().findBusinessHomeOrderByState(map)
                .compose(HttpSubscriber.applySchedulers())
                .subscribe(new HttpSubscriber(new HttpSuccessListener<List<HomeAllData>>() {
                    @Override
                    public void success(List<HomeAllData> homeAllData) {
                        listener.success(homeAllData);
                    }
                }, new HttpErrorListener() {
                    @Override
                    public void error(Throwable throwable) {
                        listener.error(throwable.getMessage());
                    }
                }));
    }

    @Override
    public void cancel(int tag) {

    }
}
