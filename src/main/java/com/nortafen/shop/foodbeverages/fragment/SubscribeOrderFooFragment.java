/*
 * Shows a paged, pull-to-refresh list of reservation orders for the logged-in business, filtered
 * by a status tab and a date range, and keeps two badge counts on the tabs up to date. Tab clicks,
 * EventBus filter events, resume, pull-to-refresh and adapter callbacks all set nowPage back to 1
 * and isRefresh to true, then call getReservationOrderList. That call reads the shared fields
 * type, nowPage, startTime and endTime, and its success handler either replaces or appends the
 * adapter data depending on isRefresh. Scrolling to the bottom instead increments nowPage with
 * isRefresh false, so the next result is appended. Tab clicks and becoming visible write
 * orderFragmentBean to AppDiskCache.
 */
package com.nortafen.shop.foodbeverages.fragment;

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
import com.nortafen.shop.common.APIWrapperNew;
import com.nortafen.shop.common.AppDiskCache;
import com.nortafen.shop.common.CommonFragment;
import com.nortafen.shop.login.entity.LoginData;
import com.nortafen.shop.order.fragment.OrderFragmentBean;
import com.nortafen.shop.order.fragment.allOrder.entity.OrderCount;
import com.nortafen.shop.order.fragment.subscribe.detail.SubscribeOrderDetailActivity;
import com.nortafen.shop.order.fragment.subscribe.fragment.SubscribeOrderFragment;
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
 * Keeps one inflated view per instance, together with its ButterKnife bindings and adapters, and
 * serves as the swipe layout's refresh listener so a pull reloads page 1.
 */
public class SubscribeOrderFooFragment extends CommonFragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Used only as the log tag in setUserVisibleHint.
     */
    private static String TAG = SubscribeOrderFragment.class.getSimpleName();

    /**
     * Created once in initView and returned again by later onCreateView calls, so list state and
     * bindings survive view recreation.
     */
    private View view;
    /**
     * Sent as orderState; it starts as "1", which matches the undeal tab that initView selects and
     * that sets the same value when clicked.
     */
    private String type = "1";
    /**
     * One-based page number; it only grows through the bottom-scroll listener and falls back by
     * one when a further page fails.
     */
    private int nowPage = 1;//当前页码
    /**
     * Decides in the success handler whether the result replaces the list (true) or is appended
     * (false); every reload path sets it to true before requesting.
     */
    private boolean isRefresh = true;//是否刷新
    /**
     * Replaced wholesale by the object carried in a REGISTER_SELECT_ORDER event, so later changes
     * in setUserVisibleHint and onViewClicked alter that same object before it is cached.
     */
    private OrderFragmentBean orderFragmentBean = new OrderFragmentBean();

    @BindView(R.id.subscribe_refresh)
    SwipeRefreshLayout subscribeRefresh;
    @BindView(R.id.subscribe_rv_list)
    RecyclerView subscribeRvList;
    @BindView(R.id.nodata_txt)
    TextView noDataTxt;
    @BindView(R.id.ll_nodata)
    LinearLayout llNoData;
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
    @BindView(R.id.undeal_count)
    TextView unDealCount;
    @BindView(R.id.refund_count)
    TextView refundCount;

    private SubscribeTimeAdapter mAdapter;
    private SubscribeOrderAdapter adapter;
    private int mMainColor;
    private int mBlackColor;

    /**
     * Sent as startDate; each tab click resets it to this same literal, while filter events
     * replace it with the sender's value.
     */
    private String startTime = "1999-11-11 11:11:11";
    /**
     * Empty until initView stores the current time; after that only tab clicks and filter events
     * change it, so resume and pull-to-refresh reuse the time captured earlier.
     */
    private String endTime = "";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // A View can have only one parent, so the cached view is detached from its old container
        // before being returned; adding it again while attached would throw IllegalStateException.
        if (view == null) {
            initView(inflater);
        } else {
            ViewGroup viewGroup = (ViewGroup) view.getParent();
            if (viewGroup != null) {
                viewGroup.removeView(view);
            }
        }
        return view;
    }

    @SuppressLint("InflateParams")
    private void initView(LayoutInflater inflater) {
        // Inflated without a root so nothing attaches it here; the fragment manager attaches the
        // view returned from onCreateView.
        view = inflater.inflate(R.layout.fragment_subscribe, null);
        ButterKnife.bind(this, view);
        // Runs once per instance, because initView is only reached while view is null; onDestroy
        // removes this registration.
        EventBus.getDefault().register(this);

        mMainColor = getResources().getColor(R.color.main_color);
        mBlackColor = getResources().getColor(R.color.cm_tv_black3);

        orderFragmentUndeal.setSelected(true);

        subscribeRefresh.setColorSchemeResources(R.color.main_color);
        subscribeRefresh.setOnRefreshListener(this);

        mAdapter = new SubscribeTimeAdapter(getActivity());
        adapter = new SubscribeOrderAdapter(getContext());
        subscribeRvList.setAdapter(adapter);
        subscribeRvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Loads more only at the bottom, only when the count is a multiple of 10, and only
                // while no request is showing the spinner. For example, 20 items move nowPage from
                // 2 to 3, while 25 items stop paging. The spinner check blocks duplicate requests,
                // since getReservationOrderList turns refreshing on.
                if (RecyclerViewUtils.isScrollBottom(recyclerView)) {
                    if (adapter.getItemCount() % 10 == 0 && !subscribeRefresh.isRefreshing()) {
                        isRefresh = false;
                        nowPage++;
                        getReservationOrderList(startTime);
                    }

                }
            }
        });
        adapter.setOnItemDetailClickListener(new SubscribeOrderAdapter.onItemDetailClickListener() {
            @Override
            public void detailOnClick(SubscribeAllData data) {
                // The detail screen gets only the order number; it is handed over through
                // startAct.
                startAct(getFragment(), SubscribeOrderDetailActivity.class, data.orderNumber);
            }

            @Override
            public void detailPhotoOnClick(String finishPhoto) {
                // Opens the gallery with the single finishPhoto value packed under the "Data"
                // extra.
                PhotoGalleryData photoGalleryData = new PhotoGalleryData(false, 0, finishPhoto);
                Intent intent = new Intent(getActivity(), PhotoGalleryActivity.class);
                intent.putExtra("Data", photoGalleryData);
                startActivity(intent);
            }

            @Override
            public void removeOrderCompanyStatus(String orderCompanyStatus) {

            }

            @Override
            public void updateOrderMoney(SubscribeAllData data) {
                // This local view shadows the fragment's view field; it holds only the dialog's
                // input layout.
                View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_revise_price, null);
                EditText etName = (EditText) view.findViewById(R.id.et_name);
                etName.setHint("修改价格");
                BCToolsUtil.openKeybord(etName, getContext());
                BCDialogUtil.getInputDialog(getContext(), R.color.main_color, view, "修改价格", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        BCToolsUtil.closeSoftInput(getContext());
                        String name = etName.getText().toString();
                        // Blank input keeps the dialog's flow from reaching the server and shows a
                        // toast instead; any other text is sent as the money value exactly as
                        // typed.
                        if (TextUtils.isEmpty(name)) {
                            Toast.makeText(getContext(), "价格不能为空", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        updateOrderMoneys(data.orderNumber, name);
                    }
                }, null);
            }

            @Override
            public void refreshView() {
                // Unlike the time adapter's refreshView, this one reloads both the list and the
                // badge counts, starting again from page 1.
                nowPage = 1;
                isRefresh = true;
                getOrderCount();
                getReservationOrderList(startTime);
            }
        });
        mAdapter.setOnItemDetailClickListener(new SubscribeTimeAdapter.onItemDetailClickListener() {
            @Override
            public void detailOnClick(String orderNumber) {
                startAct(getFragment(), SubscribeOrderDetailActivity.class, orderNumber);
            }

            @Override
            public void detailPhotoOnClick(String finishPhoto) {
                PhotoGalleryData photoGalleryData = new PhotoGalleryData(false, 0, finishPhoto);
                Intent intent = new Intent(getActivity(), PhotoGalleryActivity.class);
                intent.putExtra("Data", photoGalleryData);
                startActivity(intent);
            }

            @Override
            public void refreshView() {
                // Reloads the list from page 1 but leaves the badge counts untouched.
                nowPage = 1;
                isRefresh = true;
                getReservationOrderList(startTime);
            }
        });
        // Captures "now" once, when the view is first built, as the upper bound for later list
        // requests.
        endTime = BCDateUtil.getCurrentDate("yyyy-MM-dd HH:mm:ss");
    }

    /**
     * Posts orderNumber and money. Only a true result reloads page 1; false shows a failure toast,
     * and no error listener is passed here.
     */
    private void updateOrderMoneys(String orderNumber, String name) {
        Map<String, String> map = new HashMap<>();
        map.put("orderNumber", orderNumber);
        map.put("money", name);

        APIWrapper.getInstance()
                .updateOrderMoney(map)
                .compose(HttpSubscriber.applySchedulers())
                .subscribe(new HttpSubscriber<>(new HttpSuccessListener<Boolean>() {
                    @Override
                    public void success(Boolean isSuccess) {
                        if (isSuccess){
                            Toast.makeText(getContext(),"修改价格成功",Toast.LENGTH_SHORT).show();
                            nowPage = 1;
                            isRefresh = true;
                            getReservationOrderList(startTime);
                        } else {
                            Toast.makeText(getContext(),"修改价格失败",Toast.LENGTH_SHORT).show();
                        }
                    }
                }));
    }

    /**
     * Runs on the main thread, so it may touch views directly. Only REGISTER_SELECT_ORDER events
     * whose fragmentType is "2" change this list; the sender's apiType becomes orderState and its
     * dates become the range, starting again from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(BaseEventData eventData) {
        if (InteractionFlag.Event.REGISTER_SELECT_ORDER.ordinal() == eventData.type) {
            orderFragmentBean = (OrderFragmentBean) eventData.value;
            if (orderFragmentBean.fragmentType.equals("2")) {
                nowPage = 1;
                isRefresh = true;
                startTime = orderFragmentBean.startTime;
                endTime = orderFragmentBean.endTime;
                type = orderFragmentBean.apiType;
                getReservationOrderList(startTime);
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            Log.d(TAG, "setUserVisibleHint:可视 ");
            orderFragmentBean.apiType = "4";
            orderFragmentBean.fragmentType = "2";
            AppDiskCache.setFragmentType(orderFragmentBean);
        } else {
            Log.d(TAG, "setUserVisibleHint:不可视 ");
        }
    }

    /**
     * Returns without a request or spinner when no login is cached. Otherwise it turns the spinner
     * on, which also holds off load-more, and sends the business id, page, status and date range
     * with orderType fixed at "12". The start date comes from the argument, while the end date
     * always comes from the endTime field.
     */
    private void getReservationOrderList(String startDate) {
        LoginData login = AppDiskCache.getLogin();
        if (login == null) {
            return;
        }
        subscribeRefresh.setRefreshing(true);
        Map<String, String> map = new HashMap<>();
        map.put("orderState", type);
        map.put("bussId", String.valueOf(login.id));
        map.put("nowPage", String.valueOf(nowPage));
        map.put("endDate", endTime);
        map.put("startDate", startDate);
        map.put("orderType", "12");
        APIWrapper.getInstance()
                .newGetReservationOrderList(map)
                .compose(HttpSubscriber.applySchedulers())
                .subscribe(new HttpSubscriber<>(new HttpSuccessListener<List<SubscribeAllData>>() {
                    @Override
                    public void success(List<SubscribeAllData> allData) {
                        // The spinner is turned off before the data changes, so the scroll
                        // listener can request the next page again.
                        subscribeRefresh.setRefreshing(false);
                        if (isRefresh) {
                            adapter.setData(allData);
                        } else {
                            adapter.addData(allData);
                        }
                        // The empty view depends on the total item count after the merge, so an
                        // empty further page leaves an existing list on screen, while an empty
                        // first page hides the list container and shows llNoData.
                        if (adapter != null && adapter.getItemCount() > 0) {
                            subscribeRefresh.setVisibility(View.VISIBLE);
                            llNoData.setVisibility(View.GONE);
                        } else {
                            subscribeRefresh.setVisibility(View.GONE);
                            llNoData.setVisibility(View.VISIBLE);
                        }
                        // Types 0, 1, 2, 3, 6 and 4 each set the empty text of their tab.
                        if (type.equals("0")) {
                            noDataTxt.setText("暂无订单");
                        } else if (type.equals("1")) {
                            noDataTxt.setText("暂无待接单订单");
                        } else if (type.equals("2")) {
                            noDataTxt.setText("暂无已接单订单");
                        } else if (type.equals("3")) {
                            noDataTxt.setText("暂无待服务订单");
                        } else if (type.equals("6")) {
                            noDataTxt.setText("暂无已完成订单");
                        } else if (type.equals("4")) {
                            noDataTxt.setText("暂无退款售后订单");
                        }
                    }
                }, new HttpErrorListener() {
                    @Override
                    public void error(Throwable e) {
                        // On error, the current list is kept and only the message is shown. A failed
                        // further page is asked for again on the next scroll.
                        subscribeRefresh.setRefreshing(false);
                        if (!isRefresh && nowPage > 1) {
                            nowPage--;
                        }
                        showMessage(e.getMessage());
                    }
                }));
    }


    /**
     * Each handled tab selects only itself, resets the range to the default start and the current
     * time, caches its apiType with fragmentType "2", and reloads page 1. The orderState sent and
     * the cached apiType differ per tab: undeal sends "1" and caches "0", all "0"/"0", wait pay
     * "3"/"6", wait send "2"/"1", refunds "4"/"4".
     */
    @OnClick({R.id.subscribe_undeal_order, R.id.subscribe_all_order, R.id.subscribe_wait_pay, R.id.subscribe_wait_comment, R.id.subscribe_wait_send, R.id.subscribe_wait_refunds})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //未处理
            case R.id.subscribe_undeal_order:
                orderFragmentUndeal.setSelected(true);
                orderFragmentAllOrder.setSelected(false);
                orderFragmentWaitPay.setSelected(false);
                orderFragmentWaitComment.setSelected(false);
                orderFragmentWaitSend.setSelected(false);
                orderFragmentWaitRefunds.setSelected(false);
                type = "1";
                startTime = "1999-11-11 11:11:11";
                endTime = BCDateUtil.getCurrentDate("yyyy-MM-dd HH:mm:ss");
                orderFragmentBean.apiType = "0";
                orderFragmentBean.fragmentType = "2";
                AppDiskCache.setFragmentType(orderFragmentBean);
                nowPage = 1;
                isRefresh = true;
                // The literal matches the startTime just assigned, so the first page and any later
                // pages use the same start date.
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
                endTime = BCDateUtil.getCurrentDate("yyyy-MM-dd HH:mm:ss");
                orderFragmentBean.apiType = "0";
                orderFragmentBean.fragmentType = "2";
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
                type = "3";
                startTime = "1999-11-11 11:11:11";
                endTime = BCDateUtil.getCurrentDate("yyyy-MM-dd HH:mm:ss");
                orderFragmentBean.apiType = "6";
                orderFragmentBean.fragmentType = "2";
                AppDiskCache.setFragmentType(orderFragmentBean);
                nowPage = 1;
                isRefresh = true;
                getReservationOrderList("1999-11-11 11:11:11");
                break;
            case R.id.subscribe_wait_comment:
                break;
            case R.id.subscribe_wait_send:
                orderFragmentUndeal.setSelected(false);
                orderFragmentAllOrder.setSelected(false);
                orderFragmentWaitPay.setSelected(false);
                orderFragmentWaitComment.setSelected(false);
                orderFragmentWaitSend.setSelected(true);
                orderFragmentWaitRefunds.setSelected(false);
                type = "2";
                startTime = "1999-11-11 11:11:11";
                endTime = BCDateUtil.getCurrentDate("yyyy-MM-dd HH:mm:ss");
                orderFragmentBean.apiType = "1";
                orderFragmentBean.fragmentType = "2";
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
                type = "4";
                startTime = "1999-11-11 11:11:11";
                endTime = BCDateUtil.getCurrentDate("yyyy-MM-dd HH:mm:ss");
                orderFragmentBean.apiType = "4";
                orderFragmentBean.fragmentType = "2";
                AppDiskCache.setFragmentType(orderFragmentBean);
                nowPage = 1;
                isRefresh = true;
                getReservationOrderList("1999-11-11 11:11:11");
                break;
        }
    }

    @Override
    public void onResume() {
        // Every return to the foreground reloads the list from page 1 under the current filter and
        // refreshes both badges.
        super.onResume();
        nowPage = 1;
        isRefresh = true;
        getReservationOrderList(startTime);
        getOrderCount();
    }

    /**
     * Asks for counts with type fixed at "2" for the cached business, and silently does nothing
     * when no login is cached; no error listener is given.
     */
    private void getOrderCount() {
        LoginData loginData = AppDiskCache.getLogin();
        if (loginData == null) {
            return;
        }
        Map<String, String> bodyMap = new HashMap<>();
        bodyMap.put("bussId", String.valueOf(loginData.id));
        bodyMap.put("type", "2");
        APIWrapperNew.getInstance()
                .findBusOrderCount(bodyMap)
                .compose(HttpSubscriber.applySchedulers())
                .subscribe(new HttpSubscriber<>(new HttpSuccessListener<OrderCount>() {
                    @Override
                    public void success(OrderCount orderCount) {

                        // A badge is shown only for a non-null count other than "0"; for example
                        // "3" shows "3", while null or "0" hides the badge.
                        if (orderCount.daijiedan != null && !orderCount.daijiedan.equals("0")) {
                            unDealCount.setText(orderCount.daijiedan);
                            unDealCount.setVisibility(View.VISIBLE);
                        } else {
                            unDealCount.setVisibility(View.GONE);
                        }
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
        // Pull-to-refresh keeps the current tab and date range and only restarts paging; it also
        // refreshes the counts.
        nowPage = 1;
        isRefresh = true;
        getReservationOrderList(startTime);
        getOrderCount();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the register call in initView, so the event handler stops receiving filter
        // events once the fragment is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
