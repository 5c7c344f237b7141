/*
 * Shows a paged two-column grid of goods of one type for the logged-in business, with a search box
 * to filter it and controls to select goods. The selected goods are then submitted with a discount
 * value. onCreate reads the cached login, installs the search watcher and runs initView before the
 * first initData. Typing, pull-to-refresh and scrolling to the bottom all call initData through
 * the shared nowPage, pageCount, loading and key fields. The success handler either replaces or
 * appends adapter data. commitGoods posts the selection and, on success, broadcasts an event and
 * closes the screen.
 */
package com.nortafen.shop.foodbeverages.activity.me;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvatro.android.request.HttpSubscriber;
import com.ixvatro.android.request.HttpSuccessListener;
import com.ixvatro.android.widget.recycleView.RecyclerViewUtils;
import com.bilibili.boxing_impl.view.SpacesItemDecoration;
import com.nortafen.shop.R;
import com.nortafen.shop.bean.BaseData;
import com.nortafen.shop.common.APIWrapperNew;
import com.nortafen.shop.common.AppDiskCache;
import com.nortafen.shop.common.CommonActivity;
import com.nortafen.shop.foodbeverages.adapter.SelectDiscountFoodsAdapter;
import com.nortafen.shop.foodbeverages.model.DiscountFoods;
import com.nortafen.shop.login.entity.LoginData;
import com.nortafen.shop.utils.CommonUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class FoodsActivity extends CommonActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.home_tv_search)
    EditText editText;
    private SelectDiscountFoodsAdapter adapter;
    /**
     * 1-based page index sent to the server; reset to 1 whenever the list must reload from the
     * start.
     */
    private int nowPage = 1;
    /**
     * Total pages from the last response. It starts at 1, so nowPage < pageCount is false and no
     * second page is requested before the first response arrives.
     */
    private int pageCount = 1;
    /**
     * Set before each request and cleared in the success handler; the scroll listener checks it so
     * the same next page is not requested twice.
     */
    private boolean loading;
    /**
     * Current trimmed search text, kept in a field so refresh and paging reuse the same filter.
     */
    private String key = "";
    private String typeId = "";
    private String discount = "";
    private LoginData mLoginData;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods);
        ButterKnife.bind(this);
        if (AppDiskCache.getLogin() != null) {
            mLoginData = AppDiskCache.getLogin();

        }
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Each keystroke restarts from page 1, so the response replaces the list rather
                // than appending to it.
                key = charSequence.toString().trim();
                nowPage = 1;
                pageCount = 1;
                initData(key);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // initView must run first because it creates the adapter the success handler writes to and
        // sets typeId, which the request sends.
        initView();
        initData(key);
    }


    private void initData(String key) {
        // Without a cached login nothing is requested, because the business id is required.
        if(mLoginData!=null){
        showProgressBar();
        Map<String, String> map = new HashMap<>();
        map.put("bussId", mLoginData.id + "");
        map.put("nowPage", String.valueOf(nowPage));
        map.put("key", key);
        map.put("typeId", typeId);
        loading = true;
        APIWrapperNew.getInstance()
                .queryGoodsPageByTypeId(map)
                .compose(HttpSubscriber.applySchedulers())
                .subscribe(new HttpSubscriber(new HttpSuccessListener<DiscountFoods>() {
                    @Override
                    public void success(DiscountFoods disfoods) {
                        hideProgressBar();
                        loading = false;
                        pageCount = disfoods.pages;
                        // Page 1 replaces the grid contents, and any later page is appended; for
                        // example, nowPage 3 adds the third page after the first two.
                        if (nowPage == 1) {
                            adapter.setDatas(disfoods.list);
                        } else {
                            adapter.addDatas(disfoods.list);
                        }
                    }
                }));
        }
    }


    private void initView() {
        typeId = (String) getIntentData();
        discount = getIntent().getStringExtra("discount");
        refresh.setColorSchemeColors(getResources().getColor(R.color.main_color));
        refresh.setOnRefreshListener(this);
        adapter = new SelectDiscountFoodsAdapter(this);
        recycle.setAdapter(adapter);
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        recycle.setLayoutManager(manager);
        // 5dp spacing for 2 columns, matching the GridLayoutManager span above.
        recycle.addItemDecoration(new SpacesItemDecoration(CommonUtils.dip2px(this, 5), 2));
        recycle.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (RecyclerViewUtils.isScrollBottom(recyclerView)) {
                    // Requests the next page only when no request is pending and pages remain.
                    // With pageCount 3 and nowPage 2, page 3 is loaded; at nowPage 3 the condition
                    // fails.
                    if (!loading && nowPage < (pageCount)) {
                        nowPage++;
                        showProgressBar();
                        initData(key);
                    }
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // Same reset as a new search, so the response replaces the list.
        nowPage = 1;
        pageCount = 1;
        initData(key);
    }

    @OnClick({R.id.complete, R.id.selectAll})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.selectAll:
                adapter.selectAll();
                break;
            case R.id.complete:
                // getSelectData returns a string; null and empty both lead to the same prompt to
                // select goods.
                if (adapter != null && adapter.getSelectData() != null) {
                    if (TextUtils.isEmpty(adapter.getSelectData())) {
                        showMessage("请选择商品");
                    } else {
                        commitGoods();
                    }
                } else {
                    showMessage("请选择商品");
                }
                break;
        }
    }


    public void showProgressBar() {
        refresh.setRefreshing(true);
    }

    public void hideProgressBar() {
        refresh.setRefreshing(false);
    }

    public void commitGoods() {
        if(mLoginData==null){
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("discount", discount);
        // The selected ids go out trimmed, together with the discount this screen received in its
        // intent.
        map.put("goodsIds", adapter.getSelectData().trim());
        APIWrapperNew.getInstance()
                .addGoodsDiscount(map)
                .compose(HttpSubscriber.applySchedulers())
                .subscribe(new HttpSubscriber(new HttpSuccessListener<BaseData>() {
                    @Override
                    public void success(BaseData bData) {
                        if (bData.status.equals("success")) {
                            showMessage("添加成功");
                            // Posts the Integer 1 on the default EventBus so subscribers can
                            // react, then closes this screen.
                            EventBus.getDefault().post(1);
                            finish();
                        } else {
                            showMessage(bData.msg);
                        }
                    }
                }));
    }

}
