/*
 * Lets the user search goods in a two-column grid and choose one. Each edit of the search text,
 * pull-to-refresh and the first start reload page 1 with the trimmed search text, and scrolling to
 * the bottom of a full page loads the next page. initData stamps each request with a sequence
 * number so only the newest response changes the list. isRefresh, captured per request, decides
 * whether results replace or append. The complete button opens MeReaPacketActivity, passing the
 * selected item's id when there is one.
 */
package com.nortafen.shop.me.redPacket;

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

import com.ixvatro.android.request.HttpErrorListener;
import com.ixvatro.android.request.HttpSubscriber;
import com.ixvatro.android.request.HttpSuccessListener;
import com.ixvatro.android.widget.recycleView.RecyclerViewUtils;
import com.bilibili.boxing_impl.view.SpacesItemDecoration;
import com.nortafen.shop.R;
import com.nortafen.shop.common.APIWrapper;
import com.nortafen.shop.common.AppDiskCache;
import com.nortafen.shop.common.CommonActivity;
import com.nortafen.shop.home.shop.entity.ShopFragmentData;
import com.nortafen.shop.login.entity.LoginData;
import com.nortafen.shop.me.administer.PublishShopActivity;
import com.nortafen.shop.me.redPacket.adapter.RedPacketGoodsAdapter;
import com.nortafen.shop.utils.CommonUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择红包商品
 */
public class SelectRedpacketGoodsActivity extends CommonActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.home_tv_search)
    EditText editText;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    private int nowPage = 1;
    private RedPacketGoodsAdapter adapter;
    /**
     * Read by initData when a request is sent: true means the response replaces the list, false
     * means it is appended.
     */
    private boolean isRefresh = true;
    /**
     * Incremented for every request. A callback whose stamp differs from the current value was
     * superseded and is dropped.
     */
    private int requestSeq;
    /**
     * True while the newest request is pending, which blocks load-more.
     */
    private boolean loading;
    /**
     * Recomputed from every accepted response, so an empty page stops load-more until a later
     * non-empty response sets it back.
     */
    private boolean hasMore = true;
    private String key = "";
    /**
     * Stays null when no login is cached, and then initData sends nothing.
     */
    private LoginData mLoginData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_red_packet_goods);
        ButterKnife.bind(this);
        if (AppDiskCache.getLogin() != null) {
            mLoginData = AppDiskCache.getLogin();
        }
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit, so each keystroke starts a page-1 search. Earlier pending
                // searches are discarded through requestSeq.
                key = s.toString().trim();
                isRefresh = true;
                nowPage = 1;
                initData(key);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        initView();
        // Initial load uses the empty key.
        initData(key);
    }

    private void initData(String key) {
        if (mLoginData != null) {
            showProgressBar();
            Map<String, String> map = new HashMap<>();
            map.put("bussId", mLoginData.id + "");
            map.put("nowPage", String.valueOf(nowPage));
            map.put("key", key);
            // The pre-increment gives this request a new stamp and makes every earlier pending
            // request stale.
            final int seq = ++requestSeq;
            // Captured now because isRefresh may change before the response arrives.
            final boolean replace = isRefresh;
            loading = true;
            APIWrapper.getInstance().findGoodsOrderByState(map)
                    .compose(HttpSubscriber.<List<ShopFragmentData>>applySchedulers())
                    .subscribe(new HttpSubscriber(new HttpSuccessListener<List<ShopFragmentData>>() {
                        @Override
                        public void success(List<ShopFragmentData> o) {
                            if (seq != requestSeq) {
                                return;
                            }
                            loading = false;
                            // A null or empty page means there is no more data. For example, if
                            // page 3 returns nothing, scrolling stops asking for page 4.
                            hasMore = o != null && !o.isEmpty();
                            hideProgressBar();
                            if (replace) {
                                adapter.setDatas(o);
                            } else {
                                adapter.addDatas(o);
                            }
                        }
                    }, new HttpErrorListener() {
                        @Override
                        public void error(Throwable e) {
                            if (seq != requestSeq) {
                                return;
                            }
                            loading = false;
                            // Only a failed load-more rolls back the page so the next scroll
                            // retries it. A failed reload leaves nowPage at 1.
                            if (!replace) {
                                nowPage--;
                            }
                        }
                    }));
        }
    }

    private void initView() {
        refresh.setColorSchemeColors(getResources().getColor(R.color.main_color));
        refresh.setOnRefreshListener(this);
        adapter = new RedPacketGoodsAdapter(this);
        recycle.setAdapter(adapter);
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        recycle.setLayoutManager(manager);
        // 5 dp spacing is converted to pixels to match the 2-column span.
        recycle.addItemDecoration(new SpacesItemDecoration(CommonUtils.dip2px(this, 5), 2));
        recycle.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx,
                                   int dy) {
                // Same full-page rule as a multiple of 10. For example, 10 items loads page 2, while
                // a request in flight or an empty last page stops further loads.
                if (!loading && hasMore && RecyclerViewUtils.isScrollBottom(recyclerView) && adapter.getItemCount() % 10 == 0) {
                    isRefresh = false;
                    nowPage++;
                    showProgressBar();
                    initData(key);

                }
            }
        });
        adapter.setOnItemClickListener(new RedPacketGoodsAdapter.ItemClickListener() {
            @Override
            public void onItemClick(ShopFragmentData data) {
                // Opens the publish screen with the tapped item as the extra.
                startAct(SelectRedpacketGoodsActivity.this, PublishShopActivity.class, data);
            }
        });
    }

    @Override
    public void onRefresh() {
        isRefresh = true;
        nowPage = 1;
        initData(key);
    }

    public void showProgressBar() {
        refresh.setRefreshing(true);
    }

    public void hideProgressBar() {
        refresh.setRefreshing(false);

    }

    @OnClick(R.id.complete)
    public void onClick() {
        // Without a selection the next screen opens with no extra; otherwise the selected item's
        // id is passed.
        if (adapter == null || adapter.getSelectData() == null) {
            startAct(this, MeReaPacketActivity.class);
        } else {
            startAct(this, MeReaPacketActivity.class, adapter.getSelectData().id);
        }
    }
}
