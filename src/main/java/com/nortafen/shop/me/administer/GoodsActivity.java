/*
 * Lets a logged-in business page through goods of one type in a two-column grid, with search and
 * pull-to-refresh, then submit the selected goods for a discount. Each request sends the business
 * id, page number, search key and type id. The first page replaces the adapter's data and later
 * pages are appended. nowPage, pageCount and loading are shared by the text watcher, refresh,
 * scroll listener and request callback to decide when another page may be fetched. A successful
 * submit posts an event on the default EventBus and closes the screen.
 */
package com.nortafen.shop.me.administer;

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
import com.nortafen.shop.bean.DiscountGoods;
import com.nortafen.shop.common.APIWrapper;
import com.nortafen.shop.common.AppDiskCache;
import com.nortafen.shop.common.CommonActivity;
import com.nortafen.shop.login.entity.LoginData;
import com.nortafen.shop.utils.CommonUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class GoodsActivity extends CommonActivity  implements SwipeRefreshLayout.OnRefreshListener{

    @BindView(R.id.home_tv_search)
    EditText editText;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    /**
     * Read once in onCreate. While it is null, neither the goods query nor the submit sends a
     * request.
     */
    private LoginData mLoginData;
    private SelectDiscountGoodsAdapter adapter;
    /**
     * nowPage is the next page to fetch, counted from 1. pageCount is the total reported by the
     * last response.
     */
    private int nowPage = 1;
    private int pageCount = 1;
    /**
     * Set to true when a request starts and back to false only in its success callback. While
     * true, the scroll listener fetches nothing.
     */
    private boolean loading;
    private String key = "";
    private String typeId = "",discount="";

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
                // Every text change resets paging and reloads page 1 with the trimmed key, so the
                // callback's first-page branch replaces the list.
                key = charSequence.toString().trim();
                nowPage=1;
                pageCount=1;
                initData(key);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // initView must run before the first request, because it sets typeId and creates the
        // adapter that the request callback writes into.
        initView();
        initData(key);
    }

    private void initData(String key) {
        if (mLoginData == null) {
            return;
        }
        showProgressBar();
        Map<String,String> map = new HashMap<>();
        map.put("bussId",mLoginData.id+"");
        map.put("nowPage",String.valueOf(nowPage));
        map.put("key",key);
        map.put("typeId",typeId);
        loading = true;
        APIWrapper.getInstance()
                .queryGoodsPageByTypeId(map)
                .compose(HttpSubscriber.applySchedulers())
                .subscribe(new HttpSubscriber(new HttpSuccessListener<DiscountGoods>() {
                    @Override
                    public void success(DiscountGoods response) {
                        hideProgressBar();
                        loading = false;
                        // pageCount is taken from each response, so the scroll listener's limit
                        // follows the server's latest total.
                        pageCount = response.pageNumber;
                        if(nowPage==1){
                            adapter.setDatas(response.rows);
                        }else{
                            adapter.addDatas(response.rows);
                        }
                    }
                }));
    }

    private void initView() {
        // getIntentData's result is cast to String, so any other type here would throw
        // ClassCastException.
        typeId = (String) getIntentData();
        discount = getIntent().getStringExtra("discount");
        refresh.setColorSchemeColors(getResources().getColor(R.color.main_color));
        refresh.setOnRefreshListener(this);
        adapter = new SelectDiscountGoodsAdapter(this);
        recycle.setAdapter(adapter);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this,2);
        recycle.setLayoutManager(gridLayoutManager);
        recycle.addItemDecoration(new SpacesItemDecoration(CommonUtils.dip2px(this,5),2));
        recycle.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Example: with pageCount 3, reaching the bottom on page 1 fetches page 2. Scroll
                // events during that request are ignored by the loading check. After it arrives,
                // page 3 is fetched, and on page 3 nowPage < pageCount fails, so paging stops.
                if(RecyclerViewUtils.isScrollBottom(recyclerView)){
                    if (!loading && nowPage < pageCount) {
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
        // Resets to page 1 so the response replaces the list instead of appending to it.
        nowPage = 1;
        pageCount = 1;
        initData(key);
    }

    public void showProgressBar(){
        refresh.setRefreshing(true);
    }

    public void hideProgressBar(){
        refresh.setRefreshing(false);
    }

    @OnClick({R.id.complete, R.id.selectAll})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.complete:
                // A null selection and an empty selection both show the same prompt to choose
                // goods. Only a non-empty selection is submitted.
                if (adapter == null||adapter.getSelectData()==null) {
                    showMessage("请选择商品");
                }else if(TextUtils.isEmpty(adapter.getSelectData())){
                    showMessage("请选择商品");
                }else{
                    commitGoods();
                }
                break;
            case R.id.selectAll:
                adapter.selectAll();
                break;
            default:
                break;
        }
    }

    public void commitGoods(){
        if(mLoginData==null){
            return;
        }
        Map<String,String> map = new HashMap<>();
        map.put("discount",discount);
        // Sends the discount this screen was started with, plus the adapter's selection string
        // trimmed of surrounding whitespace.
        map.put("goodsIds",adapter.getSelectData().trim());
        APIWrapper.getInstance()
                .addGoodsDiscount(map)
                .compose(HttpSubscriber.applySchedulers())
                .subscribe(new HttpSubscriber(new HttpSuccessListener<Boolean>() {
                    @Override
                    public void success(Boolean response) {
                        // On true, posts the integer 1 to the default EventBus and then finishes.
                        // On false, it shows a failure message and the screen stays open.
                        if (response) {
                            showMessage("添加成功");
                            EventBus.getDefault().post(1);
                            finish();
                        } else {
                            showMessage("添加失败");
                        }
                    }
                }));
    }
}
