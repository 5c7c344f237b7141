/*
 * Each operation packs its request fields into a new string map and picks the shop or restaurant
 * request by reading the cached login at call time. It then hands the resulting Observable to send
 * or sendFood, which subscribe to it with the activity's schedulers. No fields are kept between
 * calls, so one instance can serve any order.
 */
package com.nortafen.shop.home.orderDetail.model.impl;

import android.app.Activity;

import com.ixvatro.android.request.HttpErrorListener;
import com.ixvatro.android.request.HttpSubscriber;
import com.ixvatro.android.request.HttpSuccessListener;
import com.nortafen.shop.bean.BaseData;
import com.nortafen.shop.common.APIWrapper;
import com.nortafen.shop.common.APIWrapperNew;
import com.nortafen.shop.common.AppDiskCache;
import com.nortafen.shop.home.orderDetail.entity.OrderDetailData;
import com.nortafen.shop.home.orderDetail.model.OrderDetailInteraction;
import com.nortafen.shop.login.entity.LoginData;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

/**
 * Sends the order operations to the backend of the logged-in account: APIWrapper for a shop,
 * APIWrapperNew for a restaurant (loginType 1) where the restaurant backend has the operation.
 * A reply goes to listener.success, a failed request to listener.error with its message; a
 * restaurant's status envelope becomes true, or the error with its msg.
 */
public class OrderDetailInteractionImpl implements OrderDetailInteraction {

    @Override
    public void cancel(int tag) {

    }

    @Override
    public void getOrderDetailsByOrderNumber(String orderNumber, Activity activity, BaseListener<OrderDetailData> listener) {
        Map<String, String> map = new HashMap<>();
        map.put("orderNumber", orderNumber);
        // Both backends return the order through send, so the restaurant reply reaches the
        // listener as parsed OrderDetailData, without the status check of sendFood.
        send(isFood() ? APIWrapperNew.getInstance().getOrderDetailsByOrderNumber(map)
                : APIWrapper.getInstance().getOrderDetailsByOrderNumber(map), activity, listener);
    }

    @Override
    public void refuseBackGoodsOrder(String orderId, String orderDetailId, String reason, Activity activity, BaseListener<Boolean> listener) {
        Map<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        map.put("orderDetailId", orderDetailId);
        map.put("reason", reason);
        // Only the shop backend is used here, whatever the login type; the same holds for every
        // call that does not test isFood.
        send(APIWrapper.getInstance().refuseBackGoodsOrder(map), activity, listener);
    }

    @Override
    public void refuseBarterGoodsOrder(String orderId, String orderDetailId, Activity activity, BaseListener<Boolean> listener) {
        send(APIWrapper.getInstance().refuseBarterGoodsOrder(detailMap(orderId, orderDetailId)), activity, listener);
    }

    @Override
    public void agreeBackGoodsOrder(String orderId, String orderDetailId, Activity activity, BaseListener<Boolean> listener) {
        send(APIWrapper.getInstance().agreeBackGoodsOrder(detailMap(orderId, orderDetailId)), activity, listener);
    }

    @Override
    public void agreeBarterGoodsOrder(String orderId, String orderDetailId, Activity activity, BaseListener<Boolean> listener) {
        send(APIWrapper.getInstance().agreeBarterGoodsOrder(detailMap(orderId, orderDetailId)), activity, listener);
    }

    @Override
    public void businessRefuseTaking(String orderNumber, String reason, String bussId, Activity activity, BaseListener<Boolean> listener) {
        Map<String, String> map = orderMap(orderNumber, bussId);
        // The reason is added after orderMap, so either backend gets orderNumber, bussId and
        // reason in one map.
        map.put("reason", reason);
        if (isFood()) {
            // The restaurant reply is a status envelope, so sendFood turns it into true or an
            // error before the listener sees it.
            sendFood(APIWrapperNew.getInstance().businessRefuseTaking(map), activity, listener);
        } else {
            send(APIWrapper.getInstance().businessRefuseTaking(map), activity, listener);
        }
    }

    @Override
    public void agreeRefuseBack(String orderNumber, String reason, String bussId, Activity activity, BaseListener<Boolean> listener) {
        Map<String, String> map = orderMap(orderNumber, bussId);
        map.put("reason", reason);
        send(APIWrapper.getInstance().agreeRefuseBack(map), activity, listener);
    }

    @Override
    public void businessTaking(String orderNumber, String bussId, Activity activity, BaseListener<Boolean> listener) {
        if (isFood()) {
            sendFood(APIWrapperNew.getInstance().businessTaking(orderMap(orderNumber, bussId)), activity, listener);
        } else {
            send(APIWrapper.getInstance().businessTaking(orderMap(orderNumber, bussId)), activity, listener);
        }
    }

    @Override
    public void agreeBack(String orderNumber, String bussId, Activity activity, BaseListener<Boolean> listener) {
        if (isFood()) {
            sendFood(APIWrapperNew.getInstance().agreeBack(orderMap(orderNumber, bussId)), activity, listener);
        } else {
            send(APIWrapper.getInstance().agreeBack(orderMap(orderNumber, bussId)), activity, listener);
        }
    }

    @Override
    public void agreeBack2(String orderNumber, String bussId, Activity activity, BaseListener<Boolean> listener) {
        // Unlike agreeBack, both branches go through send, so the restaurant reply is given to the
        // listener as it arrives, with no status check.
        send(isFood() ? APIWrapperNew.getInstance().agreeBack2(orderMap(orderNumber, bussId))
                : APIWrapper.getInstance().agreeBack2(orderMap(orderNumber, bussId)), activity, listener);
    }

    @Override
    public void sureRetunGoods(String orderId, Activity activity, BaseListener<Boolean> listener) {
        // Keyed by orderId alone, unlike the per-line return calls that also send orderDetailId.
        Map<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        send(APIWrapper.getInstance().sureRetunGoods(map), activity, listener);
    }

    @Override
    public void deliveredOrder(String orderNumber, Activity activity, BaseListener<Boolean> listener) {
        Map<String, String> map = new HashMap<>();
        map.put("orderNumber", orderNumber);
        send(APIWrapper.getInstance().deliveredOrder(map), activity, listener);
    }

    /**
     * Read from the disk cache on each call, so a new login switches backends without rebuilding
     * this object; with no cached login the shop backend is used.
     */
    private static boolean isFood() {
        LoginData login = AppDiskCache.getLogin();
        return login != null && login.loginType == 1;
    }

    /**
     * Shared field pair of the whole-order calls; each call returns a new mutable map, so callers
     * can add reason to it.
     */
    private Map<String, String> orderMap(String orderNumber, String bussId) {
        Map<String, String> map = new HashMap<>();
        map.put("orderNumber", orderNumber);
        map.put("bussId", bussId);
        return map;
    }

    /**
     * Field pair of the calls that act on one goods line of an order.
     */
    private Map<String, String> detailMap(String orderId, String orderDetailId) {
        Map<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        map.put("orderDetailId", orderDetailId);
        return map;
    }

    private <T> void send(Observable<T> request, Activity activity, final BaseListener<T> listener) {
        // Nothing is sent until subscribe runs; HttpSubscriber then routes a reply to the first
        // listener and a failure to the second.
        request.compose(HttpSubscriber.<T>applySchedulers(activity))
                .subscribe(new HttpSubscriber<T>(new HttpSuccessListener<T>() {
                    @Override
                    public void success(T data) {
                        listener.success(data);
                    }
                }, new HttpErrorListener() {
                    @Override
                    public void error(Throwable e) {
                        // Only the message text reaches the listener, and it can be null when the
                        // throwable carries none.
                        listener.error(e.getMessage());
                    }
                }));
    }

    /**
     * For restaurant calls that answer with a BaseData envelope instead of a result value: the
     * listener gets true or an error string, never the envelope.
     */
    private void sendFood(Observable<BaseData> request, Activity activity, final BaseListener<Boolean> listener) {
        request.compose(HttpSubscriber.<BaseData>applySchedulers(activity))
                .subscribe(new HttpSubscriber<BaseData>(new HttpSuccessListener<BaseData>() {
                    @Override
                    public void success(BaseData data) {
                        // Any status other than the exact string success, null included, counts as
                        // a refusal and passes the backend's msg on as the error. For example,
                        // status fail with some msg text ends in listener.error with that text.
                        if ("success".equals(data.status)) {
                            listener.success(true);
                        } else {
                            listener.error(data.msg);
                        }
                    }
                }, new HttpErrorListener() {
                    @Override
                    public void error(Throwable e) {
                        // Transport failures end the same way as in send, so the listener cannot
                        // tell a network error from a refused status.
                        listener.error(e.getMessage());
                    }
                }));
    }
}
