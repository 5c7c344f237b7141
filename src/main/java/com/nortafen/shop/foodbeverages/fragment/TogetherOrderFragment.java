/*
 * Shows the logged-in merchant's paged list of orders with orderType 12, filtered by a status code
 * and a date range, with pull-to-refresh, load-more on scroll and badges for pending and refund
 * counts. The layout is inflated once and cached. onResume, pull-to-refresh, tab clicks, the
 * adapter's refresh callback and REGISTER_SELECT_ORDER events reset nowPage to 1 and isRefresh to
 * true before requesting, while the scroll listener advances nowPage and clears isRefresh so
 * results are appended. type, startTime and endTime are shared by every request, so later pages
 * repeat the last chosen filter.
 */
package com.nortafen.shop.foodbeverages.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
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
import com.ixvatro.android.circle.largerMap.PhotoGalleryActivity;
import com.ixvatro.android.circle.largerMap.PhotoGalleryData;
import com.ixvatro.android.common.BaseEventData;
import com.ixvatro.android.request.HttpErrorListener;
import com.ixvatro.android.request.HttpSubscriber;
import com.ixvatro.android.request.HttpSuccessListener;
import com.ixvatro.android.utils.BCDateUtil;
import com.ixvatro.android.widget.recycleView.RecyclerViewUtils;
import com.nortafen.shop.R;
import com.nortafen.shop.common.APIWrapperNew;
import com.nortafen.shop.common.AppDiskCache;
import com.nortafen.shop.common.CommonFragment;
import com.nortafen.shop.foodbeverages.activity.TogetherOrderDetailActivity;
import com.nortafen.shop.foodbeverages.adapter.TogetherOrderAdapter;
import com.nortafen.shop.foodbeverages.model.TogetherOrder;
import com.nortafen.shop.login.entity.LoginData;
import com.nortafen.shop.order.fragment.OrderFragmentBean;
import com.nortafen.shop.order.fragment.allOrder.entity.OrderCount;
import com.nortafen.shop.order.fragment.subscribe.detail.SubscribeOrderDetailActivity;
import com.nortafen.shop.order.fragment.subscribe.fragment.adapter.SubscribeTimeAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registers itself as the refresh listener in initView, so onRefresh runs on each pull.
 */
public class TogetherOrderFragment extends CommonFragment implements SwipeRefreshLayout.OnRefreshListener {
    private static String TAG="TogetherOrderFragment";
    @BindView(R.id.subscribe_rv_list)
    RecyclerView subscribeRvList;
    @BindView(R.id.subscribe_refresh)
    SwipeRefreshLayout subscribeRefresh;
    @BindView(R.id.subscribe_all_order)
    TextView orderFragmentAllOrder;//全部
    @BindView(R.id.subscribe_wait_send)
    TextView orderFragmentWaitSend;//已接单
    @BindView(R.id.subscribe_wait_pay)
    TextView orderFragmentWaitPay;//完成单
    @BindView(R.id.subscribe_wait_comment)
    TextView orderFragmentWaitComment;//已受理
    @BindView(R.id.subscribe_wait_refunds)
    TextView orderFragmentWaitRefunds;//售后单
    @BindView(R.id.ll_nodata)
    LinearLayout llNoData;
    @BindView(R.id.nodata_txt)
    TextView noDataTxt;
    @BindView(R.id.undeal_count)
    TextView unDealCount;//待接单数量
    @BindView(R.id.refund_count)
    TextView refundCount;//退款单数量
    @BindView(R.id.subscribe_undeal_order)
    TextView orderFragmentUndeal;//待接单
    private View view;

    /**
     * Status code sent as orderState; tab clicks and select events overwrite it, and every later
     * request reuses it.
     */
    private String type="1";
    /**
     * nowPage is 1-based and sent as is; mMainColor and mBlackColor are read from resources in
     * initView.
     */
    private int nowPage =1,mBlackColor,mMainColor;
    /**
     * Tells success whether the response replaces the list (true) or is appended to it (false).
     */
    private boolean isRefresh = true;
    /**
     * True from sending a list request until its success or error callback runs; the scroll
     * listener checks it so page loads do not overlap.
     */
    private boolean isLoading = false;
    private SubscribeTimeAdapter mAdapter;
    //选择的订单列表样式
    private OrderFragmentBean orderFragmentBean=new OrderFragmentBean();
    /**
     * Default start of the range; endTime is empty until initView sets it to the current time,
     * which happens before onResume sends the first request.
     */
    private String startTime="1999-11-11 11:11:11";
    private String endTime="";
    private  TogetherOrderAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated layout is reused when the view is recreated; it is first detached from its
        // old parent, because a View that already has a parent cannot be added to another
        // container.
        if (view == null) {
            initView(inflater);
        } else {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null)
                parent.removeView(view);
        }
        return view;
    }
    @SuppressLint("InflateParams")
    private void initView(LayoutInflater inflater) {
        // Inflated with a null root, so the container supplies layout params when it attaches the
        // view.
        view = inflater.inflate(R.layout.fragment_together_order, null);
        ButterKnife.bind(this, view);
        // Registration happens only on the first inflation, matching the single unregister in
        // onDestroy.
        EventBus.getDefault().register(this);
        mMainColor = getResources().getColor(R.color.main_color);
        mBlackColor = getResources().getColor(R.color.cm_tv_black3);
        // The pending tab starts highlighted, matching the default type "1".
        orderFragmentUndeal.setSelected(true);
        subscribeRefresh.setColorSchemeResources(R.color.main_color);
        subscribeRefresh.setOnRefreshListener(this);
        mAdapter = new SubscribeTimeAdapter(getActivity());
        adapter=new TogetherOrderAdapter(getContext());
        subscribeRvList.setAdapter(adapter);
        subscribeRvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // More orders load only at the bottom and only when the count is a multiple of 10.
                // With 20 items after page 2, page 3 is requested; with 17, no request is made.
                // Scroll events that arrive while a request is still loading are ignored.
                if (!isLoading && RecyclerViewUtils.isScrollBottom(recyclerView) && adapter.getItemCount() > 0 && adapter.getItemCount() % 10 == 0) {
                    isRefresh = false;
                    nowPage++;
                    getReservationOrderList(startTime);

                }
            }
        });
        // Opens the detail screen for the tapped order, passing its order number.
        adapter.setOnClickListener(new TogetherOrderAdapter.onClickListener() {
            @Override
            public void onClick(TogetherOrder order, int position) {
                startAct(getFragment(), TogetherOrderDetailActivity.class, order.orderNumber);
            }
        });
        // detailOnClick and detailPhotoOnClick open screens, while refreshView reloads page 1 of
        // the current filter.
        mAdapter.setOnItemDetailClickListener(new SubscribeTimeAdapter.onItemDetailClickListener() {
            @Override
            public void detailOnClick(String orderNumber) {
                startAct(getFragment(), SubscribeOrderDetailActivity.class, orderNumber);
            }

            @Override
            public void refreshView() {
                nowPage = 1;
                isRefresh = true;
                getReservationOrderList(startTime);
            }

            @Override
            public void detailPhotoOnClick(String imgUrl) {
                // The gallery opens with just the tapped image URL.
                PhotoGalleryData data = new PhotoGalleryData(false,0,imgUrl);
                Intent mIntent = new Intent(getActivity(), PhotoGalleryActivity.class);
                mIntent.putExtra("Data",data);
                startActivity(mIntent);
            }
        });
        // Ends the default range at the current time, formatted like the dates sent to the server.
        endTime = BCDateUtil.getCurrentDate("yyyy-MM-dd HH:mm:ss");
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(BaseEventData event) {
        if (InteractionFlag.Event.REGISTER_SELECT_ORDER.ordinal() == event.type) {
            orderFragmentBean= (OrderFragmentBean) event.value;
            if(orderFragmentBean.fragmentType.equals("2")){
                nowPage=1;
                isRefresh = true;
                startTime=orderFragmentBean.startTime;
                endTime=orderFragmentBean.endTime;
                type=orderFragmentBean.apiType;
                getReservationOrderList(startTime);
            }
        }
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser){
            Log.d(TAG,"setUserVisibleHint:可视 ");
            orderFragmentBean.apiType="4";
            orderFragmentBean.fragmentType="2";
            AppDiskCache.setFragmentType(orderFragmentBean);
        }else {
            Log.d(TAG,"setUserVisibleHint:不可视 ");
        }
    }
    /**
     * Sends one page request with the shared filter; every caller passes the startTime field as
     * the argument. Without a login nothing is sent and isLoading is left unchanged.
     */
    private void getReservationOrderList(String startTime) {
        LoginData login = AppDiskCache.getLogin();
        if (login == null) return;
        // Both callbacks stop the spinner and clear isLoading, so the next page load can start
        // only after the reply.
        subscribeRefresh.setRefreshing(true);
        isLoading = true;
        Map<String, String> parentMap = new HashMap<>();
        parentMap.put("orderState", type);//1：待付款 4：退款售后 6：已完成
        parentMap.put("bussId", String.valueOf(login.id));
        // The page number is sent as a decimal string, for example "3" after two scroll-driven
        // loads that started from page 1.
        parentMap.put("nowPage", String.valueOf(nowPage));
        parentMap.put("endDate", endTime);
        parentMap.put("startDate", startTime);
        parentMap.put("orderType", "12");
        APIWrapperNew.getInstance().findBusinessTogetherOrderByState(parentMap)
                .compose(HttpSubscriber.applySchedulers())
                .subscribe(new HttpSubscriber<List<TogetherOrder>>(new HttpSuccessListener<List<TogetherOrder>>() {
                    @Override
                    public void success(List<TogetherOrder> mOrders) {
                        subscribeRefresh.setRefreshing(false);
                        isLoading = false;
                        // A refresh replaces the list and a page load appends to it; for example,
                        // 10 held plus 10 new gives 20 items.
                        if (isRefresh) {
                            adapter.setDatas(mOrders);
                        } else {
                            adapter.addDatas(mOrders);
                        }
                        // An empty list hides the refresh layout and shows the no-data view
                        // instead.
                        if (adapter != null && adapter.getItemCount() > 0) {
                            subscribeRefresh.setVisibility(View.VISIBLE);
                            llNoData.setVisibility(View.GONE);
                        } else {
                            subscribeRefresh.setVisibility(View.GONE);
                            llNoData.setVisibility(View.VISIBLE);
                        }
                        // The no-data text follows the current type.
                        if (type.equals("0")) {
                            noDataTxt.setText("暂无订单");
                        } else if (type.equals("1")) {
                            noDataTxt.setText("暂无待付款订单");
                        } else if (type.equals("6")) {
                            noDataTxt.setText("暂无已完成订单");
                        } else if (type.equals("4")) {
                            noDataTxt.setText("暂无退款售后订单");
                        }
                    }
                }, new HttpErrorListener() {
                    @Override
                    public void error(Throwable e) {
                        // On error the current list stays, the spinner stops and isLoading is
                        // cleared so scrolling can retry, then the error message is shown.
                        subscribeRefresh.setRefreshing(false);
                        isLoading = false;
                        showMessage(e.getMessage());
                    }
                }));
    }


    @OnClick({R.id.subscribe_all_order, R.id.subscribe_wait_pay, R.id.subscribe_wait_comment, R.id.subscribe_wait_send, R.id.subscribe_wait_refunds,R.id.subscribe_undeal_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.subscribe_all_order:
                orderFragmentUndeal.setSelected(false);
                orderFragmentAllOrder.setSelected(true);
                orderFragmentWaitPay.setSelected(false);
                orderFragmentWaitComment.setSelected(false);
                orderFragmentWaitSend.setSelected(false);
                orderFragmentWaitRefunds.setSelected(false);
                type = "0";
                startTime="2018-09-11 00:00:00";
                endTime= BCDateUtil.getCurrentDate("yyyy-MM-dd HH:mm:ss");
                orderFragmentBean.apiType="0";
                orderFragmentBean.fragmentType="2";
                AppDiskCache.setFragmentType(orderFragmentBean);
                nowPage=1;
                isRefresh = true;
                // The request sends the startTime just set, as later pulls and page loads do.
                getReservationOrderList(startTime);
                break;
            case R.id.subscribe_undeal_order://待接受
                orderFragmentUndeal.setSelected(true);
                orderFragmentAllOrder.setSelected(false);
                orderFragmentWaitPay.setSelected(false);
                orderFragmentWaitComment.setSelected(false);
                orderFragmentWaitSend.setSelected(false);
                orderFragmentWaitRefunds.setSelected(false);
                type = "1";
                startTime="2018-09-11 00:00:00";
                endTime= BCDateUtil.getCurrentDate("yyyy-MM-dd HH:mm:ss");
                orderFragmentBean.apiType="0";
                orderFragmentBean.fragmentType="2";
                AppDiskCache.setFragmentType(orderFragmentBean);
                nowPage=1;
                isRefresh = true;
                getReservationOrderList(startTime);
                break;
            case R.id.subscribe_wait_pay://已完成
                orderFragmentUndeal.setSelected(false);
                orderFragmentAllOrder.setSelected(false);
                orderFragmentWaitPay.setSelected(true);
                orderFragmentWaitComment.setSelected(false);
                orderFragmentWaitSend.setSelected(false);
                orderFragmentWaitRefunds.setSelected(false);
                type = "3";
                startTime="2018-09-11 00:00:00";
                endTime= BCDateUtil.getCurrentDate("yyyy-MM-dd HH:mm:ss");
                orderFragmentBean.apiType="6";
                orderFragmentBean.fragmentType="2";
                AppDiskCache.setFragmentType(orderFragmentBean);
                nowPage=1;
                isRefresh = true;
                getReservationOrderList(startTime);
                break;
            case R.id.subscribe_wait_comment://已受理
                break;
            case R.id.subscribe_wait_refunds://退款售后
                orderFragmentUndeal.setSelected(false);
                orderFragmentAllOrder.setSelected(false);
                orderFragmentWaitPay.setSelected(false);
                orderFragmentWaitComment.setSelected(false);
                orderFragmentWaitSend.setSelected(false);
                orderFragmentWaitRefunds.setSelected(true);
                type = "4";
                startTime="2018-09-11 00:00:00";
                endTime= BCDateUtil.getCurrentDate("yyyy-MM-dd HH:mm:ss");
                orderFragmentBean.apiType="4";
                orderFragmentBean.fragmentType="2";
                AppDiskCache.setFragmentType(orderFragmentBean);
                nowPage=1;
                isRefresh = true;
                getReservationOrderList(startTime);
                break;
            case R.id.subscribe_wait_send://待服务
                orderFragmentUndeal.setSelected(false);
                orderFragmentAllOrder.setSelected(false);
                orderFragmentWaitPay.setSelected(false);
                orderFragmentWaitComment.setSelected(false);
                orderFragmentWaitSend.setSelected(true);
                orderFragmentWaitRefunds.setSelected(false);
                type = "5";
                startTime="2018-09-11 00:00:00";
                endTime= BCDateUtil.getCurrentDate("yyyy-MM-dd HH:mm:ss");
                orderFragmentBean.apiType="1";
                orderFragmentBean.fragmentType="2";
                AppDiskCache.setFragmentType(orderFragmentBean);
                nowPage=1;
                isRefresh = true;
                getReservationOrderList(startTime);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        nowPage=1;
        isRefresh = true;
        getReservationOrderList(startTime);
        getOrderCount();
    }

    /**
     * Fetches the badge counts for orderType 12 for the logged-in merchant; with no login nothing
     * is requested.
     */
    private void getOrderCount() {
        LoginData login = AppDiskCache.getLogin();
        if (login == null) return;
        Map<String, String> map = new HashMap<>();
        map.put("bussId", String.valueOf(login.id));
        map.put("orderType", "12");
        APIWrapperNew.getInstance().findBusOrderCount(map)
                .compose(HttpSubscriber.<OrderCount>applySchedulers())
                .subscribe(new HttpSubscriber<>(new HttpSuccessListener<OrderCount>() {
                    @Override
                    public void success(OrderCount orderCount) {
                        //待接单
                        if (orderCount.daijiedan != null && !orderCount.daijiedan.equals("0")) {
                            unDealCount.setText(orderCount.daijiedan);
                            unDealCount.setVisibility(View.VISIBLE);
                        } else {
                            unDealCount.setVisibility(View.GONE);
                        }
                        //退款单
                        if (orderCount.tuikuan != null && !orderCount.tuikuan.equals("0")) {
                            refundCount.setText(orderCount.tuikuan);
                            refundCount.setVisibility(View.VISIBLE);
                        } else {
                            refundCount.setVisibility(View.GONE);
                        }
                    }
                }));
    }
    @Override
    public void onRefresh() {
        nowPage=1;
        isRefresh = true;
        // Pull-to-refresh reuses the stored startTime, as onResume and the tab clicks do.
        getReservationOrderList(startTime);
        getOrderCount();
    }
    @Override
    public void onDestroy() {
        // Unregistered here rather than when the view is destroyed, because registration belongs
        // to the cached view, which is inflated once per fragment instance.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


}
