/*
 * Reuses the order rows of HomeAllAdapter and supplies its two order actions, accept and refuse.
 * Each builds a form map of order number and shop id, plus the reason for a refusal, and sends it
 * through APIWrapperNew on the schedulers that applySchedulers sets up for mContext. The outcome
 * goes to done with the success text and the server's msg, and transport errors go to errorToast.
 */
package com.nortafen.shop.foodbeverages.adapter;

import android.content.Context;

import com.ixvatro.android.request.HttpSubscriber;
import com.ixvatro.android.request.HttpSuccessListener;
import com.nortafen.shop.bean.BaseData;
import com.nortafen.shop.common.APIWrapperNew;
import com.nortafen.shop.home.all.adapter.HomeAllAdapter;

import java.util.HashMap;
import java.util.Map;

/**
 * The order list of a restaurant: the rows of HomeAllAdapter, with accept and refuse sent to the
 * restaurant backend, which answers with the status envelope.
 */
public class FoodsOrderAdapter extends HomeAllAdapter {

    public FoodsOrderAdapter(Context context) {
        super(context);
    }

    @Override
    protected void takeOrder(String orderNumber, String bussId) {
        Map<String, String> map = new HashMap<>();
        map.put("orderNumber", orderNumber);
        map.put("bussId", bussId);
        APIWrapperNew.getInstance().businessTaking(map)
                .compose(HttpSubscriber.<BaseData>applySchedulers(mContext))
                .subscribe(new HttpSubscriber<>(new HttpSuccessListener<BaseData>() {
                    @Override
                    public void success(BaseData data) {
                        // The call counts as accepted only when status equals exactly "success".
                        // Because the literal is on the left, a null status gives false rather
                        // than an exception.
                        done("success".equals(data.status), "接单成功", data.msg);
                    }
                }, errorToast()));
    }

    @Override
    protected void refuseOrder(String orderNumber, String reason, String bussId) {
        Map<String, String> map = new HashMap<>();
        map.put("orderNumber", orderNumber);
        map.put("reason", reason);
        map.put("bussId", bussId);
        APIWrapperNew.getInstance().businessRefuseTaking(map)
                .compose(HttpSubscriber.<BaseData>applySchedulers(mContext))
                .subscribe(new HttpSubscriber<>(new HttpSuccessListener<BaseData>() {
                    @Override
                    public void success(BaseData data) {
                        done("success".equals(data.status), "拒单成功", data.msg);
                    }
                }, errorToast()));
    }
}
