package com.nortafen.shop.order.orderKid.present;

import android.support.v7.widget.RecyclerView;

import com.ixvatro.android.common.IBasePresent;

/**
 * Presenter of one sub-order: its state history and the actions its current state allows.
 */
public interface OrderKidPresent extends IBasePresent {

    void attachRecyclerView(RecyclerView recyclerView);

    //拒单
    void businessRefuseTaking();

    //拒绝退货
    void refuseBackGoodsOrder();

    //拒绝退款
    void agreeRefuseBack();

    //接单
    void businessTaking();

    //同意退货
    void agreeBackGoodsOrder();

    //同意退款
    void agreeBack();

    //确认退货
    void sureRetunGoods();
}
