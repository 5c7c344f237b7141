/*
 * A search screen for a merchant's cash-back goods, showing either the already-selected list
 * (jumpType 1) or the not-yet-selected list, chosen from the intent. Each keystroke in the search
 * box resets paging and queries the matching endpoint. Scrolling to the bottom loads the next
 * page, and pull-to-refresh reloads page one. A sequence counter drops replies from searches that
 * have been superseded. Tapping a selected item opens a popup to edit its cash-back amount. The
 * complete button passes the chosen unselected item on to the edit activity.
 */
package com.nortafen.shop.me.cashBack;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvatro.android.request.HttpSubscriber;
import com.ixvatro.android.request.HttpSuccessListener;
import com.ixvatro.android.widget.recycleView.RecyclerViewUtils;
import com.nortafen.shop.R;
import com.nortafen.shop.common.APIWrapper;
import com.nortafen.shop.common.AppDiskCache;
import com.nortafen.shop.common.CommonActivity;
import com.nortafen.shop.login.entity.LoginData;
import com.nortafen.shop.widget.CommonPopupWindow;

import java.util.HashMap;
import java.util.Map;

public class CashBackSearchActivity extends CommonActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.home_tv_search)
    EditText editText;
    @BindView(R.id.complete)
    TextView complete;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;

    /**
     * Adapter for selected goods, built in take-down mode (type 1). It is the only adapter whose
     * row clicks open the edit popup.
     */
    private CashBackNewAdapter selectAdapter;
    /**
     * Adapter for unselected goods in select-marker mode (type 0). Its current selection is what
     * the complete button sends onward.
     */
    private CashBackNewAdapter unselectAdapter;
    /**
     * Page counter for the unselected list, sent as nowPage and reset to 1 on every new search or
     * refresh.
     */
    private int nowPage = 1;
    /**
     * Page counter for the selected list, used in the same way as nowPage.
     */
    private int publishedPage = 1;
    /**
     * True means the next reply replaces the list, and false means it is appended. Only the scroll
     * handler sets it to false.
     */
    private boolean isRefresh = true;
    private LoginData mLoginData;
    private String key = "";
    private int jumpType = 1;//1为已选商品，否则为未选商品
    /**
     * Incremented on each text change. A request remembers the value it started with, and its
     * reply is ignored if the counter has moved since.
     */
    private int searchSeq = 0;

    private CommonPopupWindow popupWindow;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash_back_search);
        ButterKnife.bind(this);
        // Without a stored login, mLoginData stays null and every query and edit below quietly
        // does nothing.
        if (AppDiskCache.getLogin() != null) {
            mLoginData = AppDiskCache.getLogin();
        }
        jumpType = (int) getIntentData();

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change starts a new search from page one for the active list only, with
                // surrounding spaces trimmed from the key.
                key = s.toString().trim();
                searchSeq++;
                isRefresh = true;
                nowPage = 1;
                publishedPage = 1;
                if (jumpType == 1) {
                    getPublishedGoods(key);
                } else {
                    initData(key);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The adapters must exist before the first load, because the reply callbacks write into
        // them.
        initView();
        if (jumpType == 1) {
            getPublishedGoods(key);
        } else {
            initData(key);
        }
    }

    private void initView() {
        refresh.setColorSchemeColors(getResources().getColor(R.color.main_color));
        refresh.setOnRefreshListener(this);
        // The selected adapter is first set and then replaced below, so the branch on jumpType
        // decides which adapter is shown.
        selectAdapter = new CashBackNewAdapter(this, 1);
        recycle.setAdapter(selectAdapter);
        unselectAdapter = new CashBackNewAdapter(this, 0);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recycle.setLayoutManager(manager);
        if (jumpType == 1) {
            recycle.setAdapter(selectAdapter);
            title.setText("已选商品");
            complete.setVisibility(View.GONE);
        } else {
            recycle.setAdapter(unselectAdapter);
            title.setText("未选商品");
            complete.setVisibility(View.VISIBLE);
        }
        selectAdapter.setOnItemClickListener(new CashBackNewAdapter.ItemClickListener() {
            @Override
            public void onItemClick(CashBackGoods data, int position) {
                showPop(data, position);
            }
        });
        recycle.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Asks for the next page only when the last page came back full (10 items), so
                // more may follow. 20 items requests the next page, 17 stops. An empty list does
                // not pass this check.
                if (RecyclerViewUtils.isScrollBottom(recyclerView)) {
                    CashBackNewAdapter adapter = jumpType == 1 ? selectAdapter : unselectAdapter;
                    if (adapter.getItemCount() == (jumpType == 1 ? publishedPage : nowPage) * 10) {
                        isRefresh = false;
                        if (jumpType == 1) {
                            publishedPage++;
                            getPublishedGoods(key);
                        } else {
                            nowPage++;
                            initData(key);
                        }
                    }
                }
            }
        });
    }

    /**
     * Loads one page of goods not yet chosen by this merchant, filtered by key. The reply either
     * replaces or extends unselectAdapter, then switches between the list and the no-data view and
     * stops the refresh spinner.
     */
    private void initData(String key) {
        if (mLoginData != null) {
            Map map = new HashMap();
            map.put("bussId", "" + mLoginData.id);
            map.put("nowPage", String.valueOf(nowPage));
            map.put("key", key);
            // Captured now and compared in the callback, so typing "ab" quickly makes the reply
            // for "a" be ignored.
            final int seq = searchSeq;

            APIWrapper.getInstance().findGoodsNotBussId(map)
                    .compose(HttpSubscriber.applySchedulers())
                    .subscribe(new HttpSubscriber<>(new HttpSuccessListener<CashBackBean>() {
                        @Override
                        public void success(CashBackBean bean) {
                            if (seq != searchSeq) {
                                return;
                            }
                            if (isRefresh) {
                                unselectAdapter.setDatas(bean.rows);
                            } else {
                                unselectAdapter.addDatas(bean.rows);
                            }
                            // The empty view is decided by the total row count, so an empty later
                            // page still leaves the list showing.
                            if (unselectAdapter != null && unselectAdapter.getItemCount() > 0) {
                                showView();
                            } else {
                                showNodataView();
                            }
                            hideProgressBar();
                        }
                    }));
        }
    }

    /**
     * Same flow as initData, but it uses the selected-goods endpoint, publishedPage and
     * selectAdapter.
     */
    private void getPublishedGoods(String key) {
        if (mLoginData != null) {
            Map map = new HashMap();
            map.put("bussId", "" + mLoginData.id);
            map.put("nowPage", String.valueOf(publishedPage));
            map.put("key", key);
            final int seq = searchSeq;

            APIWrapper.getInstance().queryEarnCategoryGoodsByBussId(map)
                    .compose(HttpSubscriber.applySchedulers())
                    .subscribe(new HttpSubscriber<>(new HttpSuccessListener<CashBackBean>() {
                        @Override
                        public void success(CashBackBean bean) {
                            if (seq != searchSeq) {
                                return;
                            }
                            if (isRefresh) {
                                selectAdapter.setDatas(bean.rows);
                            } else {
                                selectAdapter.addDatas(bean.rows);
                            }
                            if (selectAdapter != null && selectAdapter.getItemCount() > 0) {
                                showView();
                            } else {
                                showNodataView();
                            }
                            hideProgressBar();
                        }
                    }));
        }
    }

    /**
     * Shows a centered popup two thirds of the screen wide (720 px on a 1080 px screen) with the
     * item's price and editable cash-back amount. Each call builds a new window and keeps it in
     * popupWindow, which close and the edit reply dismiss.
     */
    private void showPop(final CashBackGoods data, final int position) {
        int twoThirdWidth = getResources().getDisplayMetrics().widthPixels * 2 / 3;
        popupWindow = new CommonPopupWindow.Builder(this)
                .setView(R.layout.popup_cash_back_edit)
                .setWidthAndHeight(twoThirdWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.AnimDown)
                .setBackGroundLevel(0.5f)
                .setViewOnclickListener(new CommonPopupWindow.ViewInterface() {
                    @Override
                    public void getChildView(final View view, int layoutResId) {
                        view.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                popupWindow.dismiss();
                            }
                        });
                        final TextView originPrice = (TextView) view.findViewById(R.id.origin_price);
                        final EditText editPrice = (EditText) view.findViewById(R.id.edit_price);
                        originPrice.setText(data.price + "元");
                        editPrice.setText(data.cutProfitMoney);
                        // The cursor moves to the end of the prefilled amount. This is skipped
                        // when no amount exists yet.
                        if (data.cutProfitMoney != null) {
                            editPrice.setSelection(data.cutProfitMoney.length());
                        }
                        view.findViewById(R.id.ensure).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Blank input is rejected before parsing, so an empty field never
                                // reaches the server.
                                String s = editPrice.getText().toString().trim();
                                if (TextUtils.isEmpty(s)) {
                                    showMessage("请输入返现金额");
                                    return;
                                }

                                // Rejects an amount above the item price; an equal amount is
                                // accepted. Text that does not parse as a number is rejected.
                                double amount;
                                try {
                                    amount = Double.parseDouble(s);
                                } catch (NumberFormatException e) {
                                    showMessage("请输入返现金额");
                                    return;
                                }
                                if (amount > data.price) {
                                    showMessage("返现金额不得大于商品价格");
                                    return;
                                }

                                // The new amount is set only while the request is built; the
                                // shown item keeps it only when the server returns 1.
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
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    /**
     * The list and the no-data panel are shown one at a time. Hiding refresh also hides the
     * RecyclerView it contains.
     */
    private void showNodataView() {
        llNodata.setVisibility(View.VISIBLE);
        refresh.setVisibility(View.GONE);
    }

    private void showView() {
        llNodata.setVisibility(View.GONE);
        refresh.setVisibility(View.VISIBLE);
    }

    /**
     * Sends the item's current pId, categoryId and cutProfitMoney to the edit endpoint. The map
     * and newMoney are read right away, before the caller restores the old amount. Any reply
     * dismisses the popup. Only a reply of 1 writes the new amount back to the item, redraws that
     * row and shows the success message.
     */
    private void editGoods(final CashBackGoods data, final int position) {
        if (mLoginData != null) {
            Map<String, String> map = new HashMap<>();
            map.put("pId", data.pId);
            map.put("categoryId", data.categoryId);
            map.put("cutProfitMoney", data.cutProfitMoney);
            final String newMoney = data.cutProfitMoney;

            APIWrapper.getInstance().editEarnCategoryGoods(map).compose(HttpSubscriber.applySchedulers())
                    .subscribe(new HttpSubscriber<Integer>(new HttpSuccessListener<Integer>() {

                        @Override
                        public void success(Integer integer) {
                            popupWindow.dismiss();
                            if (integer == 1) {
                                data.cutProfitMoney = newMoney;
                                // The row is found by the position captured when the popup opened,
                                // so it assumes the list has not shifted since.
                                selectAdapter.notifyItemChanged(position, integer);
                                showMessage("编辑成功");
                            }
                        }
                    }));
        }
    }

    /**
     * Resets only the page counter of the list on screen and reloads it with the current search
     * key.
     */
    @Override
    public void onRefresh() {
        isRefresh = true;
        if (jumpType == 1) {
            publishedPage = 1;
            getPublishedGoods(key);
        } else {
            nowPage = 1;
            initData(key);
        }
    }

    public void showProgressBar() {
        refresh.setRefreshing(true);
    }

    public void hideProgressBar() {
        refresh.setRefreshing(false);
    }

    /**
     * Does nothing until the unselected list has loaded at least one row. Otherwise it opens the
     * edit activity with the currently marked item.
     */
    @OnClick(R.id.complete)
    public void onClick() {
        if (unselectAdapter != null) {
            if (unselectAdapter.getSelectData() != null) {
                startAct(this, CashBackGoodsEditActivity.class, unselectAdapter.getSelectData());
            }
        }
    }
}
