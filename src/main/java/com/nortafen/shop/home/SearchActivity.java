/*
 * Searches the business's items by keyword and lists the results ten to a page. Typing only
 * records the key; a search runs when the cancel button is tapped, on pull-to-refresh or on
 * refreshView, and each of these starts again at page 1. initData sends the user id, key and page
 * to ShopFragmentInteraction, whose success or error callback lands back here, and isRefresh
 * decides whether results replace or extend the list. Row actions from ShopFragmentAdapter open
 * the discount, detail or edit screen.
 */
package com.nortafen.shop.home;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvatro.android.common.IBaseInteraction;
import com.ixvatro.android.widget.recycleView.RecyclerViewUtils;
import com.nortafen.shop.R;
import com.nortafen.shop.common.AppDiskCache;
import com.nortafen.shop.common.CommonActivity;
import com.nortafen.shop.home.shop.adapter.ShopFragmentAdapter;
import com.nortafen.shop.home.shop.entity.ShopFragmentData;
import com.nortafen.shop.home.shop.model.ShopFragmentInteraction;
import com.nortafen.shop.home.shop.model.impl.ShopFragmentInteractionImpl;
import com.nortafen.shop.home.shop.shopDetail.HomeShopDetailActivity;
import com.nortafen.shop.login.entity.LoginData;
import com.nortafen.shop.me.administer.DisCountActivity;
import com.nortafen.shop.me.shop.activity.entity.GoodsData;
import com.nortafen.shop.me.shop.add.AddShopActivity;
import com.nortafen.shop.utils.EditUtils;

import java.util.List;

public class SearchActivity extends CommonActivity implements SwipeRefreshLayout.OnRefreshListener, IBaseInteraction.BaseListener<List<ShopFragmentData>>,
        ShopFragmentAdapter.onItemDetailClickListener {


    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    private ShopFragmentInteraction mInteraction;
    private ShopFragmentAdapter mAdapter;
    /**
     * Set only when a login is cached; initData reads its id for every request.
     */
    private LoginData loginData;
    //用于标记是否处于刷新列表状态
    private boolean isRefresh = true;
    @BindView(R.id.home_search_rv_list)
    RecyclerView homeSearchRvList;
    @BindView(R.id.home_search_refresh)
    SwipeRefreshLayout homeSearchRefresh;
    //页码
    private int nowPage = 1;
    @BindView(R.id.home_search_et_search)
    EditText homeSearchEtSearch;
    /**
     * Updated on each keystroke, but no request is sent until the next refresh or cancel tap.
     */
    private String searchKey = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        if (AppDiskCache.getLogin() != null) {
            loginData = AppDiskCache.getLogin();
        }
        mInteraction = new ShopFragmentInteractionImpl();
        initView();
    }

    private void initView() {
        LinearLayoutManager layout = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        homeSearchRvList.setLayoutManager(layout);
        homeSearchEtSearch.setFilters(new InputFilter[]{new EditUtils(this)});
        homeSearchRefresh.setColorSchemeResources(R.color.main_color);
        homeSearchRefresh.setOnRefreshListener(this);

        homeSearchEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only stores the trimmed text, so leading or trailing spaces never reach the
                // request.
                searchKey = s.toString().trim();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        mAdapter = new ShopFragmentAdapter(this);
        mAdapter.setOnItemDetailClickListener(this);
        homeSearchRvList.setAdapter(mAdapter);
        homeSearchRvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //判断 RecyclerView 滑到最后一位，再上一次多获取一次数据
                if (RecyclerViewUtils.isScrollBottom(recyclerView)) {
                    //当前列表项数为整页（每页10条）时，继续加载下一页数据
                    if (mAdapter.getItemCount() % 10 == 0 && !homeSearchRefresh.isRefreshing()) {
                        // Both values must change before initData so the response is appended as
                        // the next page. Example: 20 rows means two full pages, so page 3 is
                        // requested; 17 rows means the last page was partial, so no request is
                        // sent. The isRefreshing check stops a second request while one is still
                        // showing the spinner.
                        isRefresh = false;
                        nowPage++;
                        showProgressBar();
                        initData();
                    }

                }

            }
        });


    }

    public void initData() {
        // Each call sends the cached user id, the current key and page, with this activity as the
        // callback for success or error.
        mInteraction.findBusinessOrderByState("", String.valueOf(loginData.id),
                searchKey, nowPage, this);
    }

    @Override
    public void onRefresh() {
        showProgressBar();
        // Page 1 together with isRefresh true makes the response replace whatever rows are shown.
        nowPage = 1;
        isRefresh = true;
        initData();
    }

    public void showProgressBar() {
        homeSearchRefresh.setRefreshing(true);
    }

    public void hideProgressBar() {
        homeSearchRefresh.setRefreshing(false);
    }

    @Override
    public void success(List<ShopFragmentData> data) {
        hideProgressBar();
        if (isRefresh) {
            mAdapter.setData(data);
        } else {
            mAdapter.addData(data);
        }
    }

    @Override
    public void error(String data) {
        // The message text comes straight from the interaction's error callback.
        hideProgressBar();
        showMessage(data);
    }

    @Override
    public void detailOnClick(ShopFragmentData item) {
        // Opens the discount screen whatever row was tapped; the item is not passed on.
        startAct(this, DisCountActivity.class);
    }

    @Override
    public void refreshView() {
        showProgressBar();
        nowPage = 1;
        isRefresh = true;
        initData();
    }

    @Override
    public void OnClickDetail(ShopFragmentData item) {
        // Only the row's id is handed to the detail screen.
        startAct(this, HomeShopDetailActivity.class, item.id);
    }

    @Override
    public void onClickEdit(ShopFragmentData item) {
        // Only GoodsId is set, which is enough to open the edit screen for that row.
        GoodsData goodsData = new GoodsData();
        goodsData.GoodsId = item.id;
        startAct(this, AddShopActivity.class, goodsData);
    }

    /**
     * Searches with the key typed so far, from page 1, replacing the rows.
     */
    @OnClick(R.id.tv_cancel)
    public void onClick() {
        onRefresh();
    }
}
