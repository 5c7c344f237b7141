/*
 * Shows a business's goods categories in one list and the paged goods of the selected category in
 * a second list. The user ticks goods and publishes their ids as take-away goods. onCreate reads
 * the cached login and wires both lists; initData then fetches the categories, selects the first
 * one and asks getGoodsList for page 1. Category clicks, scrolling and the publish button all
 * share selectTypeId, nowPage, pageCount and selectedGoods. With no cached login, nothing is
 * fetched.
 */
package com.nortafen.shop.foodbeverages.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvatro.android.request.HttpSubscriber;
import com.ixvatro.android.request.HttpSuccessListener;
import com.ixvatro.android.widget.recycleView.RecyclerViewUtils;
import com.google.gson.Gson;
import com.nortafen.shop.R;
import com.nortafen.shop.bean.BaseData;
import com.nortafen.shop.bean.FoodsBean;
import com.nortafen.shop.bean.FoodsCategory;
import com.nortafen.shop.common.APIWrapperNew;
import com.nortafen.shop.common.AppDiskCache;
import com.nortafen.shop.common.CommonActivity;
import com.nortafen.shop.foodbeverages.adapter.CateGoryAdapter;
import com.nortafen.shop.foodbeverages.adapter.FoodsAdapter;
import com.nortafen.shop.login.entity.LoginData;
import com.nortafen.shop.me.shop.activity.entity.GoodsData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddTakeOutActivity extends CommonActivity {
    @BindView(R.id.category_recycle)
    RecyclerView categoryRecycle;
    @BindView(R.id.goods_recycler)
    RecyclerView goodsRecycler;

    private CateGoryAdapter adapter;
    /**
     * nowPage is the last page requested, and pageCount is the total reported by the latest
     * response. Starting both at 1 means scrolling loads nothing more until a response sets
     * pageCount.
     */
    private int nowPage = 1;
    private int pageCount = 1;
    private LoginData loginData;
    /**
     * This stays null until the category request returns a non-empty list.
     */
    private String selectTypeId;
    private String videoMoney;
    private FoodsAdapter foodsAdapter;
    /**
     * The goods ticked so far, across categories. A category switch does not clear this list, so
     * picks from several categories are published together.
     */
    private List<FoodsBean.Foods> selectedGoods = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_take_out);
        ButterKnife.bind(this);
        // The login comes from the disk cache. If it is absent, loginData stays null and initData
        // sends no request.
        if (AppDiskCache.getLogin() != null) {
            loginData = AppDiskCache.getLogin();
        }
        initView();
        initData();
    }

    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);

        categoryRecycle.setLayoutManager(linearLayoutManager);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        goodsRecycler.setLayoutManager(layoutManager);
        adapter = new CateGoryAdapter(this);
        categoryRecycle.setAdapter(adapter);
        foodsAdapter = new FoodsAdapter(this);

        goodsRecycler.setAdapter(foodsAdapter);
        adapter.setOnClickListener(new CateGoryAdapter.onClickListener() {
            @Override
            public void onClick(FoodsCategory data, int position) {
                // Clicking the category that is already selected does nothing. Any other category
                // resets paging to page 1, moves the highlight and reloads the goods list.
                if (!selectTypeId.equals(data.id)) {
                    selectTypeId = data.id;
                    videoMoney = data.videoMoney;
                    nowPage = 1;
                    pageCount = 1;
                    adapter.setSelectData(position);
                    getGoodsList();
                }
            }
        });

        foodsAdapter.setOnClickListener(new FoodsAdapter.onClickListener() {
            @Override
            public void onClick(FoodsBean.Foods data, int position) {
                // A tap on a goods row opens AddFoodsActivity with a GoodsData carrying the
                // current category, the goods id and that category's videoMoney.
                GoodsData data1 = new GoodsData();
                data1.typeId = selectTypeId;
                data1.GoodsId = data.id;
                data1.videoMoney = videoMoney;
                startAct(AddTakeOutActivity.this, AddFoodsActivity.class, data1);
            }

            @Override
            public void addGoods(FoodsBean.Foods foods) {
                // contains depends on how FoodsBean.Foods defines equality to skip duplicates. A
                // newly added item is stamped with the category that is selected at the time it is
                // ticked.
                if (!selectedGoods.contains(foods)) {
                    foods.typeId = selectTypeId;
                    foods.id = foods.id;
                    selectedGoods.add(foods);
                }
            }

            @Override
            public void removeGoods(FoodsBean.Foods foods) {
                // Unticking removes the item only if it is in the list, so removing something that
                // was never added is ignored.
                if (selectedGoods.contains(foods)) {
                    selectedGoods.remove(foods);
                }
            }
        });
        goodsRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Reaching the bottom loads the next page only while pages remain. Example: with
                // pageCount 3 and nowPage 1, two scrolls to the bottom fetch pages 2 and 3, then
                // loading stops. nowPage rises before the request, so further onScrolled calls at
                // the bottom do not ask for the same page again.
                if (RecyclerViewUtils.isScrollBottom(recyclerView)) {
                    if (nowPage < pageCount) {
                        nowPage++;
                        getGoodsList();
                    }
                }
            }
        });
    }

    private void initData() {
        if (loginData != null) {
            Map<String, String> map = new HashMap<>();
            map.put("bussId", loginData.id + "");
            APIWrapperNew.getInstance().findGoodsTypeByBussId(map)
                    .compose(HttpSubscriber.applySchedulers(this))
                    .subscribe(new HttpSubscriber<>(new HttpSuccessListener<List<FoodsCategory>>() {
                        @Override
                        public void success(List<FoodsCategory> data) {
                            // A null or empty reply leaves both lists empty and selectTypeId null.
                            if (data != null && data.size() > 0) {
                                adapter.setDatas(data);
                                selectTypeId = data.get(0).id;
                                videoMoney = data.get(0).videoMoney;
                                getGoodsList();
                            }
                        }
                    }));
        }
    }

    private void getGoodsList() {
        // The category and page are captured at request time so that the response can be checked
        // against the current state.
        final String requestTypeId = selectTypeId;
        final int requestPage = nowPage;
        Map<String, String> map = new HashMap<>();
        map.put("goodsTypeId", selectTypeId);
        map.put("isTakeAwayGoods", "0");
        map.put("nowPage", nowPage + "");
        APIWrapperNew.getInstance().getGoodsByTypeId(map)
                .compose(HttpSubscriber.applySchedulers(this))
                .subscribe(new HttpSubscriber<>(new HttpSuccessListener<FoodsBean>() {
                    @Override
                    public void success(FoodsBean data) {
                        // A reply for a category the user has since left is discarded. This stops
                        // stale goods from replacing the new category's list.
                        if (!requestTypeId.equals(selectTypeId)) {
                            return;
                        }
                        // Page 1 replaces the adapter contents and later pages append. pageCount
                        // is refreshed from each reply.
                        if (requestPage == 1) {
                            foodsAdapter.setDatas(data.list);
                        } else {
                            foodsAdapter.addDatas(data.list);
                        }
                        pageCount = data.pages;
                    }
                }));
    }


    @OnClick(R.id.publish)
    public void onViewClicked() {
        Gson gson = new Gson();

        Log.e("TAG", "onViewClicked: =========" + selectedGoods.toString());
        if (selectedGoods == null || selectedGoods.size() == 0) {
            showMessage("请选择外卖商品");
            return;
        }
        if (loginData == null) {
            return;
        }
        String str = "";//拼接选中的外卖商品
        // The ids are joined with commas and no trailing separator. For example, ids 5, 8 and 9
        // give "5,8,9".
        for (int i = 0; i < selectedGoods.size(); i++) {
            if (i != selectedGoods.size() - 1) {
                str += selectedGoods.get(i).id + ",";
            } else {
                str += selectedGoods.get(i).id;
            }
        }

        Map<String, String> map = new HashMap<>();
        map.put("goodsIds", str);//商品ids
        map.put("bussId", loginData.id + "");
        APIWrapperNew.getInstance().addTakeAway(map)
                .compose(HttpSubscriber.applySchedulers(this))
                .subscribe(new HttpSubscriber<>(new HttpSuccessListener<BaseData>() {
                    @Override
                    public void success(BaseData data) {
                        // Only the status "success" shows the confirmation and closes the screen.
                        // Any other status leaves the user on this screen with the selection
                        // intact.
                        if (data.status.equals("success")) {
                            showMessage("添加成功");
                            finish();
                        }
                    }
                }));
    }
}
