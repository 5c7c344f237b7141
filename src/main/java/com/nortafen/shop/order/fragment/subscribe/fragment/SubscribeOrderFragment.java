/*
 * Shows a business's subscribe orders in a paged RecyclerView split into order-state tabs, with
 * number badges on two of the tabs. Every list load goes through getReservationOrderList, which
 * reads the shared fields type, nowPage, isRefresh, startTime and endTime, so each caller sets
 * these first. Tab clicks, EventBus selection events, pull-to-refresh, onResume and adapter
 * callbacks reset nowPage to 1 and isRefresh to true for a fresh list, while the scroll listener
 * raises nowPage and clears isRefresh to append. Tab clicks and visibility changes also store the
 * selection bean in AppDiskCache. The view is built once per instance, and the EventBus
 * registration made while building it is undone in onDestroy.
 */
package com.nortafen.shop.order.fragment.subscribe.fragment;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.ixvatro.android.utils.BCDialogUtil;
import com.ixvatro.android.utils.BCToolsUtil;
import com.ixvatro.android.widget.recycleView.RecyclerViewUtils;
import com.nortafen.shop.R;
import com.nortafen.shop.common.APIWrapper;
import com.nortafen.shop.common.AppDiskCache;
import com.nortafen.shop.common.CommonFragment;
import com.nortafen.shop.login.entity.LoginData;
import com.nortafen.shop.order.fragment.OrderFragmentBean;
import com.nortafen.shop.order.fragment.allOrder.entity.OrderCount;
import com.nortafen.shop.order.fragment.subscribe.detail.SubscribeOrderDetailActivity;
import com.nortafen.shop.order.fragment.subscribe.fragment.adapter.SubscribeOrderAdapter;
import com.nortafen.shop.order.fragment.subscribe.fragment.adapter.SubscribeTimeAdapter;
import com.nortafen.shop.order.fragment.subscribe.fragment.entity.SubscribeAllData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered as the swipe layout's refresh listener in initView, so a pull-down calls onRefresh.
 */
public class SubscribeOrderFragment extends CommonFragment implements SwipeRefreshLayout.OnRefreshListener{
    private static String TAG = "SubscribeOrderFragment";
    @BindView(R.id.subscribe_undeal_order)
    TextView orderFragmentUndeal;
    @BindView(R.id.subscribe_all_order)
    TextView orderFragmentAllOrder;
    @BindView(R.id.subscribe_wait_pay)
    TextView orderFragmentWaitPay;
    @BindView(R.id.subscribe_wait_comment)
    TextView orderFragmentWaitComment;
    @BindView(R.id.subscribe_wait_send)
    TextView orderFragmentWaitSend;
    @BindView(R.id.subscribe_wait_refunds)
    TextView orderFragmentWaitRefunds;
    @BindView(R.id.subscribe_refresh)
    SwipeRefreshLayout subscribeRefresh;
    @BindView(R.id.subscribe_rv_list)
    RecyclerView subscribeRvList;
    @BindView(R.id.ll_nodata)
    LinearLayout llNoData;
    @BindView(R.id.nodata_txt)
    TextView noDataTxt;
    @BindView(R.id.undeal_count)
    TextView unDealCount;
    @BindView(R.id.refund_count)
    TextView refundCount;
    private int mMainColor;
    private int mBlackColor;
    private SubscribeTimeAdapter mAdapter;
    private SubscribeOrderAdapter adapter;
    /**
     * Sent as orderState on each list request; the default "1" matches the undeal tab that
     * initView marks as selected.
     */
    private  String type = "1";
    /**
     * 1-based page index sent as nowPage; a failed later page steps it back by one.
     */
    private  int nowPage = 1;
    /**
     * When true, the next successful response replaces the adapter's data; when false, it is
     * appended.
     */
    private boolean isRefresh = true;
    private OrderFragmentBean orderFragmentBean = new OrderFragmentBean();
    /**
     * Start bound reused by paging, refresh and resume; every tab resets it to this same constant,
     * and only a selection event sets a different value.
     */
    private String startTime = "1999-11-11 11:11:11";

    /**
     * Empty until initView fills in the current time; sent as endDate and renewed only by tab
     * clicks and selection events.
     */
    private String endTime = "";


    /**
     * Root view kept across onCreateView calls, so fields and adapter contents survive when the
     * fragment's view is recreated.
     */
    private View view;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (view == null) {
            initView(inflater);
        } else {
            // On later calls the kept view is detached from its previous parent first, because a
            // view can have only one parent and the container's addView would throw otherwise.
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        }
        return view;
    }

    @SuppressLint("InflateParams")
    private void initView(LayoutInflater inflater){
        view = inflater.inflate(R.layout.fragment_subscribe,null);
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        //获取颜色值
        mMainColor = getResources().getColor(R.color.main_color);
        mBlackColor = getResources().getColor(R.color.cm_tv_black3);
        // Marks the undeal tab as selected to match the default type of "1".
        orderFragmentUndeal.setSelected(true);
        //初始化下拉刷新
        subscribeRefresh.setColorSchemeResources(R.color.main_color);
        subscribeRefresh.setOnRefreshListener(this);
        //初始化适配器
        mAdapter = new SubscribeTimeAdapter(getActivity());
        adapter = new SubscribeOrderAdapter(getContext());
        // Only adapter backs the RecyclerView; the scroll listener's page check counts its items.
        subscribeRvList.setAdapter(adapter);
        //初始化上滑
        subscribeRvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Loads the next page only at the bottom, only when the item count is a multiple
                // of 10, and only when no request is in flight. Example: with 20 items nowPage
                // goes from 2 to 3; with 17 items no request is made. The setRefreshing(true) call
                // at the start of each request is what keeps repeated scroll events from sending
                // duplicates.
                if (RecyclerViewUtils.isScrollBottom(recyclerView)) {
                    if (adapter.getItemCount() % 10 == 0 && !subscribeRefresh.isRefreshing()) {
                        isRefresh = false;
                        nowPage ++;
                        getReservationOrderList(startTime);
                    }
                }
            }
        });
        //点击查看详情
        adapter.setOnItemDetailClickListener(new SubscribeOrderAdapter.onItemDetailClickListener() {
            @Override
            public void detailOnClick(SubscribeAllData data) {
                // Opens the detail screen and passes the row's orderNumber.
                startAct(getFragment(), SubscribeOrderDetailActivity.class,data.orderNumber);
            }

            @Override
            public void updateOrderMoney(final SubscribeAllData data) {
                // Builds the price dialog from its own inflated layout; this local view shadows
                // the fragment's view field. The keyboard is opened on the input before the dialog
                // shows, and the confirm handler closes it again.
                View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_revise_price, null);
                final EditText etName = (EditText) view.findViewById(R.id.et_name);
                etName.setHint("修改价格");
                BCToolsUtil.openKeybord(etName, getContext());
                BCDialogUtil.getInputDialog(getContext(), R.color.main_color, view, "修改价格", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        BCToolsUtil.closeSoftInput(getContext());
                        String price = etName.getText().toString();
                        // Only emptiness is checked: any non-empty text is passed to
                        // updateOrderMoneys unchanged, together with the row's orderNumber.
                        if(TextUtils.isEmpty(price)){
                            Toast.makeText(getContext(),"价格不能为空",Toast.LENGTH_SHORT).show();
                            return;
                        }else{
                            updateOrderMoneys(data.orderNumber,price);
                        }
                    }
                }, null);
            }

            @Override
            public void refreshView() {
                // Reloads page 1 and also the badge counts, whereas the time adapter's refreshView
                // below reloads only the list.
                nowPage = 1;
                isRefresh = true;
                getOrderCount();
                getReservationOrderList(startTime);
            }

            @Override
            public void detailPhotoOnClick(String url) {
                //点击大图
                PhotoGalleryData data = new PhotoGalleryData(false, 0, url);
                Intent intent = new Intent(getActivity(), PhotoGalleryActivity.class);
                intent.putExtra("Data",data);
                startActivity(intent);            }

            @Override
            public void removeOrderCompanyStatus(String orderNumber) {

            }
        });
        // These callbacks mirror the ones above, but here the detail click receives only an order
        // number.
        mAdapter.setOnItemDetailClickListener(new SubscribeTimeAdapter.onItemDetailClickListener() {
            @Override
            public void detailOnClick(String orderNumber) {
                startAct(getFragment(), SubscribeOrderDetailActivity.class,orderNumber);
            }


            @Override
            public void refreshView() {
                nowPage = 1;
                isRefresh = true;
                getReservationOrderList(startTime);
            }

            @Override
            public void detailPhotoOnClick(String url) {
                //点击大图
                PhotoGalleryData data = new PhotoGalleryData(false, 0, url);
                Intent intent = new Intent(getActivity(), PhotoGalleryActivity.class);
                intent.putExtra("Data",data);
                startActivity(intent);
            }
        });
        // Sets the initial end bound to the time the view is built. Resume, refresh and paging
        // keep reusing this time until a tab or a selection event renews it.
        endTime = BCDateUtil.getCurrentDate( "yyyy-MM-dd HH:mm:ss" );
    }

    /**
     * Sends the order number and the entered price as strings, and the server answers with a
     * Boolean. A false answer shows only a failure toast, and the list is not reloaded.
     */
    private void updateOrderMoneys(String orderNumber, String money) {
        Map<String, String> map = new HashMap<>();
        map.put("orderNumber", orderNumber);
        map.put("money", money);
        APIWrapper.getInstance().updateOrderMoney(map)
                .compose(HttpSubscriber.<Boolean>applySchedulers())
                .subscribe(new HttpSubscriber<Boolean>(new HttpSuccessListener<Boolean>() {
                    @Override
                    public void success(Boolean isSuccess) {
                        // On success page 1 is reloaded with the current startTime and endTime.
                        if(isSuccess == true){
                            Toast.makeText(getContext(),"修改价格成功",Toast.LENGTH_SHORT).show();
                            nowPage = 1;
                            isRefresh = true;
                            getReservationOrderList(startTime);
                        }else{
                            Toast.makeText(getContext(),"修改价格失败",Toast.LENGTH_SHORT).show();
                        }
                    }
                }));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(BaseEventData data) {
        if(InteractionFlag.Event.REGISTER_SELECT_ORDER.ordinal() == data.type){
            orderFragmentBean = ( OrderFragmentBean) data.value;
            if(orderFragmentBean.fragmentType.equals("2")){
                nowPage = 1;
                isRefresh = true;
                startTime = orderFragmentBean.startTime;
                endTime = orderFragmentBean.endTime;
                type = orderFragmentBean.apiType ;
                getReservationOrderList(startTime);
            }
        }

    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // When the fragment is shown, the shared bean is stored in AppDiskCache with apiType "4"
        // and fragmentType "2". No list load happens here; a later tab click overwrites these
        // values in the same bean.
        if (isVisibleToUser) {
            //相当于Fragment的onResume
            Log.d(TAG, "setUserVisibleHint:可视 ");
            orderFragmentBean.apiType = "4";
            orderFragmentBean.fragmentType= "2";
            AppDiskCache.setFragmentType(orderFragmentBean);
        } else {
            Log.d(TAG, "setUserVisibleHint:不可视 ");

        }
    }



    /**
     * 获取预约订单列表
     */
    private void getReservationOrderList(final String startDate) {
        final LoginData login = AppDiskCache.getLogin();
        // Without a stored login, no request is sent and the spinner is left unchanged.
        if (login == null) {
            return;
        }
        // The spinner goes on before the request, so isRefreshing() stays true until a callback
        // turns it off, which holds back the scroll listener.
        subscribeRefresh.setRefreshing(true);
        Map<String, String> map = new HashMap<>();
        // The start date comes from the parameter and the end date from the endTime field; every
        // caller passes either startTime or the tab constant it has just copied into startTime.
        map.put("orderState", type);
        map.put("bussId", String.valueOf(login.id));
        map.put("nowPage", String.valueOf(nowPage));
        map.put("endDate",endTime);
        map.put("startDate",startDate);
        APIWrapper.getInstance().newGetReservationOrderList(map)
                .compose(HttpSubscriber.<List<SubscribeAllData>>applySchedulers())
                .subscribe(new HttpSubscriber<>
                        (new HttpSuccessListener<List<SubscribeAllData>>() {
                             @Override
                             public void success(List<SubscribeAllData> list){
                                 subscribeRefresh.setRefreshing(false);
                                 // A reset to page 1 replaces the rows, and a scroll page appends
                                 // them.
                                 if(isRefresh == true){
                                     adapter.setData(list);
                                 }else{
                                     adapter.addData(list);
                                 }
                                 // Checked after the update, so an empty first page swaps the list
                                 // for the no-data layout, while an empty appended page keeps the
                                 // earlier rows visible.
                                 if(adapter == null || adapter.getItemCount() <= 0){
                                     subscribeRefresh.setVisibility(View.GONE);
                                     llNoData.setVisibility(View.VISIBLE);
                                 }else{
                                     subscribeRefresh.setVisibility(View.VISIBLE);
                                     llNoData.setVisibility(View.GONE);
                                 }
                                 // States 0, 1, 2, 3, 6 and 4 each set the empty text of their tab.
                                 if(type.equals("0")){
                                     noDataTxt.setText("暂无订单");
                                 }
                                 else if(type.equals("1")){
                                     noDataTxt.setText("暂无待接单订单");
                                 }
                                 else if(type.equals("2")){
                                     noDataTxt.setText("暂无已接单订单");
                                 }
                                 else if(type.equals("3")){
                                     noDataTxt.setText("暂无待服务订单");
                                 }
                                 else if(type.equals("6")){
                                     noDataTxt.setText("暂无已完成订单");
                                 }
                                 else if(type.equals("4")){
                                     noDataTxt.setText("暂无退款售后订单");
                                 }
                             }
                         }
                        , new HttpErrorListener() {
                            @Override
                            public void error(Throwable e) {
                                // On failure the current list is left as it was; only the spinner
                                // stops. A failed further page is asked for again on the next scroll.
                                subscribeRefresh.setRefreshing(false);
                                if (!isRefresh && nowPage > 1) {
                                    nowPage--;
                                }
                                showMessage(e.getMessage());
                            }
                        }));
    }

    @OnClick({R.id.subscribe_undeal_order, R.id.subscribe_all_order, R.id.subscribe_wait_pay, R.id.subscribe_wait_comment, R.id.subscribe_wait_send, R.id.subscribe_wait_refunds})

    public void onViewClicked(View view) {
        // Every tab follows the same steps: select only its own view, set type, reset the range to
        // the fixed start and the current time, store the bean with fragmentType "2", reset paging
        // and load. The orderState sent and the apiType stored differ per tab: undeal 1 and 0,
        // wait_pay 3 and 6, wait_send 2 and 1, refunds 4 and 4, all 0 and 0.
        switch (view.getId()) {
            case R.id.subscribe_undeal_order:
                orderFragmentUndeal.setSelected(true);
                orderFragmentAllOrder.setSelected(false);
                orderFragmentWaitPay.setSelected(false);
                orderFragmentWaitComment.setSelected(false);
                orderFragmentWaitSend.setSelected(false);
                orderFragmentWaitRefunds.setSelected(false);
                type = "1";//待接单
                // startTime is kept for later paging and pull-to-refresh, and matches the start
                // date of this first load. The same holds for every tab below.
                startTime = "1999-11-11 11:11:11";
                endTime = BCDateUtil.getCurrentDate( "yyyy-MM-dd HH:mm:ss" );
                orderFragmentBean.apiType = "0";
                orderFragmentBean.fragmentType= "2";
                AppDiskCache.setFragmentType(orderFragmentBean);
                nowPage = 1;
                isRefresh = true;
                getReservationOrderList("1999-11-11 11:11:11");
                break;

            case R.id.subscribe_wait_pay:
                orderFragmentUndeal.setSelected(false);
                orderFragmentAllOrder.setSelected(false);
                orderFragmentWaitPay.setSelected(true);
                orderFragmentWaitComment.setSelected(false);
                orderFragmentWaitSend.setSelected(false);
                orderFragmentWaitRefunds.setSelected(false);
                type = "3";//待服务
                startTime = "1999-11-11 11:11:11";
                endTime = BCDateUtil.getCurrentDate( "yyyy-MM-dd HH:mm:ss" );
                orderFragmentBean.apiType = "6";
                orderFragmentBean.fragmentType= "2";
                AppDiskCache.setFragmentType(orderFragmentBean);
                nowPage = 1;
                isRefresh = true;
                getReservationOrderList("1999-11-11 11:11:11");
                break;

            case R.id.subscribe_wait_send:
                orderFragmentUndeal.setSelected(false);
                orderFragmentAllOrder.setSelected(false);
                orderFragmentWaitPay.setSelected(false);
                orderFragmentWaitComment.setSelected(false);
                orderFragmentWaitSend.setSelected(true);
                orderFragmentWaitRefunds.setSelected(false);
                type = "2";//已接单
                startTime = "1999-11-11 11:11:11";
                endTime = BCDateUtil.getCurrentDate( "yyyy-MM-dd HH:mm:ss" );
                orderFragmentBean.apiType = "1";
                orderFragmentBean.fragmentType= "2";
                AppDiskCache.setFragmentType(orderFragmentBean);
                nowPage = 1;
                isRefresh = true;
                getReservationOrderList("1999-11-11 11:11:11");
                break;
            case R.id.subscribe_wait_refunds:
                orderFragmentUndeal.setSelected(false);
                orderFragmentAllOrder.setSelected(false);
                orderFragmentWaitPay.setSelected(false);
                orderFragmentWaitComment.setSelected(false);
                orderFragmentWaitSend.setSelected(false);
                orderFragmentWaitRefunds.setSelected(true);
                type = "4";//退款订单
                startTime = "1999-11-11 11:11:11";
                endTime = BCDateUtil.getCurrentDate( "yyyy-MM-dd HH:mm:ss" );
                orderFragmentBean.apiType = "4";
                orderFragmentBean.fragmentType= "2";
                AppDiskCache.setFragmentType(orderFragmentBean);
                nowPage = 1;
                isRefresh = true;
                getReservationOrderList("1999-11-11 11:11:11");
                break;
            case R.id.subscribe_all_order:
                orderFragmentUndeal.setSelected(false);
                orderFragmentAllOrder.setSelected(true);
                orderFragmentWaitPay.setSelected(false);
                orderFragmentWaitComment.setSelected(false);
                orderFragmentWaitSend.setSelected(false);
                orderFragmentWaitRefunds.setSelected(false);
                type = "0";

                startTime = "1999-11-11 11:11:11";
                endTime = BCDateUtil.getCurrentDate( "yyyy-MM-dd HH:mm:ss" );
                orderFragmentBean.apiType = "0";
                orderFragmentBean.fragmentType= "2";
                AppDiskCache.setFragmentType(orderFragmentBean);
                nowPage = 1;
                isRefresh = true;
                getReservationOrderList("1999-11-11 11:11:11");
                break;
        }

    }


    @Override
    public void onResume() {
        super.onResume();
        // The reset means a return to this screen drops any pages that had been appended and shows
        // page 1 again.
        nowPage = 1;
        isRefresh = true;
        // Runs on every resume, including right after creation, and always starts from page 1 with
        // the current startTime.
        getReservationOrderList(startTime);
        // The badge counts are fetched alongside the list; the two requests are independent and
        // may finish in either order.
        getOrderCount();
    }
    /**
     * Asks for the business's order counts with a fixed type of "2" and updates only two badges. A
     * badge shows the server's text when the count is present and not "0", and is hidden
     * otherwise: "3" shows, while "0" or null hides it. No error listener is passed, so a failed
     * request leaves both badges as they were.
     */
    private void getOrderCount(){
        LoginData login = AppDiskCache.getLogin();
        if (login == null) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("bussId", String.valueOf(login.id));
        map.put("type","2");
        APIWrapper.getInstance().findOrderCountByType(map)
                .compose(HttpSubscriber.<OrderCount>applySchedulers())
                .subscribe(new HttpSubscriber<OrderCount>(new HttpSuccessListener<OrderCount>() {
                    @Override
                    public void success(OrderCount count) {
                        if(count.daijiedan != null && !count.daijiedan.equals("0")){
                            unDealCount.setText(count.daijiedan);
                            unDealCount.setVisibility(View.VISIBLE);
                        }else{
                            unDealCount.setVisibility(View.GONE);
                        }
                        if(count.tuikuan != null && !count.tuikuan.equals("0")){
                            refundCount.setText(count.tuikuan);
                            refundCount.setVisibility(View.VISIBLE);
                        }else{
                            refundCount.setVisibility(View.GONE);
                        }
                    }
                }));
    }

    @Override
        public void onRefresh() {
        nowPage = 1;
        isRefresh = true;
        // Like onResume, pull-to-refresh keeps the selected startTime.
        getReservationOrderList(startTime);
        // The badge counts are reloaded too, as in onResume.
        getOrderCount();
    }

    /**
     * 反注册
     */
    @Override
    public void onDestroy() {
        // initView, the only place that registers, runs at most once per instance because the view
        // is kept, so this single unregister balances it.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


}
