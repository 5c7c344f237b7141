/*
 * Shows a list of orders filtered by a type read from the launching intent, with loading handed to
 * an order presenter that is built with this activity as its view. onCreate binds the views and
 * builds the presenter, and both onStart and the swipe gesture then go through that presenter. The
 * OrderView callbacks here toggle the refresh spinner, show messages and open order details.
 */
package com.nortafen.shop.order.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nortafen.shop.R;
import com.nortafen.shop.common.CommonActivity;
import com.nortafen.shop.home.all.entity.HomeAllData;
import com.nortafen.shop.home.orderDetail.OrderDetailActivity;
import com.nortafen.shop.order.fragment.allOrder.entity.OrderCount;
import com.nortafen.shop.order.fragment.allOrder.present.OrderFragmentPresent;
import com.nortafen.shop.order.fragment.allOrder.present.impl.OrderFragmentPresentImpl;
import com.nortafen.shop.order.fragment.allOrder.view.OrderView;

public class OrderLvActivity extends CommonActivity implements OrderView, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.order_lv_tv_type)
    TextView orderLvTvType;
    @BindView(R.id.order_lv_rv_list)
    RecyclerView orderLvRvList;
    @BindView(R.id.order_lv_refresh)
    SwipeRefreshLayout orderLvRefresh;

    private String type;
    private OrderFragmentPresent mPresent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_lv);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // mPresent is created in initView during onCreate, so it is non-null by the time onStart
        // runs. The call is forwarded on every start, including returns from the detail screen.
        mPresent.onStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initView() {
        // Intent data is cast to String. Only "4", "5" and "6" set a title, and any other value
        // leaves the title unchanged.
        if (getIntentData() != null) {
            type = (String) getIntentData();
            if (type.equals("4")) {
                orderLvTvType.setText("退款/售后");
            } else if (type.equals("5")) {
                orderLvTvType.setText("进行中");
            } else if (type.equals("6")) {
                orderLvTvType.setText("已完成");
            }
        }

        orderLvRefresh.setColorSchemeResources(R.color.main_color);
        orderLvRefresh.setOnRefreshListener(this);

        // The presenter gets this activity as its view and the RecyclerView to fill. Nothing else
        // in this class sets an adapter on the list.
        mPresent = new OrderFragmentPresentImpl(this);
        mPresent.attachRecyclerView(orderLvRvList);

    }

    @OnClick(R.id.order_lv_ib_time)
    public void onViewClicked() {

    }

    @Override
    public void startToDetailActivity(HomeAllData data) {
        // Opens the order detail screen with only the order number as its intent payload.
        startAct(this, OrderDetailActivity.class, data.orderNumber);
    }

    @Override
    public void startToPhotoActivity(String photo) {

    }

    @Override
    public void showProgressBar() {
        orderLvRefresh.setRefreshing(true);
    }

    @Override
    public void hideProgressBar() {
        orderLvRefresh.setRefreshing(false);
    }

    @Override
    public void showMsg(String s) {
        showMessage(s);
    }

    @Override
    public void onRefresh() {
        // The swipe gesture starts the spinner itself, and it stops only when hideProgressBar is
        // called.
        mPresent.refresh();
    }

    @Override
    public Activity getCurrentActivity() {
        return this;
    }

    @Override
    public String getStartTime() {
        // Start and end time are always null here, so the intent's type is the only filter this
        // activity supplies.
        return null;
    }

    @Override
    public String getEndTime() {
        return null;
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public void setOrderCount(OrderCount orderCount) {

    }

    @Override
    public void setNodataVisible(int visible) {

    }
}
