/*
 * Lists the goods categories of the logged-in business and opens FoodsActivity for the tapped one.
 * It forwards the category id under "Data" and passes on the discount this screen received.
 * onCreate loads the cached login, initView sets up the adapter and its click handler, and
 * getMeShopLv then fetches the categories into the adapter. Without a login no request is made and
 * the list stays empty.
 */
package com.nortafen.shop.foodbeverages.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvatro.android.request.HttpSubscriber;
import com.ixvatro.android.request.HttpSuccessListener;
import com.nortafen.shop.R;
import com.nortafen.shop.bean.FoodsCategory;
import com.nortafen.shop.common.APIWrapperNew;
import com.nortafen.shop.common.AppDiskCache;
import com.nortafen.shop.common.CommonActivity;
import com.nortafen.shop.foodbeverages.adapter.CateGoryAdapter;
import com.nortafen.shop.login.entity.LoginData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FoodsCategoryActivity extends CommonActivity {

    @BindView(R.id.me_shop_lv_rv)
    RecyclerView meShopLvRv;
    private CateGoryAdapter mAdapter;
    /**
     * Received as this screen's intent data and only passed on to FoodsActivity.
     */
    private String discount;
    private LoginData mLoginData;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_category);
        ButterKnife.bind(this);
        if (AppDiskCache.getLogin() != null) {
            mLoginData = AppDiskCache.getLogin();

        }
        initView();
        getMeShopLv();
    }


    private void initView() {
        // Must run before any tap, since the click handler reads discount.
        discount = (String) getIntentData();
        mAdapter = new CateGoryAdapter(this);
        meShopLvRv.setAdapter(mAdapter);
        mAdapter.setOnClickListener(new CateGoryAdapter.onClickListener() {
            @Override
            public void onClick(FoodsCategory data, int position) {
                Intent intent = new Intent(FoodsCategoryActivity.this, FoodsActivity.class);
                intent.putExtra("Data", data.id);
                // The key "discount" matches the one FoodsActivity reads with getStringExtra.
                intent.putExtra("discount", discount);
                startActivity(intent);
            }
        });
    }

    public void getMeShopLv() {
        // The request needs the business id, so without a login it returns early.
        if(mLoginData==null){
            return;
        }
        Map<String, String> map=new HashMap<>();
        map.put("bussId", mLoginData.id + "");
        APIWrapperNew.getInstance()
                .findGoodsTypeByBussId(map)
                .compose(HttpSubscriber.applySchedulers(this))
                .subscribe(new HttpSubscriber(new HttpSuccessListener<List<FoodsCategory>>() {
                    @Override
                    public void success(List<FoodsCategory> datas) {
                        // A null or empty response leaves the adapter's current contents
                        // unchanged.
                        if (datas != null) {
                            if (datas.size() > 0) {
                                mAdapter.setDatas(datas);
                            }
                        }
                    }
                }));
    }

}
