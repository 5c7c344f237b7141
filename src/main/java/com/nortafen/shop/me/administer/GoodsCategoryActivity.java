/*
 * Lists the business's goods types. A tap opens GoodsActivity for that type and passes along the
 * discount value this screen was started with. The login is read in onCreate and the types are
 * fetched once. Without a stored login, no request is made and the list stays empty.
 */
package com.nortafen.shop.me.administer;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvatro.android.request.HttpSubscriber;
import com.ixvatro.android.request.HttpSuccessListener;
import com.nortafen.shop.R;
import com.nortafen.shop.common.APIWrapper;
import com.nortafen.shop.common.AppDiskCache;
import com.nortafen.shop.common.CommonActivity;
import com.nortafen.shop.login.entity.LoginData;
import com.nortafen.shop.me.shop.lv.entity.MeShopLvData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsCategoryActivity extends CommonActivity {

    @BindView(R.id.me_shop_lv_rv)
    RecyclerView meShopLvRv;

    private GoodsCategoryAdapter mAdapter;
    private LoginData mLoginData;
    private String discount;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_category);
        ButterKnife.bind(this);
        if (AppDiskCache.getLogin() != null) {
            mLoginData = AppDiskCache.getLogin();
        }
        // initView comes first so the adapter and its tap listener exist before the response
        // arrives.
        initView();
        getMeShopLv();
    }

    private void initView(){
        // Cast to String and forwarded unchanged under the discount extra, which GoodsActivity
        // reads with getStringExtra.
        discount = (String) getIntentData();
        mAdapter = new GoodsCategoryAdapter(this);
        meShopLvRv.setAdapter(mAdapter);
        mAdapter.setOnClickListener(new GoodsCategoryAdapter.onClickListener() {
            @Override
            public void onClick(MeShopLvData data, int i) {
                Intent intent = new Intent(GoodsCategoryActivity.this,GoodsActivity.class);
                intent.putExtra("Data",data.id);
                intent.putExtra("discount",discount);
                startActivity(intent);
            }
        });
    }

    public void getMeShopLv() {
        if (mLoginData == null) {
            return;
        }
        Map<String,String> map = new HashMap<>();
        map.put("bussId",mLoginData.id+"");
        APIWrapper.getInstance()
                .findGoodsTypeByBussinessId(map)
                .compose(HttpSubscriber.applySchedulers())
                .subscribe(new HttpSubscriber(new HttpSuccessListener<List<MeShopLvData>>() {
                    @Override
                    public void success(List<MeShopLvData> response) {
                        // The response replaces the whole list. A null response shows as empty,
                        // because getItemCount treats null as zero.
                        mAdapter.setDatas(response);
                    }
                }));
    }

}
