/*
 * Shows the goods in one food category and lets the user open, add or delete them in a
 * swipe-to-refresh list. The category comes in as a serializable "data" extra. initView needs the
 * views bound first, then sets the title, the refresh listener and mAdapter. onStart and
 * pull-to-refresh both call initData, which fetches the category's goods by id and replaces the
 * adapter's list. Detail and add taps build a GoodsData from the category and start
 * AddFoodsActivity. Deletes go to the server and remove the tapped row only when the reply status
 * is "success".
 */
package com.nortafen.shop.foodbeverages.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvatro.android.request.HttpSubscriber;
import com.ixvatro.android.request.HttpSuccessListener;
import com.nortafen.shop.R;
import com.nortafen.shop.bean.BaseData;
import com.nortafen.shop.bean.FoodsBean;
import com.nortafen.shop.bean.FoodsCategory;
import com.nortafen.shop.common.APIWrapperNew;
import com.nortafen.shop.common.CommonActivity;
import com.nortafen.shop.foodbeverages.adapter.FoodAdapter;
import com.nortafen.shop.me.shop.activity.entity.GoodsData;

import java.util.HashMap;
import java.util.Map;

public class FoodsActivity extends CommonActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.me_shopDetail_rv_list)
    RecyclerView rvList;
    @BindView(R.id.me_shopDetail_refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.me_shopDetail_tv_top)
    TextView meShopDetailTvTop;

    private FoodAdapter mAdapter;
    /**
     * Category taken from the launching intent in initView; its id keys every fetch and every
     * GoodsData, so it must be set before initData or any click handler runs.
     */
    private FoodsCategory foodsCategory;
    private String IntentType;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_foods);
        // Binding has to come before initView, which dereferences rvList, refresh and
        // meShopDetailTvTop straight away.
        ButterKnife.bind(this);
        initView();
    }

    private void initData() {     //获取分类下的商品
        Map<String, String> params = new HashMap<>();
        params.put("goodsTypeId", foodsCategory.id);
        // On success the adapter's whole list is replaced with data.list and the spinner is
        // stopped, ending a pull-to-refresh started through onRefresh.
        APIWrapperNew.getInstance().getGoodsByTypeId(params)
                .compose(HttpSubscriber.applySchedulers(this))
                .subscribe(new HttpSubscriber(new HttpSuccessListener<FoodsBean>() {
                    @Override
                    public void success(FoodsBean data) {
                        hideProgressBar();
                        mAdapter.setDatas(data.list);
                    }
                }));
    }

    private void initView() {
        IntentType = (String) getIntent().getSerializableExtra("IntentType");
        // A launcher such as FoodsManagerActivity.startAty puts the chosen FoodsCategory under
        // "data"; its name becomes the screen title.
        foodsCategory = (FoodsCategory) getIntent().getSerializableExtra("data");
        meShopDetailTvTop.setText(foodsCategory.name);
        refresh.setColorSchemeResources(R.color.main_color);
        refresh.setOnRefreshListener(this);
        mAdapter = new FoodAdapter(this);
        rvList.setAdapter(mAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvList.setLayoutManager(layoutManager);
        mAdapter.setOnItemDetailClickListener(new FoodAdapter.onItemDetailClickListener() {
            @Override
            public void detailOnClick(FoodsBean.Foods item) {
                // Unlike the add button below, this GoodsData also carries the tapped goods' id
                // alongside the category id and videoMoney.
                GoodsData data = new GoodsData();
                data.typeId = foodsCategory.id;
                data.GoodsId = item.id;
                data.videoMoney=foodsCategory.videoMoney;
                startAct(FoodsActivity.this, AddFoodsActivity.class, data);
            }

            @Override
            public void deleteOnClick(FoodsBean.Foods item, int position) {
                Delete(item.id, position);
            }
        });
    }
    private void Delete(String id, int position) {        //删除商品
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        APIWrapperNew.getInstance().deleteGoods(params)
                .compose(HttpSubscriber.applySchedulers())
                .subscribe(new HttpSubscriber(new HttpSuccessListener<BaseData>() {
                    @Override
                    public void success(BaseData data) {
                        // Only a "success" status removes the row, by the position captured at tap
                        // time; any other status shows the server's msg and leaves the list as it
                        // was.
                        if (data.status.equals("success")) {
                            Toast.makeText(FoodsActivity.this, "商品删除成功", Toast.LENGTH_SHORT).show();
                            mAdapter.removeDatas(position);
                        } else {
                            Toast.makeText(FoodsActivity.this, data.msg, Toast.LENGTH_SHORT).show();
                        }
                    }
                }));
    }

    @OnClick(R.id.me_shopDetail_add)
    public void onViewClicked() {
        GoodsData data = new GoodsData();
        data.typeId = foodsCategory.id;
        data.videoMoney=foodsCategory.videoMoney;
        startAct(this, AddFoodsActivity.class, data);
    }

    public void showProgressBar() {
        refresh.setRefreshing(true);
    }

    public void hideProgressBar() {
        refresh.setRefreshing(false);
    }

    public void showMsg(String msg) {
        showMessage(msg);
    }

    @Override
    public void onRefresh() {
        initData();
    }
    @Override
    protected void onStart() {
        super.onStart();
        // initData runs each time the activity becomes visible, so coming back from
        // AddFoodsActivity reloads the goods list.
        initData();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}
