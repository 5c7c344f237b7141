/*
 * Shows the logged-in business's current advertising items in a pull-to-refresh list that loads
 * pages as the user scrolls. Each item can open a price popup that leads to a payment screen, or
 * open an edit screen. onCreate, onRefresh and the scroll listener set nowPage and isRefresh and
 * then call getNowAdvertisingList, which is the only place a request is sent. The response either
 * replaces or appends the adapter's data and clears isLoading. Each request gets a number from
 * requestSeq, and only the most recent request's callbacks change any state.
 */
package com.nortafen.shop.me.advertising.NowAdvertising;

import android.app.ActionBar;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvatro.android.request.HttpErrorListener;
import com.ixvatro.android.request.HttpSubscriber;
import com.ixvatro.android.request.HttpSuccessListener;
import com.ixvatro.android.widget.recycleView.RecyclerViewUtils;
import com.nortafen.shop.R;
import com.nortafen.shop.common.APIWrapper;
import com.nortafen.shop.common.App;
import com.nortafen.shop.common.AppDiskCache;
import com.nortafen.shop.common.CommonActivity;
import com.nortafen.shop.home.shop.entity.ShopFragmentData;
import com.nortafen.shop.login.entity.LoginData;
import com.nortafen.shop.me.advertising.NowAdvertising.adapter.NowAdvertisingAdapter;
import com.nortafen.shop.me.advertising.advertisingPay.AdvertisingPayActivity;
import com.nortafen.shop.me.advertising.advertisingPay.entity.PayInfoData;
import com.nortafen.shop.me.shop.activity.entity.GoodsData;
import com.nortafen.shop.me.shop.add.AddShopActivity;
import com.nortafen.shop.widget.CommonPopupWindow;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NowAdvertisingActivity extends CommonActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.now_advertising_rv_list)
    RecyclerView nowAdvertisingRvList;
    @BindView(R.id.now_advertising_refresh)
    SwipeRefreshLayout nowAdvertisingRefresh;
    /**
     * Created in onCreate and set on the RecyclerView there; the response callbacks fill it, and
     * the scroll check reads its item count.
     */
    private NowAdvertisingAdapter mAdapter;
    private int nowPage = 1;//页码
    /**
     * Set before each request and read when that request is made. True replaces the adapter's list
     * and false appends to it.
     */
    private boolean isRefresh = true;
    /**
     * True from the moment a request is sent until the latest request's success or error callback
     * runs; while true, reaching the bottom of the list loads nothing.
     */
    private boolean isLoading = false;
    /**
     * Incremented for each request, and each callback compares it with the number its request
     * captured. Example: page 2 is sent as request 2, then a pull-to-refresh sends request 3; when
     * request 2 answers, 2 != 3, so its items are dropped and isLoading stays true until request 3
     * answers.
     */
    private int requestSeq = 0;
    /**
     * Held in a field so the close and confirm listeners inside the popup can dismiss it; each
     * call to showPopWindow builds and assigns a new one.
     */
    CommonPopupWindow popupWindow;
    /**
     * Starts as an empty object so loginData.id can be read even when no login is cached.
     */
    private LoginData loginData = new LoginData();//登录数据
    /**
     * Set when an item's detail is clicked and read by the popup's confirm button to get the item
     * id.
     */
    private ShopFragmentData shopData;//商品数据

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_now_advertising);
        // If no login is cached, the default empty LoginData is kept.
        if (AppDiskCache.getLogin() != null) {
            loginData = AppDiskCache.getLogin();
        }

        // Binding has to follow setContentView, because the bound fields are used on the next
        // lines.
        ButterKnife.bind(this);
        nowAdvertisingRefresh.setColorSchemeResources(R.color.main_color);
        nowAdvertisingRefresh.setOnRefreshListener(this);
        mAdapter = new NowAdvertisingAdapter(this);
        nowAdvertisingRvList.setAdapter(mAdapter);
        // First load: nowPage is 1 and isRefresh is true, so the response replaces the adapter's
        // list.
        getNowAdvertisingList();

        nowAdvertisingRvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Paging assumes ten items per page, so a count that divides by ten means the last
                // page was full. Example: 20 items leads to a request for page 3, while 23 items
                // loads nothing more. An empty list also passes, because 0 % 10 is 0.
                if (RecyclerViewUtils.isScrollBottom(recyclerView)) {
                    if (!isLoading && mAdapter.getItemCount() % 10 == 0) {
                        // Clearing isRefresh makes this response append to the list; the spinner
                        // is shown until the response arrives.
                        isRefresh = false;
                        nowPage = nowPage + 1;
                        nowAdvertisingRefresh.setRefreshing(true);
                        getNowAdvertisingList();
                    }
                }
            }
        });

        mAdapter.setOnItemDetailClickListener(new NowAdvertisingAdapter.onItemDetailClickListener() {
            @Override
            public void refreshView() {
            }

            @Override
            public void detailOnClick(ShopFragmentData data) {
                shopData = data;
                showPopWindow(data);
            }

            @Override
            public void onClickEdit(ShopFragmentData data) {
                // The edit screen receives a GoodsData that carries only the item's id.
                GoodsData goodsData = new GoodsData();
                goodsData.GoodsId = data.id;
                startAct(NowAdvertisingActivity.this, AddShopActivity.class, goodsData);
            }
        });
    }

    @Override
    public void onRefresh() {
        // Starts over from page 1 with replace mode, so the list is rebuilt from the first page.
        nowAdvertisingRefresh.setRefreshing(true);
        nowPage = 1;
        isRefresh = true;
        getNowAdvertisingList();
    }

    /**
     * 获取广告列表
     */
    private void getNowAdvertisingList() {
        // The request carries the business id from the login data and the page number as strings.
        Map<String, String> map = new HashMap<>();
        map.put("bussId", String.valueOf(loginData.id));
        map.put("nowPage", String.valueOf(nowPage));
        isLoading = true;
        // The sequence number and the replace flag are captured when the request is sent, because
        // later scrolls or refreshes change the fields before this response arrives.
        final int seq = ++requestSeq;
        final boolean refresh = isRefresh;
        APIWrapper.getInstance().getNowAdvertisingList(map).compose(HttpSubscriber.applySchedulers())
                .subscribe(new HttpSubscriber<>(new HttpSuccessListener<List<ShopFragmentData>>() {
                    @Override
                    public void success(List<ShopFragmentData> shopFragmentData) {
                        // A response to an older request is ignored completely, so it can neither
                        // append stale items nor clear the loading state of the newer request.
                        if (seq != requestSeq) {
                            return;
                        }
                        isLoading = false;
                        // Stops the spinner that either the swipe or the scroll listener started.
                        if (nowAdvertisingRefresh.isRefreshing()) {
                            nowAdvertisingRefresh.setRefreshing(false);
                        }
                        // The flag was read when the request was made, so its value then decides
                        // between replacing and appending.
                        if (refresh) {
                            mAdapter.setData(shopFragmentData);
                        } else {
                            mAdapter.addData(shopFragmentData);
                        }
                    }
                }, new HttpErrorListener() {
                    @Override
                    public void error(Throwable e) {
                        // Only a failure of the latest request clears isLoading, which lets
                        // scrolling try again; nowPage keeps the value it was given when the
                        // request was sent.
                        if (seq == requestSeq) {
                            isLoading = false;
                        }
                    }
                }));
    }

    /*****设置现价PopWindow**/
    private void showPopWindow(final ShopFragmentData data) {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // The popup is 5/6 of the screen width; for example, 1080 px wide gives 900 px.
        final int windows_width = displayMetrics.widthPixels;
        //设置PopupWindow的View
        popupWindow = new CommonPopupWindow.Builder(this)
                .setView(R.layout.popup_set_price)
                .setWidthAndHeight(windows_width * 5 / 6, ActionBar.LayoutParams.WRAP_CONTENT)
                //设置动画
                .setAnimationStyle(R.style.AnimDown)
                .setBackGroundLevel(0.5f)
                .setViewOnclickListener(new CommonPopupWindow.ViewInterface() {
                    @Override
                    public void getChildView(View view, int layoutResId) {
                        // Fills the popup: the original price comes from data.price, and the new
                        // price is typed into the EditText.
                        TextView o_price = view.findViewById(R.id.origin_price);
                        ImageView img_close = view.findViewById(R.id.close);
                        o_price.setText(String.valueOf(data.price));
                        final EditText edt_n_price = view.findViewById(R.id.now_price);
                        TextView tv_pay = view.findViewById(R.id.ensure);
                        img_close.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                popupWindow.dismiss();
                            }
                        });
                        tv_pay.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The input is trimmed, so text made only of spaces is treated as
                                // empty and shows the prompt message.
                                String price = edt_n_price.getText().toString().trim();
                                if (price == null || price.equals("")) {
                                    showMessage("请输入商品现价");
                                } else {
                                    // The entered price goes into the static App.discountPrice
                                    // rather than into payData.
                                    App.discountPrice = price;
                                    popupWindow.dismiss();
                                    PayInfoData payData = new PayInfoData();
                                    // The payment screen receives type "3", the selected item's id
                                    // and an empty status.
                                    payData.type = "3";
                                    payData.id = shopData.id;
                                    payData.status = "";
                                    startAct(NowAdvertisingActivity.this, AdvertisingPayActivity.class, payData);
                                }
                            }
                        });
                    }
                })
                .setOutsideTouchable(true)
                .create();
        // The popup is centered over the activity's whole window.
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }
}
