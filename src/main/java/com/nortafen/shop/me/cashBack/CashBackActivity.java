/*
 * Shows the logged-in account's cash-back goods in two paged lists: a horizontal row loaded by
 * getPublishedGoods and a two-column grid loaded by initData. Both lists are queried by the cached
 * login id and the search key. Each list asks for its next page on reaching its end by raising its
 * own page counter, while the shared isRefresh flag decides whether a response replaces or
 * appends. Tapping a row item opens a popup to edit its cash-back amount, which editGoods sends.
 * An Integer posted on EventBus resets paging and reloads both lists; the activity registers in
 * onCreate and unregisters in onDestroy.
 */
package com.nortafen.shop.me.cashBack;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvatro.android.request.HttpSubscriber;
import com.ixvatro.android.request.HttpSuccessListener;
import com.ixvatro.android.widget.recycleView.RecyclerViewUtils;
import com.bilibili.boxing_impl.view.SpacesItemDecoration;
import com.nortafen.shop.R;
import com.nortafen.shop.common.APIWrapper;
import com.nortafen.shop.common.AppDiskCache;
import com.nortafen.shop.common.CommonActivity;
import com.nortafen.shop.login.entity.LoginData;
import com.nortafen.shop.utils.CommonUtils;
import com.nortafen.shop.utils.ScrollGridLayoutManager;
import com.nortafen.shop.widget.CommonPopupWindow;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CashBackActivity extends CommonActivity {

    @BindView(R.id.selected_recycle)
    RecyclerView selectedRecycle;
    @BindView(R.id.unselected_recycle)
    RecyclerView unselectedRecycle;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;

    /**
     * Stays null when no login is cached. initData, getPublishedGoods and editGoods then return
     * without sending anything, so both lists stay empty.
     */
    private LoginData mLoginData;
    /**
     * selectAdapter backs the horizontal row (constructed with 1) and unselectAdapter backs the
     * grid (constructed with 0).
     */
    private CashBackAdapter selectAdapter;
    private CashBackAdapter unselectAdapter;

    /**
     * Kept as a field so the editGoods response can dismiss the popup built by showPop; each
     * showPop call replaces it.
     */
    private CommonPopupWindow popupWindow;

    /**
     * Search key sent with every list request; nothing in this activity reassigns it.
     */
    private String key = "";

    /**
     * nowPage pages the grid and publishedPage pages the row. Both start at 1.
     */
    private int nowPage = 1;
    private int publishedPage = 1;

    /**
     * true makes the next response replace a list; false appends to it. The first load-more sets
     * it false, and a bus update sets it back.
     */
    private boolean isRefresh = true;

    /**
     * Inflated from the ViewStub on the first empty result and reused afterwards; null means the
     * no-data layout has never been shown.
     */
    private View noDataView;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash_back);
        // Binding must come before initView, which dereferences the bound lists and scroll view.
        ButterKnife.bind(this);
        if (AppDiskCache.getLogin() != null)
            mLoginData = AppDiskCache.getLogin();
        EventBus.getDefault().register(this);
        // initView runs before the first loads because their callbacks write into the adapters it
        // creates.
        initView();
        initData(key);
        getPublishedGoods(key);
    }

    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        selectedRecycle.setLayoutManager(linearLayoutManager);
        selectedRecycle.addItemDecoration(new SpacesItemDecoration(CommonUtils.dip2px(this, 5), 1));
        selectAdapter = new CashBackAdapter(this, 1);
        selectedRecycle.setAdapter(selectAdapter);
        // Nested scrolling is turned off on both lists so the enclosing NestedScrollView takes
        // vertical drags.
        selectedRecycle.setNestedScrollingEnabled(false);
        selectedRecycle.setFocusable(false);


        // Only row items open the edit popup; the grid's listener below does nothing.
        selectAdapter.setOnItemClickListener(new CashBackAdapter.ItemClickListener() {
            @Override
            public void onItemClick(CashBackGoods data, int position) {
                showPop(data, position);
            }
        });

        selectedRecycle.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (RecyclerViewUtils.isScrollBottom(recyclerView)) {

                    // Pages hold 10 items, so only a full last page asks for more. With 20 items
                    // page 3 is requested; with 17 nothing is. An empty list does not pass.
                    if (selectAdapter.getItemCount() == publishedPage * 10) {
                        // Cleared before the page bump so the response to the request below
                        // appends instead of replacing.
                        isRefresh = false;
                        publishedPage++;
                        getPublishedGoods(key);
                    }
                }
            }
        });

        ScrollGridLayoutManager scrollGridLayoutManager = new ScrollGridLayoutManager(this, 2);
        unselectedRecycle.setLayoutManager(scrollGridLayoutManager);
        unselectedRecycle.addItemDecoration(new SpacesItemDecoration(CommonUtils.dip2px(this, 5), 2));
        unselectAdapter = new CashBackAdapter(this, 0);
        unselectedRecycle.setAdapter(unselectAdapter);
        unselectedRecycle.setFocusable(false);
        unselectedRecycle.setNestedScrollingEnabled(false);
        // The grid pages from the outer scroll view rather than from its own scroll events, since
        // the page, not the grid, scrolls vertically.
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The view is at the bottom when the offset equals content height minus viewport
                // height: with 3000 px of content in a 1000 px view, that is scrollY 2000.
                if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                    // Pages hold 10 items, so only a full last page asks for more.
                    if (unselectAdapter.getItemCount() == nowPage * 10) {

                        // isRefresh is shared with the row, so after this, row responses also
                        // append until update resets it.
                        isRefresh = false;
                        nowPage++;
                        initData(key);
                    }

                }
            }
        });

        // Grid taps trigger nothing here; the ensure button reads unselectAdapter.getSelectData()
        // instead.
        unselectAdapter.setOnItemClickListener(new CashBackAdapter.ItemClickListener() {
            @Override
            public void onItemClick(CashBackGoods data, int position) {
            }
        });

    }

    /**
     * Builds a centred popup two thirds of the screen wide (720 px on a 1080 px screen). It shows
     * the item's price and an editor prefilled with the current cash-back amount.
     */
    private void showPop(final CashBackGoods data, final int position) {
        int width = getResources().getDisplayMetrics().widthPixels;
        popupWindow = new CommonPopupWindow.Builder(this)
                .setView(R.layout.popup_cash_back_edit)
                .setWidthAndHeight(width * 2 / 3, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.AnimDown)
                .setBackGroundLevel(0.5f)
                .setViewOnclickListener(new CommonPopupWindow.ViewInterface() {
                    @Override
                    public void getChildView(View view, int layoutResId) {
                        // Close dismisses the popup without sending anything.
                        view.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                popupWindow.dismiss();
                            }
                        });

                        TextView originPrice = view.findViewById(R.id.origin_price);
                        final EditText editText = view.findViewById(R.id.edit_price);
                        originPrice.setText(data.price + "元");
                        editText.setText(data.cutProfitMoney);
                        // Puts the cursor after the prefilled text; skipped when there is no
                        // amount, since length() cannot be taken on null.
                        if (data.cutProfitMoney != null) {
                            editText.setSelection(data.cutProfitMoney.length());
                        }

                        view.findViewById(R.id.ensure).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Whitespace-only input trims to empty and gets the same prompt as
                                // no input.
                                String s = editText.getText().toString().trim();
                                if (TextUtils.isEmpty(s)) {
                                    showMessage("请输入返现金额");
                                    return;
                                }
                                // Amounts up to and including the price are accepted. A larger
                                // amount, or text that does not parse as a number, is rejected.
                                Double v1;
                                try {
                                    v1 = Double.valueOf(s);
                                } catch (NumberFormatException e) {
                                    showMessage("请输入返现金额");
                                    return;
                                }
                                // With a price of 50, an entry of 50 passes and 50.01 is rejected.
                                if (v1 > data.price) {
                                    showMessage("返现金额不得大于商品价格");
                                    return;
                                }
                                // The new amount is set only while the request is built; the
                                // item keeps it only when the server answers 1.
                                String oldMoney = data.cutProfitMoney;
                                data.cutProfitMoney = s;
                                editGoods(data, position);
                                data.cutProfitMoney = oldMoney;
                            }
                        });

                    }
                })
                .setOutsideTouchable(true)
                .create();

        // Centred over the window's decor view with no offset.
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    /**
     * Sends the item's pId, categoryId and pending cutProfitMoney. newMoney is captured now
     * because showPop puts the old amount back on the item as soon as this call returns.
     */
    private void editGoods(final CashBackGoods data, final int position) {
        // Without a cached login nothing is sent and the popup stays open.
        if (null == mLoginData) return;
        Map<String, String> map = new HashMap<>();
        map.put("pId", data.pId);
        map.put("categoryId", data.categoryId);
        map.put("cutProfitMoney", data.cutProfitMoney);
        final String newMoney = data.cutProfitMoney;
        APIWrapper.getInstance().editEarnCategoryGoods(map)
                .compose(HttpSubscriber.<Integer>applySchedulers())
                .subscribe(new HttpSubscriber<Integer>(new HttpSuccessListener<Integer>() {
                    @Override
                    public void success(Integer errCode) {
                        // The popup closes on any response code. Only code 1 stores the new
                        // amount, refreshes that row and shows a success message; other codes
                        // change nothing on screen.
                        popupWindow.dismiss();
                        if (errCode == 1) {
                            data.cutProfitMoney = newMoney;
                            // errCode is passed as the change payload, so the adapter can bind a
                            // partial update for that position.
                            selectAdapter.notifyItemChanged(position, errCode);
                            showMessage("编辑成功");
                        }


                    }
                }));
    }

    /**
     * Requests page nowPage of the grid for this account and key. The rows replace the grid when
     * isRefresh is set and are appended otherwise; the grid has no empty view.
     */
    private void initData(String key) {
        if (null == mLoginData) return;
        Map<String, String> map = new HashMap<>();
        map.put("bussId", mLoginData.id + "");
        map.put("nowPage", String.valueOf(nowPage));
        map.put("key", key);
        APIWrapper.getInstance().findGoodsNotBussId(map)
                .compose(HttpSubscriber.<CashBackBean>applySchedulers())
                .subscribe(new HttpSubscriber<CashBackBean>(new HttpSuccessListener<CashBackBean>() {
                    @Override
                    public void success(CashBackBean data) {
                        if (isRefresh) {
                            unselectAdapter.setDatas(data.rows);
                        } else {
                            unselectAdapter.addDatas(data.rows);
                        }
                    }
                }));
    }

    /**
     * Requests page publishedPage of the row for this account and key, then updates visibility and
     * the row adapter.
     */
    private void getPublishedGoods(String key) {
        if (null == mLoginData) return;
        Map<String, String> map = new HashMap<>();
        map.put("bussId", mLoginData.id + "");
        map.put("nowPage", String.valueOf(publishedPage));
        map.put("key", key);
        APIWrapper.getInstance().queryEarnCategoryGoodsByBussId(map).compose(HttpSubscriber.<CashBackBean>applySchedulers())
                .subscribe(new HttpSubscriber<CashBackBean>(new HttpSuccessListener<CashBackBean>() {
                    @Override
                    public void success(CashBackBean data) {

                        // An empty or missing page shows the no-data view only on a refresh, so an
                        // empty load-more page leaves the row visible.
                        if (data != null && data.rows != null && data.rows.size() != 0) {
                            showView();

                        } else if (isRefresh) {
                            showNodataView();
                        }
                        // A null body stops here, after the no-data view may have been shown.
                        // Otherwise the rows, even an empty list, replace or extend the row
                        // adapter according to isRefresh.
                        if (data == null) return;


                        if (isRefresh) {
                            selectAdapter.setDatas(data.rows);

                        } else {
                            selectAdapter.addDatas(data.rows);
                        }
                    }
                }));
    }


    /**
     * A ViewStub can be inflated only once, so the first call inflates and keeps the view and
     * later calls just show it again; the row is hidden in both cases.
     */
    private void showNodataView() {
        if (noDataView == null) {
            noDataView = ((ViewStub) findViewById(R.id.viewStub)).inflate();
            selectedRecycle.setVisibility(View.GONE);
        } else {

            noDataView.setVisibility(View.VISIBLE);
            selectedRecycle.setVisibility(View.GONE);
        }

    }

    /**
     * Before any empty result the no-data view does not exist, so only the row needs showing.
     */
    private void showView() {
        if (noDataView == null) {
            selectedRecycle.setVisibility(View.VISIBLE);
        } else {
            noDataView.setVisibility(View.GONE);
            selectedRecycle.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Ensure opens the goods editor with the grid's current selection and does nothing when none
     * is selected. The search buttons open the search screen with 1 from search_select and 2 from
     * search_unselect.
     */
    @OnClick({R.id.ensure, R.id.search_select, R.id.search_unselect})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ensure:
                if (unselectAdapter != null && unselectAdapter.getSelectData() != null) {
                    startAct(this, CashBackGoodsEditActivity.class, unselectAdapter.getSelectData());
                }
                break;
            case R.id.search_select:
                startAct(this, CashBackSearchActivity.class, 1);
                break;
            case R.id.search_unselect:
                startAct(this, CashBackSearchActivity.class, 2);
                break;
        }
    }

    /**
     * Any Integer posted on the bus reloads both lists from their first pages.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void update(Integer integer) {
        // Set before the requests so both responses replace their lists rather than append to
        // them.
        isRefresh = true;
        nowPage = 1;
        publishedPage = 1;
        initData(key);
        getPublishedGoods(key);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the bus from delivering update to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
