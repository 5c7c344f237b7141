package com.nortafen.shop.home.orderDetail.present;

import android.support.v7.widget.RecyclerView;

import com.ixvatro.android.common.IBasePresent;
import com.ixvatro.android.widget.BCScrollGridView;

/**
 * Presenter of the order detail screen: onStart loads the order, the other methods run the
 * buttons of the screen.
 */
public interface OrderDetailPresent extends IBasePresent {

    void attachRecyclerView(RecyclerView recyclerView);

    void attachGridView(BCScrollGridView gridView);

    void tellSend();

    void userPhone();

    void businessRefuseTaking();

    void refuseBackGoodsOrder();

    void refuseBarterGoodsOrder();

    void agreeRefuseBack();

    void businessTaking();

    void agreeBackGoodsOrder();

    void agreeBarterGoodsOrder();

    void agreeBack();

    void deliveredOrder();

    void sureRetunGoods();

    void updateWuLiuNo();
}
