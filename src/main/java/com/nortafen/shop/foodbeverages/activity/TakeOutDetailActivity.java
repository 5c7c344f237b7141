/*
 * Shows the paged goods of one takeout category, whose id comes from intent data. initData
 * requests page nowPage. The first page replaces the adapter contents and later pages append, with
 * the server's pages count limiting how far the scroll listener advances. A loading flag blocks
 * overlapping scroll loads, and requestId tags each request so only the latest response or error
 * is applied. Item actions either open AddFoodsActivity to edit a goods entry or delete it on the
 * server and remove it from the adapter.
 */
package com.nortafen.shop.foodbeverages.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvatro.android.request.HttpErrorListener;
import com.ixvatro.android.request.HttpSubscriber;
import com.ixvatro.android.request.HttpSuccessListener;
import com.ixvatro.android.widget.recycleView.RecyclerViewUtils;
import com.nortafen.shop.R;
import com.nortafen.shop.bean.BaseData;
import com.nortafen.shop.bean.TakeOutPublished;
import com.nortafen.shop.common.APIWrapperNew;
import com.nortafen.shop.common.AppDiskCache;
import com.nortafen.shop.common.CommonActivity;
import com.nortafen.shop.foodbeverages.adapter.TakeOutSelectedAdapter;
import com.nortafen.shop.login.entity.LoginData;
import com.nortafen.shop.me.shop.activity.entity.GoodsData;

import java.util.HashMap;
import java.util.Map;

public class TakeOutDetailActivity extends CommonActivity {

    private LoginData loginData;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_take_out_detail);
        ButterKnife.bind(this);
        if (AppDiskCache.getLogin() != null) {
            loginData = AppDiskCache.getLogin();
        }
        initView();
        initData();
    }

    /**
     * 1-based page number; a pull-to-refresh resets it to 1.
     */
    private int nowPage = 1;
    /**
     * Total pages reported by the last applied response. Starting at 1 keeps scroll paging off
     * until a response arrives.
     */
    private int pageCount = 1;
    private String goodsTypeId;
    /**
     * True from the start of a request until the latest request succeeds or fails.
     */
    private boolean loading;
    /**
     * Incremented for every request, so a response carrying an older id can be recognised and
     * dropped.
     */
    private int requestId;

    private void initView() {
        swip.setColorSchemeResources(R.color.main_color);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        goodsRecycler.setLayoutManager(linearLayoutManager);
        adapter = new TakeOutSelectedAdapter(this);
        goodsRecycler.setAdapter(adapter);
        goodsRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (RecyclerViewUtils.isScrollBottom(recyclerView)) {
                    // For example, after a response with pages 3, reaching the bottom at nowPage 1
                    // loads page 2, and then page 3. At nowPage 3 further scrolls do nothing. The
                    // loading check stops repeated bottom events from requesting the same page
                    // twice.
                    if (!loading && nowPage < pageCount) {
                        nowPage++;
                        initData();
                    }
                }
            }
        });

        adapter.setOnItemDetailClickListener(new TakeOutSelectedAdapter.onItemDetailClickListener() {
            @Override
            public void detailOnClick(TakeOutPublished.PublishedGoods data, int pos) {
                GoodsData goodsData = new GoodsData();
                // Passes the current category and the tapped goods id to AddFoodsActivity in a
                // GoodsData.
                goodsData.typeId = goodsTypeId;
                goodsData.videoMoney = "0.01";
                goodsData.GoodsId = data.goodsId;
                startAct(TakeOutDetailActivity.this, AddFoodsActivity.class, goodsData);
            }

            @Override
            public void deleteOnClick(TakeOutPublished.PublishedGoods data, int pos) {
                Delete(data, pos);
            }

            @Override
            public void extentOnClick(TakeOutPublished.PublishedGoods data, int pos) {

            }
        });
        swip.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to page 1 makes the response replace the list instead of appending.
                // Because the refresh request gets a newer requestId, a scroll load still in
                // flight is ignored when it returns.
                nowPage = 1;
                pageCount = 1;
                initData();
            }
        });
    }

    private void initData() {
        // The category id is re-read from intent data on each call, so refresh and paging always
        // use the same category.
        goodsTypeId = (String) getIntentData();
        if (loginData != null) {
            Map<String, String> param = new HashMap<>();
            param.put("goodsTypeId", goodsTypeId);
            param.put("nowPage", nowPage + "");
            loading = true;
            // The captured id lets both callbacks compare against the latest requestId. If a
            // scroll sends id 2 and a pull then sends id 3, id 2's response is discarded, and
            // loading stays true until id 3 finishes.
            final int id = ++requestId;
            APIWrapperNew.getInstance().getGoodsListByTypeId(param)
                    .compose(HttpSubscriber.<TakeOutPublished>applySchedulers(TakeOutDetailActivity.this))
                    .subscribe(new HttpSubscriber<TakeOutPublished>(new HttpSuccessListener<TakeOutPublished>() {
                        @Override
                        public void success(TakeOutPublished result) {
                            if (id != requestId) {
                                return;
                            }
                            loading = false;
                            // The refresh indicator is cleared only on success; the error path
                            // resets just the loading flag.
                            swip.setRefreshing(false);
                            pageCount = result.pages;
                            // nowPage is read when the response arrives, which is page 1 after a
                            // refresh, so the list is replaced.
                            if (nowPage == 1) {
                                adapter.setDatas(result.list);
                            } else {
                                adapter.addDatas(result.list);
                            }
                        }
                    }, new HttpErrorListener() {
                        @Override
                        public void error(Throwable e) {
                            // Only the latest request clears loading, so a failure from a
                            // superseded request does not unblock paging while a newer one is
                            // still pending.
                            if (id == requestId) {
                                loading = false;
                            }
                        }
                    }));
        }
    }

    /**
     * loginData is dereferenced without a check, so a delete requires a cached login. On success
     * the goods item is removed from the adapter at pos; otherwise the server's msg is shown.
     */
    private void Delete(final TakeOutPublished.PublishedGoods data, final int pos) {
        Map<String, String> param1 = new HashMap<>();
        param1.put("goodsId", data.goodsId);
        param1.put("typeId", goodsTypeId);
        param1.put("bussId", loginData.id + "");
        APIWrapperNew.getInstance().deleteTakeaway(param1)
                .compose(HttpSubscriber.<BaseData>applySchedulers())
                .subscribe(new HttpSubscriber<BaseData>(new HttpSuccessListener<BaseData>() {
                    @Override
                    public void success(BaseData result) {
                        if (result.status.equals("success")) {
                            Toast.makeText(TakeOutDetailActivity.this, "商品删除成功", Toast.LENGTH_SHORT).show();
                            adapter.removeDatas(data, pos);
                        } else {
                            Toast.makeText(TakeOutDetailActivity.this, result.msg, Toast.LENGTH_SHORT).show();
                        }
                    }
                }));
    }

    @BindView(R.id.goods_recycler)
    RecyclerView goodsRecycler;
    @BindView(R.id.swip)
    SwipeRefreshLayout swip;
    private TakeOutSelectedAdapter adapter;

    @OnClick(R.id.add_foods)
    public void onViewClicked() {
        // Opens AddTakeOutActivity without passing the current category.
        startAct(TakeOutDetailActivity.this, AddTakeOutActivity.class);
    }
}
