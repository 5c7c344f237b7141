/*
 * Lists the business's takeout categories. onCreate reads the cached login and sets up the list,
 * adapter item clicks and pull-to-refresh. Data is fetched in onStart rather than onCreate, so the
 * list reloads whenever the screen becomes visible again, such as after returning from adding
 * food. Each successful fetch replaces the adapter's data and switches between the list and the
 * no-data view. Tapping a category opens TakeOutDetailActivity with its id, and the add button
 * opens AddTakeOutActivity.
 */
package com.nortafen.shop.foodbeverages.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvatro.android.request.HttpSubscriber;
import com.ixvatro.android.request.HttpSuccessListener;
import com.nortafen.shop.R;
import com.nortafen.shop.bean.TakeOutCategory;
import com.nortafen.shop.common.APIWrapperNew;
import com.nortafen.shop.common.AppDiskCache;
import com.nortafen.shop.common.CommonActivity;
import com.nortafen.shop.foodbeverages.adapter.TakeOutCategoryAdapter;
import com.nortafen.shop.login.entity.LoginData;

import java.util.HashMap;
import java.util.Map;

public class TakeOutActivity extends CommonActivity {

    private LoginData loginData;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_take_out);
        // Binding must come before initView, which uses recycle and swip.
        ButterKnife.bind(this);
        if (AppDiskCache.getLogin() != null) {
            loginData = AppDiskCache.getLogin();
        }
        initView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        initData();
    }

    private void initData() {
        if (loginData != null) {
            Map<String, String> params = new HashMap<>();
            params.put("bussId", loginData.id + "");
            APIWrapperNew.getInstance().getTypeList(params)
                    .compose(HttpSubscriber.<TakeOutCategory>applySchedulers(TakeOutActivity.this))
                    .subscribe(new HttpSubscriber<TakeOutCategory>(new HttpSuccessListener<TakeOutCategory>() {
                        @Override
                        public void success(TakeOutCategory result) {
                            // Stops the refresh indicator whether the fetch came from onStart or
                            // from a pull gesture.
                            swip.setRefreshing(false);
                            adapter.setDatas(result.typeList);
                            // The count is read after setDatas. When it is zero, the swipe
                            // container and the list inside it are hidden and llNodata is shown,
                            // so pull-to-refresh is out of reach until the next onStart fetch.
                            if (adapter.getItemCount() == 0) {
                                llNodata.setVisibility(View.VISIBLE);
                                swip.setVisibility(View.GONE);
                            } else {
                                llNodata.setVisibility(View.GONE);
                                swip.setVisibility(View.VISIBLE);
                            }
                        }
                    }));
        }
    }

    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    private TakeOutCategoryAdapter adapter;
    @BindView(R.id.swip)
    SwipeRefreshLayout swip;

    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recycle.setLayoutManager(linearLayoutManager);
        adapter = new TakeOutCategoryAdapter(this);
        recycle.setAdapter(adapter);
        adapter.setOnItemClickListener(new TakeOutCategoryAdapter.onItemClickListener() {
            @Override
            public void OnClick(String id, int pos) {
                // The category id goes as intent data; TakeOutDetailActivity reads it back as a
                // String into goodsTypeId.
                startAct(TakeOutActivity.this, TakeOutDetailActivity.class, id);
            }
        });
        swip.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull re-runs the same whole-list fetch, since this screen has no paging.
                initData();
            }
        });
    }

    @OnClick(R.id.add_foods)
    public void onViewClicked() {
        startAct(TakeOutActivity.this, AddTakeOutActivity.class);
    }
}
