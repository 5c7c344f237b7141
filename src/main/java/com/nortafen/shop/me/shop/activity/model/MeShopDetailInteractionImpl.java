/*
 * Issues the shop detail requests through the shared APIWrapper singleton, and builds each one the
 * same way. String parameters go into a map, and the returned stream is composed with
 * HttpSubscriber's schedulers and subscribed with a success listener and an error listener. On
 * success the response goes unchanged to the caller's BaseListener, while a failure is reduced to
 * the throwable's message string. No state is kept between calls, so requests can overlap and
 * answer in any order.
 */
package com.nortafen.shop.me.shop.activity.model;

import com.ixvatro.android.common.IBaseInteraction;
import com.ixvatro.android.request.HttpErrorListener;
import com.ixvatro.android.request.HttpSubscriber;
import com.ixvatro.android.request.HttpSuccessListener;
import com.nortafen.shop.common.APIWrapper;
import com.nortafen.shop.me.advertising.advertisingPay.entity.QueryPaymentTypeData;
import com.nortafen.shop.me.shop.activity.entity.MeShopDetailData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MeShopDetailInteractionImpl implements MeShopDetailInteraction {

    @Override
    public void getMeShopDetailList(String goodsTypeId, String bussId, final int nowPage, final BaseListener<List<MeShopDetailData>> listener) {

        // Every value is sent as a string, so page 2 goes out as "2".
        Map<String, String> map = new HashMap<>();
        map.put("goodsTypeId", goodsTypeId);
        map.put("bussId", bussId);
        map.put("nowPage", String.valueOf(nowPage));
        APIWrapper.getInstance().getMeShopDetailList(map)
                .compose(HttpSubscriber.<List<MeShopDetailData>>applySchedulers())
                .subscribe(new HttpSubscriber(new HttpSuccessListener<List<MeShopDetailData>> () {
                    @Override
                    public void success(List<MeShopDetailData>  listener4Data) {
                        listener.success(listener4Data);
                    }
                }, new HttpErrorListener() {
                    @Override
                    public void error(Throwable throwable) {
                        // Only the message reaches the caller, and it is null when the throwable
                        // carries none.
                        listener.error(throwable.getMessage());
                    }
                }));
    }

    @Override
    public void queryRecommendBusDetails(String id, final BaseListener<QueryPaymentTypeData> listener) {
        Map<String, String> map = new HashMap<>();
        // The caller's id is sent under the key busId.
        map.put("busId", id);
        APIWrapper.getInstance().queryRecommendBusDetails(map)
                .compose(HttpSubscriber.<QueryPaymentTypeData>applySchedulers())
                .subscribe(new HttpSubscriber(new HttpSuccessListener<QueryPaymentTypeData> () {
                    @Override
                    public void success(QueryPaymentTypeData  listener4Data) {
                        listener.success(listener4Data);
                    }
                }, new HttpErrorListener() {
                    @Override
                    public void error(Throwable throwable) {
                        listener.error(throwable.getMessage());
                    }
                }));
    }

    @Override
    public void setRecommend(String goodsId, String price, String type, final BaseListener<Boolean> listener) {
        Map<String, String> map = new HashMap<>();
        map.put("goodsId", goodsId);
        // The price goes out as money and the type argument as isRecommend; the presenter sends
        // "1" with the entered price to promote, and "0", "0" to cancel.
        map.put("money", price);
        map.put("isRecommend", type);
        APIWrapper.getInstance().setRecommend(map)
                .compose(HttpSubscriber.<Boolean>applySchedulers())
                .subscribe(new HttpSubscriber(new HttpSuccessListener<Boolean> () {
                    @Override
                    public void success(Boolean  listener4Data) {
                        // The Boolean body is forwarded as is; the presenter ignores its value and
                        // treats any success callback as done.
                        listener.success(listener4Data);
                    }
                }, new HttpErrorListener() {
                    @Override
                    public void error(Throwable throwable) {
                        listener.error(throwable.getMessage());
                    }
                }));
    }

    @Override
    public void cancel(int what) {

    }
}
