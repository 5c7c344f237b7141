/*
 * Lists a business's orders of type 11, filtered by a state code and a date window, with
 * swipe-to-refresh, page-by-page loading on scroll, and badge counts on the filter tabs. Tab
 * clicks and EventBus events set type, startTime and endTime and reset to page 1. getOrderList
 * sends those fields plus nowPage, then replaces or appends adapter rows; getOrderCount updates
 * the badges. A request counter lets only the latest list response change the loading flag and the
 * rows. The filter choice is also written to AppDiskCache through orderFragmentBean.
 */
package com.nortafen.shop.foodbeverages.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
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
import com.nortafen.shop.foodbeverages.activity.TakeOutOrderDetailActivity;
import com.nortafen.shop.foodbeverages.activity.TogetherOrderDetailActivity;
import com.nortafen.shop.foodbeverages.adapter.FoodsOrderAdapter;
import com.nortafen.shop.home.all.entity.HomeAllData;
import com.nortafen.shop.login.entity.LoginData;
import com.nortafen.shop.order.fragment.OrderFragmentBean;
import com.nortafen.shop.order.fragment.allOrder.entity.OrderCount;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AllOrderFoodFragment extends CommonFragment implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.order_fragment_all_order)
    TextView orderFragmentAllOrder;
    @BindView(R.id.order_fragment_undeal_order)
    TextView orderFragmentUndealOrder;
    @BindView(R.id.order_fragment_wait_pay)
    TextView orderFragmentWaitPay;
    @BindView(R.id.order_fragment_wait_send)
    TextView orderFragmentWaitSend;
    @BindView(R.id.order_fragment_wait_comment)
    TextView orderFragmentWaitComment;
    @BindView(R.id.order_fragment_wait_refunds)
    TextView orderFragmentWaitRefunds;
    @BindView(R.id.order_fragment_rv_list)
    RecyclerView rvList;
    @BindView(R.id.order_fragment_refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.ll_nodata)
    LinearLayout llNoData;
    @BindView(R.id.undeal_count)
    TextView unDealCount;
    @BindView(R.id.ing_count)
    TextView ingCount;
    @BindView(R.id.nodata_txt)
    TextView noDataTxt;
    @BindView(R.id.refund_count)
    TextView refundCount;
    private int mMainColor;
    private int mBlackColor;

    private FoodsOrderAdapter allAdapter;
    private LoginData loginData;
    /**
     * Sent as orderState; setNodataVisible also maps it to the empty-state text.
     */
    private String type = "1";//1未接单 2待发货 3代付款 0全部
    private OrderFragmentBean orderFragmentBean = new OrderFragmentBean();
    /**
     * Lower bound of the date window. Every tab click resets it to this same fixed value, and a
     * REGISTER_SELECT_ORDER event can replace it.
     */
    private String startTime = "2018-09-11 00:00:00";
    /**
     * Set to the current time in initView and on each tab click.
     */
    private String endTime = "";
    /**
     * One-based page sent with each list request. Page 1 replaces the rows and higher pages
     * append.
     */
    private int nowPage = 1;
    private boolean isRefresh = true;
    /**
     * True while a list request is outstanding; it stops the scroll listener from starting another
     * page.
     */
    private boolean isLoading = false;
    /**
     * Cleared when a later page comes back empty, and reset by every page-1 response.
     */
    private boolean hasMore = true;
    /**
     * Incremented for each list request. A response whose captured id differs belongs to a
     * superseded request and is ignored.
     */
    private int requestId = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so events arrive for the whole span
        // between the two.
        EventBus.getDefault().register(this);
    }

    private View view;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept when the view is recreated. On reuse it is first detached from
        // its old parent, because a view that still has a parent cannot be added to a new
        // container.
        if (null == view) {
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
        // Inflated with no parent, so the XML root's layout params are not applied; ButterKnife
        // then fills the bound fields from this view.
        view = inflater.inflate(R.layout.fragment_all_order, null);
        ButterKnife.bind(this, view);
        if(AppDiskCache.getLogin()!=null){
            loginData=  AppDiskCache.getLogin();
        }
        mMainColor = getResources().getColor(R.color.main_color);
        mBlackColor = getResources().getColor(R.color.cm_tv_black3);
        refresh.setColorSchemeResources(R.color.main_color);
        // The unaccepted-orders tab starts selected, matching the initial type of 1.
        orderFragmentUndealOrder.setSelected(true);
        refresh.setOnRefreshListener(this);
        endTime = BCDateUtil.getCurrentDate("yyyy-MM-dd HH:mm:ss");
        allAdapter = new FoodsOrderAdapter(getContext());
        rvList.setAdapter(allAdapter);
        allAdapter.setOnItemDetailClickListener(new FoodsOrderAdapter.onItemDetailClickListener() {
            @Override
            public void detailOnClick(HomeAllData data) {
                startToDetailActivity(data);
            }

            @Override
            public void refreshView() {
                // Reloads page 1 of the list only; the badge counts are not requested here.
                nowPage=1;
                getOrderList();
            }

            @Override
            public void detailPhotoOnClick(String url) {
                startToPhotoActivity(url);
            }
        });

        rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Loads the next page only when no request is outstanding, more pages may exist,
                // the list is at its bottom, and the row count is a multiple of 10, which treats a
                // short page as the last. For example, 20 rows with nowPage 2 requests page 3, but
                // 23 rows requests nothing. Zero rows also passes the multiple-of-10 test.
                if(!isLoading&&hasMore&&RecyclerViewUtils.isScrollBottom(recyclerView)&&(allAdapter.getItemCount()%10)==0){
                    isRefresh = false;
                    nowPage = nowPage+1;
                    showProgressBar();
                    getOrderList();
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(BaseEventData baseEventData){
        // Any REGISTER_SELECT_ORDER event replaces orderFragmentBean with the event's object, so
        // later tab clicks write into that same object. Only when its fragmentType is "1" do its
        // dates and apiType become the filter and the list and counts reload. GET_NOTIFICATION
        // reloads with the current filter.
        if(InteractionFlag.Event.REGISTER_SELECT_ORDER.ordinal()==baseEventData.type){
            orderFragmentBean = (OrderFragmentBean) baseEventData.value;
            if(orderFragmentBean.fragmentType.equals("1")){
                startTime = orderFragmentBean.startTime;
                endTime = orderFragmentBean.endTime;
                type = orderFragmentBean.apiType;
                refresh();
            }
        }else if (InteractionFlag.Event.GET_NOTIFICATION.ordinal()==baseEventData.type){
            refresh();
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the fragment becomes visible it records apiType "0" and fragmentType "1" in
        // AppDiskCache, whichever tab is selected.
        if(isVisibleToUser){
            orderFragmentBean.apiType = "0";
            orderFragmentBean.fragmentType = "1";
            AppDiskCache.setFragmentType(orderFragmentBean);
        }
    }





    /**
     * Each case selects one tab and clears the other five, then sets type and resets the window to
     * the fixed start and the current time. It also records an apiType with fragmentType "1" in
     * AppDiskCache and reloads page 1 with counts. The apiType is not always equal to type:
     * wait-send uses type 2 but apiType 1, and wait-pay uses type 3 but apiType 6.
     */
    @OnClick({R.id.order_fragment_all_order, R.id.order_fragment_undeal_order, R.id.order_fragment_wait_pay, R.id.order_fragment_wait_send,R.id.order_fragment_wait_refunds, R.id.order_fragment_wait_comment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.order_fragment_all_order://全部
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
                noTimeRefresh();
                break;

            case R.id.order_fragment_undeal_order://未接单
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
                noTimeRefresh();
                break;

            case R.id.order_fragment_wait_pay://代付款
                orderFragmentUndealOrder.setSelected(false);
                orderFragmentAllOrder.setSelected(false);
                orderFragmentWaitPay.setSelected(true);
                orderFragmentWaitSend.setSelected(false);
                orderFragmentWaitComment.setSelected(false);
                orderFragmentWaitRefunds.setSelected(false);
                type = "3";
                startTime = "2018-09-11 00:00:00";
                endTime = BCDateUtil.getCurrentDate("yyyy-MM-dd HH:mm:ss");
                noTimeRefresh();
                orderFragmentBean.apiType = "6";
                orderFragmentBean.fragmentType = "1";
                AppDiskCache.setFragmentType(orderFragmentBean);
                break;

            case R.id.order_fragment_wait_refunds://退款/售后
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
                noTimeRefresh();
                break;

            case R.id.order_fragment_wait_send://待发货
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
                noTimeRefresh();
                break;
            default:
                break;
        }
    }

    public void startToDetailActivity(HomeAllData data){
        // Only order types 11 and 12 open a detail screen, each receiving the order number; any
        // other type does nothing.
        if(data.orderType==11) {//如果是订单外卖
            startAct(getFragment(), TakeOutOrderDetailActivity.class, data.orderNumber);
        }else if(data.orderType==12) {
            startAct(getFragment(), TogetherOrderDetailActivity.class, data.orderNumber);
        }
    }

    public void startToPhotoActivity(String url){
        // Wraps the single URL in PhotoGalleryData and passes it under the "Data" extra.
        PhotoGalleryData galleryData =  new PhotoGalleryData(false, 0, url);
        Intent mIntent = new Intent(getActivity(),PhotoGalleryActivity.class);
        mIntent.putExtra("Data", galleryData);

        startActivity(mIntent);
    }

    /**
     * status is a View visibility constant. GONE for the empty panel shows the refresh layout, and
     * any other value hides it. The message follows the current type; a code missing from the
     * chain leaves the previous text in place.
     */
    public void setNodataVisible(int status){
        llNoData.setVisibility(status);
        if(status==View.GONE){
            refresh.setVisibility(View.VISIBLE);
        }else {
            refresh.setVisibility(View.GONE);
        }
    //    1未接单 2待发货 3代付款 0全部 5进行中 6已完成
        if(type.equals("0")){
            noDataTxt.setText("暂无订单");
        }else if (type.equals("5")){
            noDataTxt.setText("暂无进行中订单");
        }else if (type.equals("6")){
            noDataTxt.setText("暂无已完成订单");
        }else if (type.equals("4")){
            noDataTxt.setText("暂无退款售后订单");
        }else if (type.equals("1")){
            noDataTxt.setText("暂无待接单订单");
        }else if (type.equals("2")){
            noDataTxt.setText("暂无待发货订单");
        }else if (type.equals("3")){
            noDataTxt.setText("暂无待付款订单");
        }
    }

    /**
     * Each badge is hidden when its count is null or the string "0"; otherwise it shows the
     * server's string as given.
     */
    public void setOrderCount(OrderCount orderCount){
        if(orderCount.daijiedan==null||orderCount.daijiedan.equals("0")){
            unDealCount.setVisibility(View.GONE);
        }else {
            unDealCount.setText(orderCount.daijiedan);
            unDealCount.setVisibility(View.VISIBLE);
        }

        if(orderCount.jinxingzhong==null||orderCount.jinxingzhong.equals("0")){
            ingCount.setVisibility(View.GONE);
        }else {
            ingCount.setText(orderCount.jinxingzhong);
            ingCount.setVisibility(View.VISIBLE);
        }

        if(orderCount.tuikuan==null||orderCount.tuikuan.equals("0")){
            refundCount.setVisibility(View.GONE);
        }else {
            refundCount.setText(orderCount.tuikuan);
            refundCount.setVisibility(View.VISIBLE);
        }
    }

    public void showProgressBar() {
        refresh.setRefreshing(true);
    }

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

    /**
     * Reloads page 1 and the counts every time the fragment starts, for example after returning
     * from a detail screen.
     */
    @Override
    public void onStart() {
        super.onStart();
        noTimeRefresh();
    }

    @Override
    public void onRefresh() {
        refresh();
    }

    /**
     * Resets to page 1 and requests both the list and the counts. The spinner shown here is hidden
     * by the list's success handler.
     */
    public void refresh() {
        showProgressBar();
        nowPage=1;
        isRefresh = true;
        getOrderList();
        getOrderCount();
    }

    /**
     * Same steps as refresh; tab clicks and onStart use this one.
     */
    public void noTimeRefresh() {
        showProgressBar();
        nowPage=1;
        isRefresh = true;
        getOrderList();
        getOrderCount();
    }

    /**
     * Sends the current filter fields and page, with orderType fixed at 11.
     */
    private void getOrderList(){
        Map<String, String> map = new HashMap<>();
        map.put("bussId", String.valueOf(loginData.id));
        map.put("orderState", type);
        map.put("nowPage", String.valueOf(nowPage));
        map.put("endDate", endTime);
        map.put("startDate", startTime);
        map.put("orderType", "11");//外卖订单
        // page and id are captured now because nowPage and requestId can change before the
        // response arrives. For example, a tab click resets nowPage to 1 and bumps requestId while
        // page 3 is still loading.
        final int page = nowPage;
        final int id = ++requestId;
        isLoading = true;
        APIWrapperNew.getInstance()
                .findBusinessOrderByState(map)
                .compose(HttpSubscriber.applySchedulers())
                .subscribe(new HttpSubscriber<List<HomeAllData>>(new HttpSuccessListener<List<HomeAllData>>() {
                    @Override
                    public void success(List<HomeAllData> homeAllData) {
                        // A stale response returns before touching isLoading, so the newer request
                        // keeps it set.
                        if(id!=requestId){
                            return;
                        }
                        isLoading = false;
                        hideProgressBar();
                        // The page is the one captured when the request was sent.
                        if(page==1){
                            // A first page resets hasMore and replaces all rows. A later page is
                            // appended, and if it is null or empty it ends paging.
                            hasMore = true;
                            allAdapter.setData(homeAllData);
                        }else {
                            if(homeAllData==null||homeAllData.isEmpty()){
                                hasMore = false;
                            }
                            allAdapter.addData(homeAllData);
                        }
                        // The empty panel depends on the adapter's total row count, not on this
                        // response alone.
                        if(allAdapter!=null&&allAdapter.getItemCount()>0){
                            setNodataVisible(View.GONE);
                        }else {
                            setNodataVisible(View.VISIBLE);
                        }
                    }
                }, new HttpErrorListener() {
                    @Override
                    public void error(Throwable e) {
                        // Only the latest request clears isLoading on error; the spinner and rows
                        // are left as they were.
                        if(id==requestId){
                            isLoading = false;
                        }
                    }
                }));
    }

    public void getOrderCount(){
        // Counts are requested for orderType 11 without the state or date filters, so the badges
        // do not change with the selected tab.
        Map<String, String> map = new HashMap<>();
        map.put("bussId", String.valueOf(loginData.id));
        map.put("orderType", "11");
        APIWrapperNew.getInstance()
                .findBusOrderCount(map)
                .compose(HttpSubscriber.applySchedulers())
                .subscribe(new HttpSubscriber<OrderCount>(new HttpSuccessListener<OrderCount>() {
                    @Override
                    public void success(OrderCount orderCount) {
                        setOrderCount(orderCount);
                    }
                }));
    }



}
