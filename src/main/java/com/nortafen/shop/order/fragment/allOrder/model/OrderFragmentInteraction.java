/*
 * Declares the order screen's server calls. Two paged order queries take a business id, order
 * state, page and date range: one returns date groups and the other a flat list. An order count
 * query by type completes the set, and each call answers through a BaseListener.
 */
package com.nortafen.shop.order.fragment.allOrder.model;

import com.ixvatro.android.common.IBaseInteraction;
import com.nortafen.shop.home.all.entity.HomeAllData;
import com.nortafen.shop.order.fragment.allOrder.entity.OrderCount;
import com.nortafen.shop.order.fragment.allOrder.entity.OrderData;

import java.util.List;

public interface OrderFragmentInteraction extends IBaseInteraction{
    void findBusinessOrderByState(String bussId,String orderState, int nowPage,String startDate,String endDate,BaseListener<List<OrderData>> listener);
    void findBusinessOrderByStateNew(String bussId,String orderState, int nowPage,String startDate,String endDate,BaseListener<List<HomeAllData>> listener);
    void getOrderCount(String bussId,String type,BaseListener<OrderCount> listener);

}
