/*
 * Lists a business's goods in a three-column grid and lets the user open one in
 * PublishShopActivity. Pages of results come from findAllGoodsList, keyed by the logged-in
 * business id, the page number and the search text. Swipe refresh, typing in the search box, and
 * an event-bus Integer of 10 all reload page 1 and replace the list. Scrolling to the bottom
 * requests the next page and appends it. A sequence number makes sure only the reply to the most
 * recent request changes the list or the loading flag.
 */
package com.nortafen.shop.me.administer;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvatro.android.circle.utils.UIUtil;
import com.ixvatro.android.request.HttpErrorListener;
import com.ixvatro.android.request.HttpSubscriber;
import com.ixvatro.android.request.HttpSuccessListener;
import com.ixvatro.android.widget.recycleView.RecyclerViewUtils;
import com.nortafen.shop.R;
import com.nortafen.shop.common.APIWrapper;
import com.nortafen.shop.common.AppDiskCache;
import com.nortafen.shop.common.CommonActivity;
import com.nortafen.shop.home.shop.entity.ShopFragmentData;
import com.nortafen.shop.login.entity.LoginData;
import com.nortafen.shop.me.administer.newAdminister.adapter.GoodsAdapter;
import com.nortafen.shop.widget.RecycleViewDivider;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectGoodsActivity extends CommonActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.home_tv_search)
    EditText editSearch;

    private GoodsAdapter adapter;
    private LoginData mLoginData;
    /**
     * Page requested next; reset to 1 whenever the list is to be replaced.
     */
    private int nowPage = 1;
    /**
     * True means the next reply replaces the list, false means it is appended.
     */
    private boolean isRefresh = true;
    /**
     * Raised by one for each request sent; a reply is only used if its captured number still
     * equals this.
     */
    private int requestSeq;
    /**
     * Blocks scroll paging while a request is outstanding, so reaching the bottom twice does not
     * ask for the same page twice.
     */
    private boolean loading;

    private String key = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_goods);
        ButterKnife.bind(this);
        mLoginData = AppDiskCache.getLogin();
        // Registered here and unregistered in onDestroy, so updateItem only fires while the
        // activity exists.
        EventBus.getDefault().register(this);
        initView();
        initData();
    }

    /**
     * Only the value 10 reloads the first page; any other Integer is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateItem(Integer i) {
        if (i == 10) {
            nowPage = 1;
            isRefresh = true;
            initData();
        }
    }

    private void initData() {
        // Without a cached login nothing is requested and the progress indicator is not shown.
        if (mLoginData != null) {
            showProgressBar();
            loading = true;
            // For example, scrolling sends request 1 for page 2, then a keystroke sends request 2.
            // When request 1's reply arrives, 1 differs from 2 and it is dropped.
            final int seq = ++requestSeq;
            final boolean replace = isRefresh;
            Map<String, String> map = new HashMap<>();
            map.put("bussId", "" + mLoginData.id);
            map.put("nowPage", String.valueOf(nowPage));
            map.put("key", key);
            APIWrapper.getInstance().findAllGoodsList(map).compose(HttpSubscriber.applySchedulers())
                    .subscribe(new HttpSubscriber<>(new HttpSuccessListener<List<ShopFragmentData>>() {
                        @Override
                        public void success(List<ShopFragmentData> shopFragmentDataList) {
                            // A stale reply returns before touching loading or the progress
                            // indicator; the latest request's handler deals with them.
                            if (seq != requestSeq) {
                                return;
                            }
                            loading = false;
                            hideProgressBar();
                            // isRefresh is taken when the request is sent, and only the reply to
                            // the latest request is used.
                            if (replace) {
                                adapter.setDatas(shopFragmentDataList);
                            } else {
                                adapter.addDatas(shopFragmentDataList);
                            }

                        }
                    }, new HttpErrorListener() {
                        @Override
                        public void error(Throwable e) {
                            // Only a failure of the latest request clears loading, so an older
                            // failure cannot unblock paging while a newer request is still in
                            // flight.
                            if (seq == requestSeq) {
                                loading = false;
                            }
                        }
                    }));
        }
    }

    private void initView() {
        refresh.setColorSchemeColors(getResources().getColor(R.color.main_color));
        refresh.setOnRefreshListener(this);
        adapter = new GoodsAdapter(this);
        recycle.setAdapter(adapter);
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        recycle.setLayoutManager(manager);
        recycle.addItemDecoration(new RecycleViewDivider(UIUtil.dip2px(this, 5)));
        recycle.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Paging assumes pages of 10. For example, 20 items means page 3 may exist, while
                // 17 items means the last page was short. An empty list also passes, since 0 % 10
                // == 0.
                if (RecyclerViewUtils.isScrollBottom(recyclerView)) {

                    // a full page means more may follow
                    if (!loading && adapter.getItemCount() % 10 == 0) {
                        // The next reply is appended, because replace is captured from this flag
                        // when initData sends the request.
                        isRefresh = false;
                        nowPage++;
                        showProgressBar();
                        initData();
                    }
                }
            }

        });

        adapter.setOnItemClickListener(new GoodsAdapter.ItemClickListener() {
            @Override
            public void onItemClick(ShopFragmentData data) {
                // The tapped item is handed to PublishShopActivity through startAct.
                startAct(SelectGoodsActivity.this,PublishShopActivity.class,data);
            }
        });


        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke sends a new page-1 search with the trimmed text; the sequence
                // check keeps only the last reply.
                key = s.toString().trim();
                isRefresh = true;
                nowPage = 1;
                initData();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onRefresh() {
        isRefresh = true;
        nowPage = 1;
        initData();
    }

    public void showProgressBar() {
        refresh.setRefreshing(true);
    }

    public void hideProgressBar() {
        refresh.setRefreshing(false);
    }

    @OnClick(R.id.record)
    public void onClick() {
        // The record view opens AllCountryRecordActivity; the binding wires this method to that
        // view's click.
        startAct(this, AllCountryRecordActivity.class);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering after the activity is destroyed stops the bus from holding it and
        // delivering events to it.
        EventBus.getDefault().unregister(this);
    }
}
