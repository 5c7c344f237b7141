/*
 * Declares the display contract for an order detail screen: an implementer supplies the order id
 * and the express name and number as inputs, and accepts text values, int visibility or state
 * values, map markers and requests to open other screens. It also hands over its current Activity
 * and inherits the IBaseView members. Callers drive the screen only through these methods, so each
 * setter updates its own part of the display.
 */
package com.nortafen.shop.home.orderDetail.view;

import android.app.Activity;

import com.ixvatro.android.common.IBaseView;
import com.nortafen.shop.home.orderDetail.entity.OrderDetailData;

import java.util.List;

public interface OrderDetailView extends IBaseView {

    Activity getCurrentActivity();

    String getOrderId();

    String getExpressName();

    String getExpressNo();

    void setData(OrderDetailData data);

    void setReasonRefund(String s, OrderDetailData data);

    void setState(String state);

    void setTime(String s);

    void setOrderNumber(String orderId);

    void setUserName(String name, String name1);

    void setUserPhone(String contact);

    void setUserImg(String headPic);

    void setUserAddress(String address);

    void setUrge(int time);

    void setBotV(int state);

    void setMapBottom(int visibility);

    void setMap(int visibility);

    /**
     * Takes two latitude and longitude pairs, the first pair before the second, followed by four
     * strings; every argument is matched by position only.
     */
    void addMark(double latitude_, double longitude_, double latitude__, double longitude__
            , String s, String s1, String s2, String s3);

    /**
     * Uses boxed Double coordinates, unlike addMark, so a caller may pass null here.
     */
    void addMark2(Double latitude, Double longitude, String s, String s1);

    void setSendName(String contact);

    void setSendImg(String headPic);

    void setBizName(String bizName);

    void setBtn1V(int state1);

    void setBtn1(String s);

    void setBtn2V(int state1);

    void setBtn2(String s);

    void setBtn3V(int state1);

    void setBtn3(String s);

    void setRefuseV(int visibility);

    void setRefuse(String s);

    void setRefuse1(String reason);

    void setSendRv(int visibility);

    void setOrderPrice(String priceTotal);

    void setActivityMoney(String activityMoney);

    void setRemarkV(int visibility);

    void setRemark(String remark);

    void setExpress(int visibility);

    void setExpressInfo(String expressNo);

    void startAty(OrderDetailData.OrderDetails bean);

    void setContent(String content);

    void startPhoto(List<String> result, int position);

    void setInvoiceHead(String invoiceHeader);

    void setInvoiceHeadV(int visibility);

    void setInvoiceNumber(String invoiceNumber);

    void setInvoiceNumberV(int visibility);

    void startBackAty(String orderId, String s);
}
