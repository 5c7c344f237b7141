/*
 * Shows a searchable, paged list of the business's foods, lets the user pick items, and passes the
 * selection to a payment screen. Typing in the search box, pulling to refresh and scrolling to the
 * bottom all call initData. It posts bussId, searchKey and nowPage, then replaces or appends the
 * adapter's data. A generation counter shared by those callers drops replies from a superseded
 * search or refresh. pageCount from the last applied reply limits how far scrolling can page.
 */
package com.nortafen.shop.foodbeverages.activity.me;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvatro.android.request.HttpSubscriber;
import com.ixvatro.android.request.HttpSuccessListener;
import com.ixvatro.android.widget.recycleView.RecyclerViewUtils;
import com.nortafen.shop.R;
import com.nortafen.shop.common.APIWrapperNew;
import com.nortafen.shop.common.AppDiskCache;
import com.nortafen.shop.common.CommonActivity;
import com.nortafen.shop.foodbeverages.activity.FoodPaymentActivity;
import com.nortafen.shop.foodbeverages.adapter.RecommentFoodsAdapter;
import com.nortafen.shop.foodbeverages.model.FoodsModel;
import com.nortafen.shop.login.entity.LoginData;
import com.nortafen.shop.me.advertising.advertisingPay.entity.PayInfoData;

import java.util.HashMap;
import java.util.Map;

public class RecommentFoodsActivity extends CommonActivity {

    @BindView(R.id.home_tv_search)
    EditText homeTvSearch;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.swip)
    SwipeRefreshLayout swip;
    private RecommentFoodsAdapter adapter;
    /**
     * nowPage is the page the next request asks for; pageCount stays 1 until a reply sets it, so
     * no paging happens before the first load.
     */
    private int nowPage = 1;
    private int pageCount = 1;
    private String searchKey = "";
    private LoginData mLoginData;
    /**
     * Incremented on each page-1 request; later pages reuse the current value so they count as
     * part of the same list.
     */
    private int requestGeneration;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recomment_foods);
        ButterKnife.bind(this);
        // Without a cached login, mLoginData stays null and initData never sends a request.
        if (AppDiskCache.getLogin() != null) {
            mLoginData = AppDiskCache.getLogin();
        }
        initView();
        initData();
    }

    private void initView() {
        adapter = new RecommentFoodsAdapter(this);
        recycle.setAdapter(adapter);
        swip.setColorSchemeResources(R.color.main_color);
        homeTvSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Runs on every character change, so each keystroke starts a fresh page-1 request
                // under a new generation.
                searchKey = charSequence.toString().trim();
                nowPage = 1;
                pageCount = 1;
                initData();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        swip.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                nowPage = 1;
                pageCount = 1;
                initData();
            }
        });
        recycle.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Example: with pageCount 3, reaching the bottom loads page 2, then page 3, and
                // then stops because nowPage is no longer below pageCount.
                if(RecyclerViewUtils.isScrollBottom(recyclerView) && nowPage < pageCount) {
                    nowPage++;
                    initData();
                }
            }
        });
    }

    private void initData() {
        if (mLoginData == null) {
            // The spinner is still stopped so a pull-to-refresh without a login does not keep
            // spinning.
            swip.setRefreshing(false);
            return;
        }
        // The page is captured now because nowPage can change before the reply arrives, and the
        // reply must know whether it answered page 1.
        final int requestPage = nowPage;
        // Example: typing "a" sends generation 4, then "ab" sends generation 5; when the reply for
        // 4 arrives it no longer matches and is ignored.
        final int requestGen = nowPage == 1 ? ++requestGeneration : requestGeneration;
        Map<String, String> map = new HashMap<>();
        map.put("bussId", mLoginData.id + "");
        map.put("searchKey", searchKey);
        map.put("nowPage", nowPage + "");
        APIWrapperNew api = APIWrapperNew.getInstance();
        api.findGoodsIsSuperList(map).compose(HttpSubscriber.applySchedulers())
                .subscribe(new HttpSubscriber<FoodsModel>(new HttpSuccessListener<FoodsModel>() {
                    @Override
                    public void success(FoodsModel foodsModel) {
                        // Stale replies also leave the spinner alone, since the newer request's
                        // reply will stop it.
                        if (requestGen != requestGeneration) {
                            return;
                        }
                        swip.setRefreshing(false);
                        // Set only from an applied reply, so the scroll listener pages against the
                        // current search.
                        pageCount = foodsModel.pages;
                        if(foodsModel.list != null) {
                            // A page-1 reply replaces the whole list, and any later page is
                            // appended to it.
                            if(requestPage == 1) {
                                adapter.setDatas(foodsModel.list);
                            } else {
                                adapter.addDatas(foodsModel.list);
                            }
                        }
                    }
                }));

    }


    @OnClick(R.id.complete)
    public void onViewClicked() {
        // TextUtils.isEmpty covers both a null and an empty selection, so nothing is sent until at
        // least one item is chosen.
        if(adapter == null || TextUtils.isEmpty(adapter.getSelectGoods())) {
            showMessage("请先选择推荐商品");
            return;
        }
        PayInfoData infoData = new PayInfoData();
        // The type code, the selected count and the selected ids travel together in PayInfoData to
        // FoodPaymentActivity.
        infoData.type = "131";
        infoData.count = adapter.getSelectGoodsCount();
        infoData.id = adapter.getSelectGoods();
        startAct(this, FoodPaymentActivity.class, infoData);
    }
}
