/*
 * Contract an order-list screen implements so a presenter can read the order id and kind, reach
 * the host Activity, and receive item button clicks by list position or order number.
 */
package com.nortafen.shop.order.orderKid.view;

import android.app.Activity;

import com.ixvatro.android.common.IBaseView;

public interface OrderKidView extends IBaseView {
    String getOrderId();

    String getOrderKid();

    Activity getCurrentActivity();

    void itemOrderFragmentBtnMore(int posion);
    void itemOrderFragmentBtnMore(String  orderNumber);
    void itemOrderFragmentBtnComment(int posion);
    void itemOrderFragmentBtnComment(String  orderNumber);

    void itemOrderFragmentBtn( int positon);
    void itemAll(int type);
}
