/*
 * Declares what an order-list screen must offer to the code driving it: toggling the empty-list
 * hint, opening detail or photo screens, and returning the start time, end time and type values it
 * holds.
 */
package com.nortafen.shop.order.fragment.allOrder.view;

import android.app.Activity;

import com.ixvatro.android.common.IBaseView;
import com.nortafen.shop.home.all.entity.HomeAllData;
import com.nortafen.shop.order.fragment.allOrder.entity.OrderCount;

public interface OrderView extends IBaseView {

    /**
     * 全部订单列表提示控制
     */
    void setNodataVisible(int visibility);

    /**
     * 获取Activity对象
     */
    Activity getCurrentActivity();

    /**
     * 跳转到详情界面
     */
    void startToDetailActivity(HomeAllData data);

    /**
     * 跳转到预览界面
     */
    void startToPhotoActivity(String imgUrl);

    /**
     * 获取开始时间
     */
    String getStartTime();

    /**
     * 获取结束时间
     */
    String getEndTime();

    /**
     * 获取类型
     */
    String getType();


    /**
     * Receives an OrderCount; the implementing screen decides how it is shown or kept.
     */
    void setOrderCount(OrderCount orderCounts);
}
