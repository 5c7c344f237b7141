/*
 * Shows the logged-in business's current advertising items inside a fragment, with pull-to-refresh
 * and paging as the user scrolls. Items can open a price popup that leads to payment, or open the
 * edit screen. The root view is inflated once and kept, so later onCreateView calls reuse it. Page
 * 1 is reloaded each time the fragment becomes visible to the user, as well as on refresh and in
 * initView. All loads go through getNowAdvertisingList, which sets isLoading and updates hasMore,
 * and scroll paging stops once a response comes back empty.
 */
package com.nortafen.shop.me.advertising.NowAdvertising;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.nortafen.shop.common.CommonFragment;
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

public class NowAdvertisingFragment extends CommonFragment implements SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.now_advertising_rv_list)
    RecyclerView nowAdvertisingRvList;
    @BindView(R.id.now_advertising_refresh)
    SwipeRefreshLayout nowAdvertisingRefresh;
    /**
     * Created with the host activity as its context; the response callbacks fill it, and the
     * scroll check reads its item count.
     */
    private NowAdvertisingAdapter mAdapter;
    private int nowPage = 1;//页码
    /**
     * Read once per request into a local variable: true replaces the adapter's list and false
     * appends to it.
     */
    private boolean isRefresh = true;
    /**
     * Cleared by both the success and the error callback, so a failed request does not block later
     * page loads.
     */
    private boolean isLoading = false;//请求进行中
    /**
     * Holds whether the last response, whatever page it was for, contained any items.
     */
    private boolean hasMore = true;//是否还有下一页
    /**
     * The inflated root, kept across onCreateView calls so the list and adapter are built only
     * once.
     */
    private View view;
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

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A view can have only one parent, so the kept view is removed from its old container
        // before it is returned; otherwise adding it to the new container throws an
        // IllegalStateException.
        if (view == null) {
            initView(inflater);
        } else {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        }
        return view;
    }

    @SuppressLint("InflateParams")
    private void initView(LayoutInflater inflater) {
        if (AppDiskCache.getLogin() != null) {
            loginData = AppDiskCache.getLogin();
        }
        // Inflated without a parent (hence the lint suppression); the container given later
        // supplies its layout parameters.
        view = inflater.inflate(R.layout.fragment_now_advertising, null);
        // Binds to the inflated view rather than to an activity window, which has to happen before
        // the bound fields are used below.
        ButterKnife.bind(this, view);
        nowAdvertisingRefresh.setColorSchemeResources(R.color.main_color);
        nowAdvertisingRefresh.setOnRefreshListener(this);
        mAdapter = new NowAdvertisingAdapter(getActivity());
        nowAdvertisingRvList.setAdapter(mAdapter);
        // Initial load of page 1, which replaces the list.
        getNowAdvertisingList();

        nowAdvertisingRvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (RecyclerViewUtils.isScrollBottom(recyclerView)){
                    // Loads the next page only when no request is in flight, the last response was
                    // not empty, and the item count divides by ten. Example: 20 items with hasMore
                    // true requests page 3; if page 3 returns an empty list, hasMore becomes false
                    // and scrolling stops loading.
                    if (!isLoading && hasMore && mAdapter.getItemCount()% 10 == 0){
                        isRefresh = false;
                        nowPage = nowPage + 1;
                        // Shows the spinner while the next page loads; the success callback hides
                        // it.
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
                // Stores the item before the popup opens, so the confirm button can take its id.
                shopData = data;
                showPopWindow(data);
            }

            @Override
            public void onClickEdit(ShopFragmentData data) {
                // The edit screen receives a GoodsData that carries only the item's id, and is
                // started from this fragment.
                GoodsData goodsData = new GoodsData();
                goodsData.GoodsId = data.id;
                startAct(getFragment(), AddShopActivity.class, goodsData);
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Every time the fragment becomes visible, it goes back to page 1 and the response
        // replaces the list.
        if (isVisibleToUser) {
            nowPage = 1;
            isRefresh = true;
            getNowAdvertisingList();
        }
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
     * 广告
     */
    private void getNowAdvertisingList() {
        // The request carries the business id from the login data and the page number as strings.
        Map<String, String> map = new HashMap<>();
        map.put("bussId", String.valueOf(loginData.id));
        map.put("nowPage", String.valueOf(nowPage));
        // The replace flag is captured when the request is sent, because a scroll or refresh can
        // change isRefresh before this response arrives.
        final boolean replace = isRefresh;
        isLoading = true;
        APIWrapper.getInstance().getNowAdvertisingList(map).compose(HttpSubscriber.applySchedulers())
                .subscribe(new HttpSubscriber<>(new HttpSuccessListener<List<ShopFragmentData>>() {
                    @Override
                    public void success(List<ShopFragmentData> shopFragmentData) {
                        // Stops the spinner that either the swipe or the scroll listener started.
                        if (nowAdvertisingRefresh.isRefreshing()) {
                            nowAdvertisingRefresh.setRefreshing(false);
                        }
                        isLoading = false;
                        // A null or empty response sets hasMore to false; any non-empty response,
                        // including a refresh of page 1, sets it back to true.
                        hasMore = shopFragmentData != null && !shopFragmentData.isEmpty();
                        // isRefresh is read when the request is sent. True replaces the list and
                        // false appends the new page.
                        if (replace) {
                            mAdapter.setData(shopFragmentData);
                        } else {
                            mAdapter.addData(shopFragmentData);
                        }
                    }
                }, new HttpErrorListener() {
                    @Override
                    public void error(Throwable e) {
                        // Only isLoading is reset on failure; the list, hasMore and nowPage keep
                        // their values.
                        isLoading = false;
                    }
                }));
    }

    /*****设置现价PopWindow**/
    private void showPopWindow(final ShopFragmentData data) {
        // The popup is 5/6 of the screen width; for example, 1080 px wide gives 900 px.
        DisplayMetrics displayMetrics = getActivity().getResources().getDisplayMetrics();
        final int windows_width = displayMetrics.widthPixels;
        //设置PopupWindow的View
        popupWindow = new CommonPopupWindow.Builder(getContext())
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
                                    startAct(getFragment(), AdvertisingPayActivity.class, payData);
                                }
                            }
                        });
                    }
                })
                .setOutsideTouchable(true)
                .create();
        // The popup is centered over the host activity's whole window.
        popupWindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }
}
