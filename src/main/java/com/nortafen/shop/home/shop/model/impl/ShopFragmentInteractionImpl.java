/*
 * Builds the paged goods requests for the shop list and sends them through the shared API
 * wrappers. Each method puts the business id, page and search key into a map, and subscribes with
 * an HttpSubscriber. That subscriber hands a result or an error message straight to the caller's
 * listener. The type argument is never sent.
 */
package com.nortafen.shop.home.shop.model.impl;

import com.ixvatro.android.common.IBaseInteraction;
import com.ixvatro.android.request.HttpErrorListener;
import com.ixvatro.android.request.HttpSubscriber;
import com.ixvatro.android.request.HttpSuccessListener;
import com.nortafen.shop.common.APIWrapper;
import com.nortafen.shop.common.APIWrapperNew;
import com.nortafen.shop.foodbeverages.model.OnLineGoods;
import com.nortafen.shop.home.shop.entity.ShopFragmentData;
import com.nortafen.shop.home.shop.model.ShopFragmentInteraction;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopFragmentInteractionImpl implements ShopFragmentInteraction{


    /**
     * Empty, so a request already sent cannot be stopped by tag; its listener is still called.
     */
    @Override
    public void cancel(int tag) {

    }

    @Override
    public void findBusinessOrderByState(String type, String id, String search, int page, final BaseListener<List<ShopFragmentData>> listener) {
        // The map keys are the names the server reads: bussId, nowPage and key.
        Map<String, String> params = new HashMap<>();
        params.put("bussId", id);
        params.put("nowPage", String.valueOf(page));
        params.put("key", search);

        // The applySchedulers transformer is composed before subscribe, so the listener runs on
        // the schedulers that helper picks.
        APIWrapper.getInstance().findGoodsOrderByState(params)
                .compose(HttpSubscriber.<List<ShopFragmentData>>applySchedulers())
                .subscribe(new HttpSubscriber<List<ShopFragmentData>>(new HttpSuccessListener<List<ShopFragmentData>>() {
                    @Override
                    public void success(List<ShopFragmentData> shopFragmentData) {
                        listener.success(shopFragmentData);
                    }
                }, new HttpErrorListener() {
                    @Override
                    public void error(Throwable e) {
                        // Only the exception's message text reaches the caller, so the listener
                        // gets no exception type or stack.
                        listener.error(e.getMessage());
                    }
                }));
    }

    @Override
    public void findBusinessOrderByStateFood(String type, String id, String search, int page, BaseListener<OnLineGoods> listener) {
        Map<String, String> params = new HashMap<>();
        params.put("bussId", id);
        params.put("nowPage", String.valueOf(page));
        params.put("key", search);
        // Same parameters as the list query, but sent through APIWrapperNew to a different call.
        APIWrapperNew.getInstance().findAllGoodsList(params)
                .compose(HttpSubscriber.<OnLineGoods>applySchedulers())
                .subscribe(new HttpSubscriber<OnLineGoods>(new HttpSuccessListener<OnLineGoods>() {
                    @Override
                    public void success(OnLineGoods onLineGoods) {
                        listener.success(onLineGoods);
                    }
                }, new HttpErrorListener() {
                    @Override
                    public void error(Throwable e) {
                        listener.error(e.getMessage());
                    }
                }));
    }
}
