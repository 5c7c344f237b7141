/*
 * Turns each category operation into a string parameter map, sends it through the shared
 * APIWrapper instance and hands the decoded reply to the caller's BaseListener. Every method is
 * the same Rx chain: build the params, call the endpoint, apply HttpSubscriber's schedulers, then
 * subscribe with a success handler. This class only ever calls the listener's success method,
 * never its error method. The list and delete calls pass the Activity to applySchedulers, while
 * add and rename use the overload without one.
 */
package com.nortafen.shop.me.shop.lv.model.impl;

import android.app.Activity;

import com.ixvatro.android.request.HttpSubscriber;
import com.ixvatro.android.request.HttpSuccessListener;
import com.nortafen.shop.common.APIWrapper;
import com.nortafen.shop.me.shop.lv.entity.MeShopLvData;
import com.nortafen.shop.me.shop.lv.model.MeShopLvInteraction;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MeShopLvInteractionImpl implements MeShopLvInteraction {


    /**
     * Requests are not tracked by tag, so this does not stop a request already sent.
     */
    @Override
    public void cancel(int tag) {

    }

    @Override
    public void getMeShopLv(String bussId, Activity activity, final BaseListener<List<MeShopLvData>> listener) {
        Map<String, String> params = new HashMap<>();
        params.put("bussId", bussId);
        //lv 为商品分类显示
        APIWrapper.getInstance()
                .findGoodsTypeByBussinessId(params)
                .compose(HttpSubscriber.<List<MeShopLvData>>applySchedulers(activity))
                .subscribe(new HttpSubscriber<List<MeShopLvData>>(new HttpSuccessListener<List<MeShopLvData>>() {
                    @Override
                    public void success(List<MeShopLvData> meShopLvDatas) {

                        listener.success(meShopLvDatas);
                    }

                }));
    }

    @Override
    public void deleteGoodsType(String id, Activity activity, final BaseListener<Boolean> listener) {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        APIWrapper.getInstance()
                .deleteGoodsType(params)
                .compose(HttpSubscriber.<Boolean>applySchedulers(activity))
                .subscribe(new HttpSubscriber<Boolean>(new HttpSuccessListener<Boolean>() {
                    @Override
                    public void success(Boolean aBoolean) {
                        listener.success(aBoolean);
                    }
                }));
    }

    @Override
    public void addGoodsType(String bussId, String name, final BaseListener<Boolean> listener) {
        Map<String, String> params = new HashMap<>();
        params.put("bussId", bussId);
        params.put("name", name);
        APIWrapper.getInstance()
                .addGoodsType(params)
                .compose(HttpSubscriber.<Boolean>applySchedulers())
                .subscribe(new HttpSubscriber<Boolean>(new HttpSuccessListener<Boolean>() {
                    @Override
                    public void success(Boolean aBoolean) {
                        listener.success(aBoolean);
                    }
                }));
    }

    @Override
    public void editGoodsType(String userId, String name, String bussId, String typeId, final BaseListener<Boolean> listener) {
        Map<String, String> params = new HashMap<>();
        // The category id goes under the key "id", the same key deleteGoodsType uses, with the
        // owning business, new name and user alongside.
        params.put("id", typeId);
        params.put("bussId", bussId);
        params.put("name", name);
        params.put("userId", userId);

        // Renames through the updateSpec endpoint with the four keys above; the Boolean reply is
        // passed on as is.
        APIWrapper.getInstance()
                .updateSpec(params)
                .compose(HttpSubscriber.<Boolean>applySchedulers())
                .subscribe(new HttpSubscriber<Boolean>(new HttpSuccessListener<Boolean>() {
                    @Override
                    public void success(Boolean aBoolean) {
                        listener.success(aBoolean);
                    }
                }));
    }
}
