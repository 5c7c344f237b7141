/*
 * Lists the goods in one discount category page by page, and lets the user take a good off the
 * discount, open it for editing, or add goods. The category arrives as the intent's DiscountData.
 * initData requests the current nowPage and, on reply, stores the total page count in pageSize,
 * replaces the list on page 1 or appends otherwise, and switches between the list and the empty
 * view. Pull-to-refresh, an EventBus Integer event and the first load all start from page 1, while
 * the scroll listener moves forward one page at a time.
 */
package com.nortafen.shop.foodbeverages.activity.me;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvatro.android.request.HttpSubscriber;
import com.ixvatro.android.request.HttpSuccessListener;
import com.ixvatro.android.utils.BCDialogUtil;
import com.ixvatro.android.widget.recycleView.RecyclerViewUtils;
import com.nortafen.shop.R;
import com.nortafen.shop.bean.BaseData;
import com.nortafen.shop.bean.DiscountData;
import com.nortafen.shop.common.APIWrapperNew;
import com.nortafen.shop.common.AppDiskCache;
import com.nortafen.shop.common.CommonActivity;
import com.nortafen.shop.foodbeverages.activity.AddFoodsActivity;
import com.nortafen.shop.foodbeverages.adapter.DiscountFoodsAdapter;
import com.nortafen.shop.foodbeverages.model.DiscountFoods;
import com.nortafen.shop.login.entity.LoginData;
import com.nortafen.shop.me.shop.activity.entity.GoodsData;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FoodDiscountDetailActivity extends CommonActivity {


    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    @BindView(R.id.swip)
    SwipeRefreshLayout swip;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.title_name)
    TextView titleName;

    private DiscountData data;
    private LoginData loginData;
    /**
     * pageSize holds the server's page count from the last reply and is reset to 1 on every
     * reload, so scrolling cannot load further pages until the first reply arrives.
     */
    private int nowPage = 1;
    private int pageSize = 1;
    /**
     * Set when a page request is sent and cleared in the success callback, which keeps the scroll
     * listener from stacking requests.
     */
    private boolean loading;

    private DiscountFoodsAdapter adapter;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discount_detail);
        ButterKnife.bind(this);
        if (AppDiskCache.getLogin() != null) {
            loginData = AppDiskCache.getLogin();
        }
        EventBus.getDefault().register(this);
        initView();
        initData();
    }

    private void initView() {
        // The intent must carry a DiscountData; its name fills the title and its discount selects
        // which goods are requested.
        data = (DiscountData) getIntentData();
        titleName.setText(data.name);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recycle.setLayoutManager(manager);
        swip.setColorSchemeResources(R.color.main_color);

        adapter = new DiscountFoodsAdapter(this);
        recycle.setAdapter(adapter);
        adapter.setOnClickListener(new DiscountFoodsAdapter.onClickListener() {
            @Override
            public void delete(final DiscountFoods.Goods data, final int position) {
                // Asks for confirmation first; only the positive button calls deleteGoods, and the
                // negative one does nothing.
                BCDialogUtil.showDialog(FoodDiscountDetailActivity.this, "提示", "该商品是否取消折扣", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        deleteGoods(data.id, position);
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
            }

            @Override
            public void onClick(DiscountFoods.Goods data, int position) {
                // Only the goods id is filled in before AddFoodsActivity is opened with it.
                GoodsData goodsData = new GoodsData();
                goodsData.GoodsId = data.id;
                startAct(FoodDiscountDetailActivity.this, AddFoodsActivity.class, goodsData);
            }
        });

        swip.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                nowPage = 1;
                pageSize = 1;
                initData();
            }
        });
        recycle.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Loads the next page only at the bottom, while nowPage is below pageSize and no
                // page request is out.
                if (RecyclerViewUtils.isScrollBottom(recyclerView) && !loading && nowPage < pageSize) {
                    // Example: with pages = 3 from the first reply, reaching the bottom loads page
                    // 2 and then page 3; at 3 the nowPage < pageSize test fails and loading stops.
                    nowPage++;
                    initData();
                }
            }
        });
    }

    private void initData() {
        // Without a cached login nothing is sent, and loading stays false.
        if (loginData == null) return;
        Map<String, String> map = new HashMap<>();
        map.put("bussId", "" + loginData.id);
        map.put("discount", data.discount);
        map.put("key","");
        map.put("nowPage", "" + nowPage);
        loading = true;
        APIWrapperNew.getInstance()
                .queryDiscountGoodsPageByDiscount(map)
                .compose(HttpSubscriber.<DiscountFoods>applySchedulers())
                .subscribe(new HttpSubscriber<>(new HttpSuccessListener<DiscountFoods>() {
                    @Override
                    public void success(DiscountFoods result) {
                        swip.setRefreshing(false);
                        loading = false;
                        pageSize = result.pages;
                        // nowPage 1 means a fresh load, so the list is replaced; later pages are
                        // appended to what is shown.
                        if (nowPage == 1) {
                            adapter.setDatas(result.list);
                        } else {
                            adapter.addDatas(result.list);
                        }
                        // Visibility follows the adapter's total rows rather than this page's
                        // size, so an empty later page keeps the list showing.
                        if (adapter.getItemCount() > 0) {
                            llNodata.setVisibility(View.GONE);
                            swip.setVisibility(View.VISIBLE);
                        } else {
                            llNodata.setVisibility(View.VISIBLE);
                            swip.setVisibility(View.GONE);
                        }
                    }
                }));
    }

    /**
     * Any Integer posted on the default bus while this activity is registered triggers a full
     * reload from page 1 on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateGoods(Integer goodsId) {
        nowPage = 1;
        pageSize = 1;
        initData();
    }

    @OnClick(R.id.add_goods)
    public void onViewClicked() {
        // Passes the category's discount value to FoodsCategoryActivity.
        startAct(this, FoodsCategoryActivity.class, data.discount);
    }

    private void deleteGoods(String goodsId, final int position) {
        Map<String, String> map = new HashMap<>();
        map.put("goodsId", goodsId);
        APIWrapperNew.getInstance()
                .deleteGoodsDiscount(map)
                .compose(HttpSubscriber.<BaseData>applySchedulers())
                .subscribe(new HttpSubscriber<>(new HttpSuccessListener<BaseData>() {
                    @Override
                    public void success(BaseData result) {
                        if (result.status.equals("success")) {
                            // On success the row is dropped locally instead of reloading the page.
                            adapter.removeGoods(position);
                        } else {
                            showMessage(result.msg);
                        }
                    }
                }));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so the bus stops delivering events to this
        // activity once it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
