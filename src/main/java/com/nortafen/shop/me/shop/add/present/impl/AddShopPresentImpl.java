/*
 * Builds the parameter map for a new goods item from the method arguments and the view's form
 * getters, then sends it with APIWrapper.addGoods. The view's progress bar is shown around the
 * call. The shop id and city come from the login cached on disk when the presenter is made. A
 * success hands the returned goods to startPay; a failure shows the error message.
 */
package com.nortafen.shop.me.shop.add.present.impl;

import android.text.TextUtils;

import com.ixvatro.android.request.HttpErrorListener;
import com.ixvatro.android.request.HttpSubscriber;
import com.ixvatro.android.request.HttpSuccessListener;
import com.nortafen.shop.common.APIWrapper;
import com.nortafen.shop.common.AppDiskCache;
import com.nortafen.shop.login.entity.LoginData;
import com.nortafen.shop.me.shop.add.entity.GoodsDetailsData;
import com.nortafen.shop.me.shop.add.present.AddShopPresent;
import com.nortafen.shop.me.shop.add.view.AddShopView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Adds a goods item of the logged-in shop. The request carries the same fields as the goods
 * update, without an id; the server answers with the new goods, which goes to startPay.
 */
public class AddShopPresentImpl implements AddShopPresent {

    private AddShopView mView;
    /**
     * When no login is cached, this stays an empty LoginData, so the field is never null. bussId
     * and cityId are then taken from its unset fields.
     */
    private LoginData mLoginData = new LoginData();

    public AddShopPresentImpl(AddShopView view) {
        this.mView = view;
        if (AppDiskCache.getLogin() != null) {
            mLoginData = AppDiskCache.getLogin();
        }
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void addGoodsType(String spec, String typeId, String noReasonReturn, List<String> banners, List<String> goodsImgs,
                             String isHomeInstallation, String isFree, String isBespeak, String goodsVideo, String goodsVideoImg,
                             String unit, String headPic) {
        // Every key is put on each call, whatever the arguments are. oldPrice and bagging always
        // go as empty strings, and the name, price, details, activity and darenbi are read from
        // the view at this moment.
        Map<String, String> map = new HashMap<>();
        map.put("bussId", String.valueOf(mLoginData.id));
        map.put("cityId", mLoginData.cityId);
        map.put("name", mView.getName());
        map.put("price", mView.getPrice());
        map.put("oldPrice", "");
        map.put("bagging", "");
        map.put("unit", unit);
        map.put("headPic", headPic);
        // Image names are sent comma-separated, as the goods update does.
        map.put("images", goodsImgs == null ? "" : TextUtils.join(",", goodsImgs));
        // A null list becomes an empty string. For example, banners [a.jpg, b.jpg] are sent as
        // "a.jpg,b.jpg".
        map.put("bannerImages", banners == null ? "" : TextUtils.join(",", banners));
        map.put("typeId", typeId);
        map.put("spec", spec);
        map.put("isFree", isFree);
        map.put("isBespeak", isBespeak);
        map.put("goodsDetails", mView.getEtContent());
        map.put("isHomeInstallation", isHomeInstallation);
        map.put("commercialActivities", mView.getEtActivity());
        map.put("isNoReasonReturn", noReasonReturn);
        map.put("darenbi", mView.getDarenbi());
        map.put("goodsVideo", goodsVideo);
        map.put("goodsVideoImg", goodsVideoImg);
        // The bar is shown before the request and hidden in both callbacks, so it comes down after
        // either a success or a failure.
        mView.showProgressBar();
        // The type argument is given to applySchedulers so the chain stays typed as
        // GoodsDetailsData, which the success listener needs.
        APIWrapper.getInstance()
                .addGoods(map)
                .compose(HttpSubscriber.<GoodsDetailsData>applySchedulers(mView.getCurrentActivity()))
                .subscribe(new HttpSubscriber<>(new HttpSuccessListener<GoodsDetailsData>() {
                    @Override
                    public void success(GoodsDetailsData data) {
                        mView.hideProgressBar();
                        // The presenter keeps nothing from the answer; the new goods item is
                        // passed on to startPay as the server returned it.
                        mView.startPay(data);
                    }
                }, new HttpErrorListener() {
                    @Override
                    public void error(Throwable e) {
                        mView.hideProgressBar();
                        mView.showMsg(e.getMessage());
                    }
                }));
    }
}
