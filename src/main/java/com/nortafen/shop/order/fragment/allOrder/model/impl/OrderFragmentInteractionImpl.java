/*
 * Sends the order list and order count requests through APIWrapper and hands the results back
 * through IBaseInteraction.BaseListener. Each call packs its arguments into a string map, applies
 * HttpSubscriber's schedulers and subscribes with handlers that pass the decoded result, or the
 * error's message, to the caller's listener. The two list queries take the same parameters and
 * differ only in endpoint and result shape: date groups of OrderData versus a flat list of
 * HomeAllData.
 */
package com.nortafen.shop.order.fragment.allOrder.model.impl;

import com.ixvatro.android.common.IBaseInteraction;
import com.ixvatro.android.request.HttpErrorListener;
import com.ixvatro.android.request.HttpSubscriber;
import com.ixvatro.android.request.HttpSuccessListener;
import com.nortafen.shop.common.APIWrapper;
import com.nortafen.shop.home.all.entity.HomeAllData;
import com.nortafen.shop.order.fragment.allOrder.entity.OrderCount;
import com.nortafen.shop.order.fragment.allOrder.entity.OrderData;
import com.nortafen.shop.order.fragment.allOrder.model.OrderFragmentInteraction;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderFragmentInteractionImpl implements OrderFragmentInteraction {
    @Override
    public void cancel(int taskId) {
    }

    /**
     * 根据状态查询订单
     *
     * @param bussId
     * @param orderState 订单状态
     * @param nowPage    查询页
     * @param listener   回调
     */
    @Override
    public void findBusinessOrderByState(String bussId, String orderState, int nowPage, String startDate, String endDate, final IBaseInteraction.BaseListener<List<OrderData>> listener) {
        // nowPage is sent as its decimal text, so 2 becomes "2"; the start and end dates are
        // passed on exactly as given.
        Map<String, String> map = new HashMap<>();
        map.put("bussId", bussId);
        map.put("orderState", orderState);
        map.put("nowPage",String.valueOf(nowPage));
        map.put("endDate",endDate);
        map.put("startDate",startDate);
        APIWrapper.getInstance().findBusinessOrderByState(map)
                .compose(HttpSubscriber.applySchedulers())
                .subscribe(new HttpSubscriber<List<OrderData>>(new HttpSuccessListener<List<OrderData>>() {
                    @Override
                    public void success(List<OrderData> datas) {
                        // The list reaches the caller as received, with no copying or filtering
                        // here.
                        listener.success(datas);
                    }
                }, new HttpErrorListener() {
                    @Override
                    public void error(Throwable throwable) {
                        // Only the throwable's message reaches the caller, and
                        // Throwable.getMessage can return null.
                        listener.error(throwable.getMessage());
                    }
                }));
    }

    @Override
    public void findBusinessOrderByStateNew(String bussId, String orderState, int nowPage, String startDate, String endDate, final IBaseInteraction.BaseListener<List<HomeAllData>> listener) {
        Map<String, String> map = new HashMap<>();
        map.put("bussId", bussId);
        map.put("orderState", orderState);
        map.put("nowPage",String.valueOf(nowPage));
        map.put("endDate",endDate);
        map.put("startDate",startDate);
        // The presenter uses this endpoint for its flat, paged list.
        APIWrapper.getInstance().findBusinessOrderByStateNew(map)
                .compose(HttpSubscriber.applySchedulers())
                .subscribe(new HttpSubscriber<List<HomeAllData>>(new HttpSuccessListener<List<HomeAllData>>() {
                    @Override
                    public void success(List<HomeAllData> datas) {
                        listener.success(datas);
                    }
                }, new HttpErrorListener() {
                    @Override
                    public void error(Throwable throwable) {
                        listener.error(throwable.getMessage());
                    }
                }));
    }

    @Override
    public void getOrderCount(String bussId, String type, final IBaseInteraction.BaseListener<OrderCount> listener) {
        // Requests counts filtered by type. Only a success handler is given to HttpSubscriber, so
        // this method never calls listener.error itself.
        Map<String, String> map = new HashMap<>();
        map.put("bussId", bussId);
        map.put("type", type);
        APIWrapper.getInstance().findOrderCountByType(map)
                .compose(HttpSubscriber.applySchedulers())
                .subscribe(new HttpSubscriber<OrderCount>(new HttpSuccessListener<OrderCount>() {
                    @Override
                    public void success(OrderCount data) {
                        listener.success(data);
                    }
                }));
    }
}
