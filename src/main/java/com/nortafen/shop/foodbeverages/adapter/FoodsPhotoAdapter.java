package com.nortafen.shop.foodbeverages.adapter;

import android.content.Context;

import com.nortafen.shop.home.shop.shopDetail.adapter.GoodsDetailPhotoAdapter;

import java.util.Arrays;

/**
 * The shop-photo strip of a group-buy offer: the goods photo strip, fed from an array of paths.
 * The photos are shown only, so a tap does nothing.
 */
public class FoodsPhotoAdapter extends GoodsDetailPhotoAdapter {

    public FoodsPhotoAdapter(Context context) {
        super(context);
        setOnItemDetailClickListener(new onItemDetailClickListener() {
            @Override
            public void detailOnClick(int p) {
            }
        });
    }

    public void setDatas(String[] photos) {
        setData(Arrays.asList(photos));
    }
}
