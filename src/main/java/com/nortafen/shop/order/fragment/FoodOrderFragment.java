/*
 * Lists a business's food orders by state, with page-based loading, per-state badge counts and an
 * empty-state panel. The state filter, date range and page number live in fields that tab clicks,
 * the EventBus handler and setUserVisibleHint change. Tab clicks and matching events end in
 * onRefresh, which goes back to page one and sends two requests, one for the order list and one
 * for the counts. Tab clicks and visibility also store the chosen state in AppDiskCache through a
 * shared OrderFragmentBean, and the fragment reloads on every onStart.
 */
package com.nortafen.shop.order.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvatro.android.circle.common.InteractionFlag;
import com.ixvatro.android.common.BaseEventData;
import com.ixvatro.android.request.HttpSubscriber;
import com.ixvatro.android.request.HttpSuccessListener;
import com.ixvatro.android.utils.BCDateUtil;
import com.nortafen.shop.R;
import com.nortafen.shop.common.APIWrapperNew;
import com.nortafen.shop.common.AppDiskCache;
import com.nortafen.shop.common.CommonFragment;
import com.nortafen.shop.foodbeverages.activity.TakeOutOrderDetailActivity;
import com.nortafen.shop.home.all.adapter.HomeAllAdapter;
import com.nortafen.shop.home.all.entity.HomeAllData;
import com.nortafen.shop.login.entity.LoginData;
import com.nortafen.shop.order.fragment.allOrder.entity.OrderCount;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FoodOrderFragment extends CommonFragment implements SwipeRefreshLayout.OnRefreshListener {

    private static final String TAG = FoodOrderFragment.class.getSimpleName();
    @BindView(R.id.ing_count)
    TextView ingCount;
    @BindView(R.id.refund_count)
    TextView refundCount;
    @BindView(R.id.undeal_count)
    TextView unDealCount;

    @BindView(R.id.order_fragment_wait_pay)
    TextView orderFragmentWaitPay;
    @BindView(R.id.order_fragment_wait_send)
    TextView orderFragmentWaitSend;
    @BindView(R.id.order_fragment_wait_comment)
    TextView orderFragmentWaitComment;
    @BindView(R.id.order_fragment_all_order)
    TextView orderFragmentAllOrder;
    @BindView(R.id.order_fragment_wait_refunds)
    TextView orderFragmentWaitRefunds;
    @BindView(R.id.order_fragment_undeal_order)
    TextView orderFragmentUndealOrder;
    @BindView(R.id.order_fragment_rv_list)
    RecyclerView rvList;
    @BindView(R.id.order_fragment_refresh)
    SwipeRefreshLayout refresh;

    private View view;
    private LoginData loginData;
    private HomeAllAdapter allAdapter;
    /**
     * Sent as orderState in the list request and as type in the count request. It stays "0" until
     * a tab or an event changes it.
     */
    private String type = "0";
    /**
     * Replaced by the event's object on REGISTER_SELECT_ORDER, so later writes here change that
     * same object before it is stored in AppDiskCache.
     */
    private OrderFragmentBean orderFragmentBean = new OrderFragmentBean();
    /**
     * Every tab click resets startTime to this same fixed value and sets endTime to the current
     * time.
     */
    private String startTime = "2018-09-11 00:00:00";
    private String endTime = "";
    /**
     * nowPage decides whether loaded rows replace the list (when it is 1) or are appended (any
     * other value). onRefresh sets it back to 1.
     */
    private int nowPage = 1, pageCount = 1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If no login is cached, loginData stays null and initData and getOrderCount send nothing.
        if (AppDiskCache.getLogin() != null) {
            loginData = AppDiskCache.getLogin();
        }
        // Registered here and unregistered in onDestroy, so events reach the fragment for its
        // whole lifetime, including while it is not visible.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept across onCreateView calls. A reused view is first detached
        // from its old parent, because a View can have only one parent and adding it again would
        // throw.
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
        // Inflated without a parent, so the root layout params from the XML are not applied. The
        // fragment framework attaches the returned view.
        view = inflater.inflate(R.layout.fragment_food_order, null);
        ButterKnife.bind(this, view);

        refresh.setColorSchemeResources(R.color.main_color);
        //待接单要有默认选中效果
        orderFragmentUndealOrder.setSelected(true);

        refresh.setOnRefreshListener(this);
        // The adapter is created along with the view, so it exists before onStart sends the first
        // list request, whose success handler calls it directly.
        allAdapter = new HomeAllAdapter(getContext());
        rvList.setAdapter(allAdapter);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getContext());
        rvList.setLayoutManager(mLinearLayoutManager);

        // Because endTime is set to the current time when the view is first built, the first load
        // covers the fixed start time up to now.
        endTime = BCDateUtil.getCurrentDate("yyyy-MM-dd HH:mm:ss");

        allAdapter.setOnItemDetailClickListener(new HomeAllAdapter.onItemDetailClickListener() {
            @Override
            public void detailPhotoOnClick(String logo) {
            }

            @Override
            public void detailOnClick(HomeAllData homeAllData) {
                // Food orders open the take-out detail screen and pass only the order number.
                startAct(getFragment(), TakeOutOrderDetailActivity.class, homeAllData.orderNumber);
            }

            @Override
            public void refreshView() {
            }
        });
    }

    /**
     * Delivered on the main thread, so the handler can touch views and fields directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(BaseEventData data) {
        // Events are told apart by comparing an enum ordinal with data.type. Any other type is
        // ignored.
        if (InteractionFlag.Event.REGISTER_SELECT_ORDER.ordinal() == data.type) {
            // The bean is replaced even when fragmentType is not "1", but only "1" copies the
            // range and apiType into the query and reloads. For example, fragmentType "1" with
            // apiType "4" sets type to "4", so orderState "4" is sent.
            orderFragmentBean = (OrderFragmentBean) data.value;
            if (orderFragmentBean.fragmentType.equals("1")) {
                startTime = orderFragmentBean.startTime;
                endTime = orderFragmentBean.endTime;
                type = orderFragmentBean.apiType;
                onRefresh();
            }
        } else if (InteractionFlag.Event.GET_NOTIFICATION.ordinal() == data.type) {
            // A notification triggers the same reload with the current filter and range.
            onRefresh();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible stores apiType "0" and fragmentType "1" in AppDiskCache without
        // reloading.
        if (isVisibleToUser) {
            Log.d(TAG, "setUserVisibleHint:可视 ");
            orderFragmentBean.apiType = "0";
            orderFragmentBean.fragmentType = "1";
            AppDiskCache.setFragmentType(orderFragmentBean);
        } else {
            Log.d(TAG, "setUserVisibleHint:不可视 ");
        }
    }

    @OnClick({R.id.order_fragment_all_order, R.id.order_fragment_wait_pay, R.id.order_fragment_wait_send, R.id.order_fragment_unsubscribe_order,
            R.id.order_fragment_wait_comment, R.id.order_fragment_wait_refunds, R.id.order_fragment_undeal_order})
    public void onViewClicked(View view) {
        // Each handled tab selects itself, clears the other five, resets the date range and
        // reloads. type is what goes to the server and apiType is what is stored, and the two can
        // differ: wait_send sends "2" but stores "1", and undeal sends "1" but stores "0".
        switch (view.getId()) {
            case R.id.order_fragment_wait_send:
                orderFragmentUndealOrder.setSelected(false);
                orderFragmentAllOrder.setSelected(false);
                orderFragmentWaitPay.setSelected(false);
                orderFragmentWaitSend.setSelected(true);
                orderFragmentWaitComment.setSelected(false);
                orderFragmentWaitRefunds.setSelected(false);
                type = "2";
                startTime = "2018-09-11 00:00:00";
                endTime = BCDateUtil.getCurrentDate("yyyy-MM-dd HH:mm:ss");

                orderFragmentBean.apiType = "1";
                orderFragmentBean.fragmentType = "1";
                AppDiskCache.setFragmentType(orderFragmentBean);
                onRefresh();
                break;
            case R.id.order_fragment_all_order:
                orderFragmentUndealOrder.setSelected(false);
                orderFragmentAllOrder.setSelected(true);
                orderFragmentWaitPay.setSelected(false);
                orderFragmentWaitSend.setSelected(false);
                orderFragmentWaitComment.setSelected(false);
                orderFragmentWaitRefunds.setSelected(false);
                type = "0";
                startTime = "2018-09-11 00:00:00";
                endTime = BCDateUtil.getCurrentDate("yyyy-MM-dd HH:mm:ss");

                orderFragmentBean.apiType = "0";
                orderFragmentBean.fragmentType = "1";
                AppDiskCache.setFragmentType(orderFragmentBean);
                onRefresh();
                break;
            case R.id.order_fragment_undeal_order:
                orderFragmentUndealOrder.setSelected(true);
                orderFragmentAllOrder.setSelected(false);
                orderFragmentWaitPay.setSelected(false);
                orderFragmentWaitSend.setSelected(false);
                orderFragmentWaitComment.setSelected(false);
                orderFragmentWaitRefunds.setSelected(false);
                type = "1";
                startTime = "2018-09-11 00:00:00";
                endTime = BCDateUtil.getCurrentDate("yyyy-MM-dd HH:mm:ss");

                orderFragmentBean.apiType = "0";
                orderFragmentBean.fragmentType = "1";
                AppDiskCache.setFragmentType(orderFragmentBean);
                onRefresh();
                break;
            case R.id.order_fragment_wait_pay:
                orderFragmentUndealOrder.setSelected(false);
                orderFragmentAllOrder.setSelected(false);
                orderFragmentWaitPay.setSelected(true);
                orderFragmentWaitSend.setSelected(false);
                orderFragmentWaitComment.setSelected(false);
                orderFragmentWaitRefunds.setSelected(false);
                type = "3";
                startTime = "2018-09-11 00:00:00";
                endTime = BCDateUtil.getCurrentDate("yyyy-MM-dd HH:mm:ss");
                // On this tab onRefresh runs before the bean is written, and the request sends "3"
                // while "6" is stored.
                onRefresh();

                orderFragmentBean.apiType = "6";
                orderFragmentBean.fragmentType = "1";
                AppDiskCache.setFragmentType(orderFragmentBean);
                break;
            case R.id.order_fragment_wait_refunds:
                orderFragmentUndealOrder.setSelected(false);
                orderFragmentAllOrder.setSelected(false);
                orderFragmentWaitPay.setSelected(false);
                orderFragmentWaitSend.setSelected(false);
                orderFragmentWaitComment.setSelected(false);
                orderFragmentWaitRefunds.setSelected(true);
                type = "4";
                startTime = "2018-09-11 00:00:00";
                endTime = BCDateUtil.getCurrentDate("yyyy-MM-dd HH:mm:ss");

                orderFragmentBean.apiType = "4";
                orderFragmentBean.fragmentType = "1";
                AppDiskCache.setFragmentType(orderFragmentBean);
                onRefresh();

                break;
            // Other bound ids, such as the unsubscribe button, reach this branch and change
            // nothing.
            default:
                break;
        }
    }

    public void showProgressBar() {
        refresh.setRefreshing(true);

    }

    /**
     * Called only from the list request's success handler, which stops the spinner that the swipe
     * gesture started.
     */
    public void hideProgressBar() {
        refresh.setRefreshing(false);
    }

    public void showMsg(String msg) {
        showMessage(msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Runs on every start, so returning from the detail screen reloads with the current
        // filter.
        initData();
        getOrderCount();

    }

    private void initData() {
        if (loginData != null) {
            // All parameters go as strings. For example, login id 12 on the wait_send tab sends
            // bussId "12", orderState "2", nowPage "1" and the current date range.
            Map<String, String> map = new HashMap<>();
            map.put("bussId", String.valueOf(loginData.id));
            map.put("orderState", type);
            map.put("nowPage", String.valueOf(nowPage));
            map.put("endDate", endTime);
            map.put("startDate", startTime);
            // The request runs through HttpSubscriber with its scheduler transform applied, and
            // the success callback updates the adapter and the empty panel.
            APIWrapperNew.getInstance().findBusinessOrderByState(map)
                    .compose(HttpSubscriber.applySchedulers())
                    .subscribe(new HttpSubscriber<>(new HttpSuccessListener<List<HomeAllData>>() {
                        @Override
                        public void success(List<HomeAllData> homeAllData) {
                            hideProgressBar();
                            // Page 1 replaces the adapter's rows and later pages append. The empty
                            // panel shows when the adapter holds no items afterwards.
                            if (nowPage == 1) {
                                allAdapter.setData(homeAllData);
                            } else {
                                allAdapter.addData(homeAllData);
                            }
                            if (allAdapter != null && allAdapter.getItemCount() > 0) {
                                setNodataVisible(View.GONE);
                            } else {
                                setNodataVisible(View.VISIBLE);
                            }
                        }
                    }));
        }
    }

    private void getOrderCount() {
        if (loginData == null) {
            return;
        }

        // The count request sends only the business id and the current type, not the date range.
        Map<String, String> map = new HashMap<>();
        map.put("bussId", String.valueOf(loginData.id));
        map.put("type", type);
        APIWrapperNew.getInstance().findBusOrderCount(map)
                .compose(HttpSubscriber.applySchedulers())
                .subscribe(new HttpSubscriber<>(new HttpSuccessListener<OrderCount>() {
                    @Override
                    public void success(OrderCount orderCount) {
                        // Each badge is hidden when its count is null or the string "0" and
                        // otherwise shows the count text. For example, daijiedan "3" shows "3" in
                        // unDealCount, while "0" hides it.
                        if (orderCount.daijiedan == null || orderCount.daijiedan.equals("0")) {
                            unDealCount.setVisibility(View.GONE);
                        } else {
                            unDealCount.setText(orderCount.daijiedan);
                            unDealCount.setVisibility(View.VISIBLE);
                        }

                        if (orderCount.jinxingzhong == null || orderCount.jinxingzhong.equals("0")) {
                            ingCount.setVisibility(View.GONE);
                        } else {
                            ingCount.setText(orderCount.jinxingzhong);
                            ingCount.setVisibility(View.VISIBLE);
                        }

                        if (orderCount.tuikuan == null || orderCount.tuikuan.equals("0")) {
                            refundCount.setVisibility(View.GONE);
                        } else {
                            refundCount.setText(orderCount.tuikuan);
                            refundCount.setVisibility(View.VISIBLE);
                        }
                    }
                }));
    }


    /**
     * Bound by the same ButterKnife.bind call in initView, even though it is declared after the
     * methods.
     */
    @BindView(R.id.nodata_txt)
    TextView noDataTxt;

    @BindView(R.id.ll_nodata)
    LinearLayout llNoData;

    /**
     * The panel takes the given visibility and the list is shown only for View.GONE. For example,
     * View.VISIBLE shows the panel and hides the list, while View.GONE hides the panel and shows
     * the list.
     */
    public void setNodataVisible(int visible) {
        llNoData.setVisibility(visible);
        if (visible == View.GONE) {
            refresh.setVisibility(View.VISIBLE);
        } else {
            refresh.setVisibility(View.GONE);
        }

        // Each type gets its own text, so an empty tab never shows the previous tab's message.
        if (type.equals("0")) {
            noDataTxt.setText("暂无订单");
        } else if (type.equals("5")) {
            noDataTxt.setText("暂无进行中订单");
        } else if (type.equals("6")) {
            noDataTxt.setText("暂无已完成订单");
        } else if (type.equals("4")) {
            noDataTxt.setText("暂无退款售后订单");
        } else if (type.equals("1")) {
            noDataTxt.setText("暂无待接单订单");
        } else if (type.equals("2")) {
            noDataTxt.setText("暂无待发货订单");
        } else if (type.equals("3")) {
            noDataTxt.setText("暂无待付款订单");
        }
    }

    @Override
    public void onRefresh() {
        // Resetting to page 1 makes the list response replace rows instead of appending them. The
        // badge counts are reloaded alongside.
        nowPage = 1;
        pageCount = 1;
        initData();
        getOrderCount();
    }

}
