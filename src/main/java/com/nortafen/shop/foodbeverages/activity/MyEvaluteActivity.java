/*
 * Shows FoodsEvalute entries in a RecyclerView inside a SwipeRefreshLayout and opens
 * EvaluteDetailActivity when an entry is tapped. onCreate binds the views first, because initView
 * uses recycle and swip. initView then sets the layout manager, the adapter, the refresh colour
 * and the click listener, and initData runs last.
 */
package com.nortafen.shop.foodbeverages.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nortafen.shop.R;
import com.nortafen.shop.common.CommonActivity;
import com.nortafen.shop.foodbeverages.adapter.FoodsEvaluteAdapter;
import com.nortafen.shop.foodbeverages.model.FoodsEvalute;

public class MyEvaluteActivity extends CommonActivity {

    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.swip)
    SwipeRefreshLayout swip;

    private FoodsEvaluteAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_evalute);
        ButterKnife.bind(this);
        initView();
        initData();

    }

    private void initView() {
        // 控件属性设置
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recycle.setLayoutManager(manager);

        adapter = new FoodsEvaluteAdapter(this);
        recycle.setAdapter(adapter);

        // Colours the refresh indicator with main_color.
        swip.setColorSchemeResources(R.color.main_color);

        adapter.setOnClickListener(new FoodsEvaluteAdapter.onClickListener() {
            @Override
            public void onClick(int position, FoodsEvalute evalute) {
                // The detail screen is opened by class alone, so the tapped position and evalute
                // are not passed on.
                startAct(MyEvaluteActivity.this, EvaluteDetailActivity.class);
            }
        });
    }

    private void initData() {

    }


}
