/*
 * Sends the discount list requests as string maps through the shared API wrapper. Each answer is
 * relayed to the caller's BaseListener, and a failure is reduced to its message text.
 */
package com.nortafen.shop.home.discount;

import com.ixvatro.android.request.HttpErrorListener;
import com.ixvatro.android.request.HttpSubscriber;
import com.ixvatro.android.request.HttpSuccessListener;
import com.nortafen.shop.bean.DiscountGoods;
import com.nortafen.shop.common.APIWrapper;

import java.util.HashMap;
import java.util.Map;

public class DiscountFragmentInteractionImpl implements DiscountFragmentInteraction {


    @Override
    public void getDiscountGoods(String busId, int nowPage, final BaseListener<DiscountGoods> listener) {
        Map<String, String> map = new HashMap<>();
        // Sent under the key bussId as spelled here; nowPage goes as decimal text, and the
        // presenter uses 1 for the first page.
        map.put("bussId", busId);
        map.put("nowPage", String.valueOf(nowPage));
        APIWrapper.getInstance().queryPageDiscountGoods(map)
                .compose(HttpSubscriber.applySchedulers())
                .subscribe(new HttpSubscriber<>(new HttpSuccessListener<DiscountGoods>() {
                    @Override
                    public void success(DiscountGoods result) {
                        listener.success(result);
                    }
                }, new HttpErrorListener() {
                    @Override
                    public void error(Throwable throwable) {
                        // Only the message is passed on, and it can be null for an exception built
                        // without one.
                        listener.error(throwable.getMessage());
                    }
                }));
    }

    @Override
    public void deleteDiscountGoods(String goodsId, final BaseListener<Boolean> listener) {
        Map<String, String> map = new HashMap<>();
        map.put("goodsId", goodsId);
        APIWrapper.getInstance().deleteGoodsDiscount(map)
                .compose(HttpSubscriber.applySchedulers())
                .subscribe(new HttpSubscriber<>(new HttpSuccessListener<Boolean>() {
                    @Override
                    public void success(Boolean result) {
                            // The Boolean is forwarded unchanged.
                            listener.success(result);
                    }
                }, new HttpErrorListener() {
                    @Override
                    public void error(Throwable throwable) {
                        listener.error(throwable.getMessage());
                    }
                }));
    }

    /**
     * Does nothing, so a request cannot be stopped once sent; the presenter drops out-of-date page
     * answers by their sequence number instead.
     */
    @Override
    public void cancel(int cancelTag) {

    }
}
