/*
 * Shows a shop's orders filtered by tab, with a pull-to-refresh list, a no-data panel and count
 * badges. The fragment keeps the current filter in type, startTime and endTime. Tab clicks,
 * EventBus events, swipe refresh and onStart change or reuse that filter and then call the
 * presenter, which is built with this fragment as its OrderView. The OrderView methods below are
 * the display side the presenter can drive: progress spinner, no-data panel, badges and
 * navigation. Tab clicks also store an OrderFragmentBean through AppDiskCache, and the root view
 * is inflated once and reused whenever the view is recreated.
 */
package com.nortafen.shop.order.fragment.allOrder;

import android.annotation.SuppressLint;
import android.app.Activity;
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
import com.ixvatro.android.utils.BCDateUtil;
import com.nortafen.shop.R;
import com.nortafen.shop.common.AppDiskCache;
import com.nortafen.shop.common.CommonFragment;
import com.nortafen.shop.home.all.entity.HomeAllData;
import com.nortafen.shop.home.orderDetail.OrderDetailActivity;
import com.nortafen.shop.order.fragment.OrderFragmentBean;
import com.nortafen.shop.order.fragment.allOrder.entity.OrderCount;
import com.nortafen.shop.order.fragment.allOrder.present.OrderFragmentPresent;
import com.nortafen.shop.order.fragment.allOrder.present.impl.OrderFragmentPresentImpl;
import com.nortafen.shop.order.fragment.allOrder.view.OrderView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @explain：订单列表fragment
 */
public class AllOrderFragment extends CommonFragment implements OrderView, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.order_fragment_rv_list)
    RecyclerView rvList;
    @BindView(R.id.order_fragment_refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.order_fragment_all_order)
    TextView orderFragmentAllOrder;
    @BindView(R.id.order_fragment_wait_pay)
    TextView orderFragmentWaitPay;
    @BindView(R.id.order_fragment_wait_send)
    TextView orderFragmentWaitSend;
    @BindView(R.id.order_fragment_wait_refunds)
    TextView orderFragmentWaitRefunds;
    @BindView(R.id.order_fragment_wait_comment)
    TextView orderFragmentWaitComment;
    @BindView(R.id.order_fragment_undeal_order)
    TextView orderFragmentUndealOrder;
    @BindView(R.id.ll_nodata)
    LinearLayout llNoData;
    @BindView(R.id.nodata_txt)
    TextView noDataTxt;

    /**
     * Created in onCreate, which runs before onCreateView, so initView can already hand it the
     * RecyclerView.
     */
    private OrderFragmentPresent mPresent;

    /**
     * Root view kept across onCreateView calls; it is inflated only once, so bindings and tab
     * selection survive the view being destroyed and recreated.
     */
    private View view;
    private int mMainColor;
    private int mBlackColor;
    @BindView(R.id.undeal_count)
    TextView unDealCount;
    @BindView(R.id.ing_count)
    TextView ingCount;
    @BindView(R.id.refund_count)
    TextView refundCount;

    /**
     * Current list filter returned by getType, which also picks the no-data text. It starts at
     * "1", the value the undeal tab sets, matching that tab being selected in initView.
     */
    private String type = "1";
    /**
     * Shared bean: EventBus events replace it with the posted object, while visibility changes and
     * tab clicks overwrite its apiType and fragmentType and store it via AppDiskCache.
     */
    private OrderFragmentBean orderFragmentBean = new OrderFragmentBean();

    /**
     * Time range returned by getStartTime and getEndTime. endTime stays empty until initView sets
     * it to the current time, and every tab click resets both values.
     */
    private String startTime = "2018-09-11 00:00:00";
    private String endTime = "";

    private static final String TAG = "AllOrderFragment";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresent = new OrderFragmentPresentImpl(this);
        // Paired with unregister in onDestroy, so events are delivered for the fragment's whole
        // lifetime, not only while its view exists.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (view == null) {
            initView(inflater);
        } else {
            // A cached view may still be attached to the previous container. It must be detached
            // before it is returned, because Android throws IllegalStateException when a view that
            // already has a parent is added again.
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null)
                parent.removeView(view);
        }

        return view;
    }

    @SuppressLint("InflateParams")
    private void initView(@NonNull LayoutInflater inflater) {

        // Inflated with a null root so it is not attached here; the fragment manager attaches the
        // view that onCreateView returns.
        view = inflater.inflate(R.layout.fragment_all_order, null);
        // Binding must come before the lines below, which all use bound fields.
        ButterKnife.bind(this, view);

        mMainColor = getResources().getColor(R.color.main_color);
        mBlackColor = getResources().getColor(R.color.cm_tv_black3);
        refresh.setColorSchemeResources(R.color.main_color);
        // Starts with the undeal tab selected, matching the initial type "1".
        orderFragmentUndealOrder.setSelected(true);
        refresh.setOnRefreshListener(this);
        mPresent.attachRecyclerView(rvList);
        // Sets the end of the default range to now; startTime keeps its field default.
        endTime = BCDateUtil.getCurrentDate("yyyy-MM-dd HH:mm:ss");
    }

    /****************
     *
     * 回调事件
     *
     ****************/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(BaseEventData data) {

        // Compares data.type with enum ordinals, so senders must post the ordinal of the same
        // InteractionFlag.Event constant.
        if (InteractionFlag.Event.REGISTER_SELECT_ORDER.ordinal() == data.type) {

            orderFragmentBean = (OrderFragmentBean) data.value;
            // data.value must be an OrderFragmentBean with a non-null fragmentType, or the cast or
            // equals throws. The bean is replaced either way, but only fragmentType "1" updates
            // the filter and reloads; a bean with "2" leaves type and times unchanged.
            if (orderFragmentBean.fragmentType.equals("1")) {

                // The range and filter are copied before refresh so the presenter sees the new
                // values.
                startTime = orderFragmentBean.startTime;
                endTime = orderFragmentBean.endTime;
                type = orderFragmentBean.apiType;
                mPresent.refresh();
            }
        } else if (InteractionFlag.Event.GET_NOTIFICATION.ordinal() == data.type) {
            // Reloads with the current filter left as it is.
            mPresent.refresh();
        }
    }

    /**
     * 用户滑页监听他什么时候可见
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {

        super.setUserVisibleHint(isVisibleToUser);
        // On becoming visible, the bean is reset to apiType "0" and fragmentType "1" and stored,
        // whichever tab is selected; type and the range are not touched.
        if (isVisibleToUser) {
            //当前fragment可见
            Log.d(TAG, "setUserVisibleHint:可视 ");
            orderFragmentBean.apiType = "0";
            orderFragmentBean.fragmentType = "1";
            AppDiskCache.setFragmentType(orderFragmentBean);
        } else {
            //当前fragment不可见
            Log.d(TAG, "setUserVisibleHint:不可视 ");
        }
    }

    @OnClick({R.id.order_fragment_all_order, R.id.order_fragment_wait_pay,
            R.id.order_fragment_wait_send, R.id.order_fragment_wait_comment,
            R.id.order_fragment_wait_refunds, R.id.order_fragment_undeal_order})
    public void onViewClicked(View view) {
        // Each case selects exactly one tab view, sets type, resets the range to the fixed start
        // and the current time, stores the bean's apiType and fragmentType, and reloads with
        // noTimeRefresh. type and apiType are set separately: wait_pay, for example, sets type
        // "3", so the empty text becomes 暂无待付款订单, but stores apiType "6".
        switch (view.getId()) {
            case R.id.order_fragment_all_order://全部订单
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

                mPresent.noTimeRefresh();
                break;
            case R.id.order_fragment_wait_pay://待付款
                orderFragmentUndealOrder.setSelected(false);
                orderFragmentAllOrder.setSelected(false);
                orderFragmentWaitPay.setSelected(true);
                orderFragmentWaitSend.setSelected(false);
                orderFragmentWaitComment.setSelected(false);
                orderFragmentWaitRefunds.setSelected(false);

                type = "3";
                startTime = "2018-09-11 00:00:00";
                endTime = BCDateUtil.getCurrentDate("yyyy-MM-dd HH:mm:ss");
                // In this case the reload runs before the bean is stored; the other cases store
                // first.
                mPresent.noTimeRefresh();
                orderFragmentBean.apiType = "6";
                orderFragmentBean.fragmentType = "1";
                AppDiskCache.setFragmentType(orderFragmentBean);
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
                mPresent.noTimeRefresh();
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
                mPresent.noTimeRefresh();
                break;

            case R.id.order_fragment_undeal_order://待接单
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
                mPresent.noTimeRefresh();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this the bus would keep a reference to the destroyed fragment and keep
        // delivering events to it.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloads on every start, for example after returning from OrderDetailActivity, using the
        // filter as it stands.
        mPresent.noTimeRefresh();
    }


    @Override
    public void onRefresh() {
        // The swipe gesture calls refresh(), while tab clicks and onStart call noTimeRefresh().
        mPresent.refresh();
    }

    @Override
    public Activity getCurrentActivity() {
        return getActivity();
    }

    /**
     * These getters let the presenter, which holds this fragment as its OrderView, read the
     * current filter and range.
     */
    @Override
    public String getType() {
        return type;
    }

    @Override
    public String getStartTime() {

        return startTime;
    }

    @Override
    public String getEndTime() {

        return endTime;
    }

    //点击orderitem跳转
    @Override
    public void startToDetailActivity(HomeAllData value) {

        // Only the order number is passed on to the detail screen, via the base class's startAct.
        startAct(getFragment(), OrderDetailActivity.class, value.orderNumber);
    }

    //查看大图
    @Override
    public void startToPhotoActivity(String value) {

        // The gallery activity receives the image value inside a PhotoGalleryData under the extra
        // key "Data".
        PhotoGalleryData photoData = new PhotoGalleryData(false, 0, value);
        Intent intent = new Intent(getActivity(), PhotoGalleryActivity.class);
        intent.putExtra("Data", photoData);
        startActivity(intent);
    }

    //显示没有数据的UI
    @Override
    public void setNodataVisible(int Visible) {

        // The panel and the list swap places: GONE for the panel shows the list, and any other
        // value, VISIBLE or INVISIBLE, hides the list completely.
        llNoData.setVisibility(Visible);
        if (Visible == View.GONE) {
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

    //订单数量数据
    @Override
    public void setOrderCount(OrderCount orderCount) {

        // A badge is shown only when its count is non-null and not exactly the string "0"; null or
        // "0" hides it, and each of the three badges is decided on its own.
        if (orderCount.daijiedan != null && !orderCount.daijiedan.equals("0")) {

            unDealCount.setText(orderCount.daijiedan);
            unDealCount.setVisibility(View.VISIBLE);
        } else {

            unDealCount.setVisibility(View.GONE);
        }

        if (orderCount.jinxingzhong != null && !orderCount.jinxingzhong.equals("0")) {

            ingCount.setText(orderCount.jinxingzhong);
            ingCount.setVisibility(View.VISIBLE);
        } else {

            ingCount.setVisibility(View.GONE);
        }

        if (orderCount.tuikuan != null && !orderCount.tuikuan.equals("0")) {

            refundCount.setText(orderCount.tuikuan);
            refundCount.setVisibility(View.VISIBLE);
        } else {

            refundCount.setVisibility(View.GONE);
        }
    }

    @Override
    public void showProgressBar() {

        // The swipe layout's spinner serves as the progress indicator for both swipe and
        // programmatic loads.
        refresh.setRefreshing(true);
    }

    @Override
    public void hideProgressBar() {

        refresh.setRefreshing(false);
    }

    @Override
    public void showMsg(String value) {

        // Delegates to the base fragment's showMessage.
        showMessage(value);
    }
}
