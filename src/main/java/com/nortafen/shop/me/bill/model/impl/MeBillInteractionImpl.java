/*
 * Sends bill list requests and hands results back through the caller's BaseListener. Both methods
 * build the same four string parameters and call getMeBillLv; they differ only in which wrapper
 * serves it, APIWrapper or APIWrapperNew. Replies arrive through HttpSubscriber: success passes
 * the parsed MeBillData on, and error passes only the exception's message, so the listener never
 * sees the Throwable.
 */
package com.nortafen.shop.me.bill.model.impl;

import com.ixvatro.android.common.IBaseInteraction;
import com.ixvatro.android.request.HttpErrorListener;
import com.ixvatro.android.request.HttpSubscriber;
import com.ixvatro.android.request.HttpSuccessListener;
import com.nortafen.shop.common.APIWrapper;
import com.nortafen.shop.common.APIWrapperNew;
import com.nortafen.shop.me.bill.entity.MeBillData;
import com.nortafen.shop.me.bill.model.MeBillInteraction;

import java.util.HashMap;
import java.util.Map;

public class MeBillInteractionImpl implements MeBillInteraction {
    /**
     * Requests are not kept by tag here, so cancel has nothing to stop.
     */
    @Override
    public void cancel(int tag) {

    }

    @Override
    public void getMeBillLv(String resid, int nowPage, String startDate, String endDate, final BaseListener<MeBillData> baseListener) {
        Map<String,String> params = new HashMap<>();
        params.put("bussId",resid);
        params.put("startDate",startDate);
        params.put("endDate",endDate);
        // The page travels as text, e.g. page 3 is sent as "3"; null dates are stored in the map
        // as null values.
        params.put("nowPage",String.valueOf(nowPage));
        APIWrapper.getInstance()
                .getMeBillLv(params)
                .compose(HttpSubscriber.<MeBillData>applySchedulers())
                .subscribe(new HttpSubscriber<>(new HttpSuccessListener<MeBillData>() {
                    @Override
                    public void success(MeBillData data) {
                        baseListener.success(data);
                    }
                }, new HttpErrorListener() {
                    @Override
                    public void error(Throwable e) {
                        // getMessage may be null for exceptions built without a message, so the
                        // listener can receive a null text.
                        baseListener.error(e.getMessage());
                    }
                }));
    }

    @Override
    public void getMeBillFoodLv(String resid, int nowPage, String startDate, String endDate, final BaseListener<MeBillData> baseListener) {
        Map<String,String> params = new HashMap<>();
        params.put("bussId",resid);
        params.put("startDate",startDate);
        params.put("endDate",endDate);
        params.put("nowPage",String.valueOf(nowPage));
        // Same parameters as getMeBillLv, but served by APIWrapperNew.
        APIWrapperNew.getInstance()
                .getMeBillLv(params)
                .compose(HttpSubscriber.<MeBillData>applySchedulers())
                .subscribe(new HttpSubscriber<>(new HttpSuccessListener<MeBillData>() {
                    @Override
                    public void success(MeBillData data) {
                        baseListener.success(data);
                    }
                }, new HttpErrorListener() {
                    @Override
                    public void error(Throwable e) {
                        baseListener.error(e.getMessage());
                    }
                }));
    }
}
