package com.nortafen.shop.home.orderDetail.present.impl;

import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.ixvatro.android.circle.common.InteractionFlag;
import com.ixvatro.android.circle.utils.AMapLocationData;
import com.ixvatro.android.common.BaseEventData;
import com.ixvatro.android.common.IBaseInteraction;
import com.ixvatro.android.request.HttpSubscriber;
import com.ixvatro.android.request.HttpSuccessListener;
import com.ixvatro.android.utils.BCDialogUtil;
import com.ixvatro.android.utils.BCToolsUtil;
import com.ixvatro.android.widget.BCScrollGridView;
import com.nortafen.shop.R;
import com.nortafen.shop.common.APIWrapper;
import com.nortafen.shop.common.AppDiskCache;
import com.nortafen.shop.home.orderDetail.adapter.BackGoodsAdapter;
import com.nortafen.shop.home.orderDetail.adapter.OrderDetailAdapter;
import com.nortafen.shop.home.orderDetail.entity.OrderDetailData;
import com.nortafen.shop.home.orderDetail.model.OrderDetailInteraction;
import com.nortafen.shop.home.orderDetail.model.impl.OrderDetailInteractionImpl;
import com.nortafen.shop.home.orderDetail.present.OrderDetailPresent;
import com.nortafen.shop.home.orderDetail.view.OrderDetailView;
import com.nortafen.shop.login.entity.LoginData;
import com.nortafen.shop.utils.EditUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Presenter for the order detail screen. It is also the callback for the detail fetch, through
 * success and error below, and the click listener for the return-reason image grid.
 */
public class OrderDetailPresentImpl implements OrderDetailPresent, IBaseInteraction.BaseListener<OrderDetailData>, BackGoodsAdapter.OnItemClickListener {

    private static final String TAG = "OrderDetailPresentImpl";
    private OrderDetailView mView;
    private OrderDetailInteraction mInteraction;
    private OrderDetailAdapter mAdapter;
    private LoginData mLoginData = new LoginData();
    private OrderDetailData mOrderDetailData = new OrderDetailData();
    private String state = "1";
    private AMapLocationData mLocationData = new AMapLocationData();
    private String busState;
    private BackGoodsAdapter mBackGoodsAdapter;
    private List<String> mList = new ArrayList<>();

    /**
     * A null login or cached location leaves the empty defaults in place, so mLoginData and
     * mLocationData are never null.
     */
    public OrderDetailPresentImpl(OrderDetailView mView) {
        this.mView = mView;
        if (AppDiskCache.getLogin() != null) {
            mLoginData = AppDiskCache.getLogin();
        }
        if (AppDiskCache.getLocation() != null) {
            mLocationData = AppDiskCache.getLocation();
        }
        mInteraction = new OrderDetailInteractionImpl();
        mAdapter = new OrderDetailAdapter(this.mView.getCurrentActivity());
        mBackGoodsAdapter = new BackGoodsAdapter(this.mView.getCurrentActivity(), R.layout.list_item_image);
        mBackGoodsAdapter.setOnItemDetailClickListener(this);
    }

    @Override
    public void onStart() {
        // This is the single load path. Action listeners call it again to redraw the whole screen
        // from fresh data.
        mInteraction.getOrderDetailsByOrderNumber(mView.getOrderId(), mView.getCurrentActivity(), this);

    }

    @Override
    public void onDestroy() {


    }

    @Override
    public void agreeBackGoodsOrder() {

    }

    @Override
    public void refuseBackGoodsOrder() {

    }

    @Override
    public void agreeBarterGoodsOrder() {

    }

    @Override
    public void refuseBarterGoodsOrder() {

    }

    /**
     * On success, refusing a goods return closes the screen, while most other actions call onStart
     * to reload the detail in place.
     */
    private IBaseInteraction.BaseListener<Boolean> refuseBackGoodsOrder = new IBaseInteraction.BaseListener<Boolean>() {
        @Override
        public void success(Boolean data) {
            if (data) {
                mView.showMsg("拒绝退货成功");
                mView.getCurrentActivity().finish();
            } else {
                mView.showMsg("拒绝退货失败");
            }
        }

        @Override
        public void error(String msg) {
            mView.showMsg(msg);
        }
    };

    private IBaseInteraction.BaseListener<Boolean> agreeBackGoodsOrder = new IBaseInteraction.BaseListener<Boolean>() {
        @Override
        public void success(Boolean data) {
            if (data) {
                mView.showMsg("同意退货成功");
                onStart();
            } else {
                mView.showMsg("同意退货失败");
            }
        }

        @Override
        public void error(String msg) {
            mView.showMsg(msg);
        }
    };

    /**
     * This listener is shared by confirm-returned, both barter-goods actions and
     * confirm-delivered, so they all report the same generic confirm message. On success they
     * reload the detail and do not close the screen.
     */
    private IBaseInteraction.BaseListener<Boolean> sureRetunGoods = new IBaseInteraction.BaseListener<Boolean>() {
        @Override
        public void success(Boolean data) {
            if (data) {
                mView.showMsg("确认成功");
                onStart();
            } else {
                mView.showMsg("确认失败");
            }
        }

        @Override
        public void error(String msg) {
            mView.showMsg(msg);
        }
    };

    private IBaseInteraction.BaseListener<Boolean> agreeRefuseBack = new IBaseInteraction.BaseListener<Boolean>() {
        @Override
        public void success(Boolean data) {
            if (data) {
                mView.showMsg("拒绝退款成功");
                onStart();
            } else {
                mView.showMsg("拒绝退款失败");
            }
        }

        @Override
        public void error(String msg) {
            mView.showMsg(msg);
        }
    };

    private IBaseInteraction.BaseListener<Boolean> cancelOrder = new IBaseInteraction.BaseListener<Boolean>() {
        @Override
        public void success(Boolean data) {
            if (data) {
                mView.showMsg("拒绝订单成功");
                onStart();
            } else {
                mView.showMsg("拒绝订单失败");
            }
        }

        @Override
        public void error(String msg) {
            mView.showMsg(msg);
        }
    };

    private IBaseInteraction.BaseListener<Boolean> businessTaking = new IBaseInteraction.BaseListener<Boolean>() {
        @Override
        public void success(Boolean data) {
            if (data) {
                mView.showMsg("接单成功");
                onStart();
                // After a reload, accepting an order also posts an INTERACTION_DATA event, so
                // subscribers elsewhere can refresh their own order data.
                EventBus.getDefault().post(new BaseEventData<>(InteractionFlag.Event.INTERACTION_DATA));
            } else {
                mView.showMsg("接单失败");
            }
        }

        @Override
        public void error(String msg) {
            mView.showMsg(msg);
        }
    };

    /**
     * Agreeing to a refund closes the screen on success, for both the agreeBack and agreeBack2
     * paths.
     */
    private IBaseInteraction.BaseListener<Boolean> agreeBack = new IBaseInteraction.BaseListener<Boolean>() {
        @Override
        public void success(Boolean data) {
            if (data) {
                mView.showMsg("同意退款成功");
                mView.getCurrentActivity().finish();
            } else {
                mView.showMsg("同意退款失败");
            }
        }

        @Override
        public void error(String msg) {
            mView.showMsg(msg);
        }
    };

    @Override
    public void success(OrderDetailData orderDetailData) {
        mOrderDetailData = orderDetailData;
        mView.setData(orderDetailData);
        // The return/refund state is checked before the order state. Only "0" runs the
        // normal-order branch. "1" and "3" are refund states, and any other value leaves the
        // state-specific views untouched. The state field is only updated in the "0" branch, so
        // for the other values the marker code below uses the previous state, or "1" on the first
        // load.
        switch (orderDetailData.backOrderState) {
            case "0":
                // An empty orderState is treated as "1", so a missing value renders as awaiting
                // payment and never matches no case.
                state = TextUtils.isEmpty(orderDetailData.orderState) ? "1" : orderDetailData.orderState;
                // This first pass only picks the remark prefix. States 7 and 10 label it as the
                // application reason and all others as a plain note. An empty remark hides the
                // view instead of showing a bare label.
                switch (state) {
                    case "7":
                    case "10":
                        if (!TextUtils.isEmpty(orderDetailData.remark)) {
                            mView.setRemark("申请理由：" + orderDetailData.remark);
                        } else {
                            mView.setRemarkV(View.GONE);
                        }
                        break;
                    default:
                        if (!TextUtils.isEmpty(orderDetailData.remark)) {
                            mView.setRemark("备注：" + orderDetailData.remark);
                        } else {
                            mView.setRemarkV(View.GONE);
                        }
                        break;
                }
                switch (state) {
                    case "1":
                        mView.setState("正在等待用户付款");
                        busState = "正在等待用户付款";
                        mView.setContent("订单已生成，请耐心等待");
                        mView.setSendRv(View.GONE);
                        mView.setMap(View.VISIBLE);
                        mView.setMapBottom(View.GONE);
                        mView.setBtn1("接单");
                        mView.setBtn2("拒单");
                        mView.setBtn1V(View.GONE);
                        mView.setExpress(View.GONE);
                        mView.setBtn2V(View.GONE);
                        mView.setBotV(View.GONE);
                        mView.setUrge(View.GONE);
                        break;
                    case "2":
                        mView.setState("您尚未接单");
                        busState = "正在等待商家接单";
                        mView.setContent("您还没有接受此订单，请尽快接单");
                        mView.setSendRv(View.GONE);
                        mView.setMap(View.VISIBLE);
                        mView.setMapBottom(View.GONE);
                        mView.setBtn1("拒单");
                        mView.setBtn2("接单");
                        mView.setBotV(View.VISIBLE);
                        mView.setBtn1V(View.VISIBLE);
                        mView.setExpress(View.GONE);
                        mView.setBtn2V(View.VISIBLE);
                        mView.setUrge(View.GONE);
                        // isRemind must be non-null here. Exactly "0" hides the urge indicator,
                        // and any other value shows it.
                        if (mOrderDetailData.isRemind.equals("0")) {
                            mView.setUrge(View.GONE);
                        } else {
                            mView.setUrge(View.VISIBLE);
                        }
                        break;
                    case "3":
                        if (mOrderDetailData.orderType == 4) {
                            mView.setState(" 您尚未发货");
                            busState = "等待配送员接单";
                            mView.setContent("您还没有为此订单发货，请尽快发货");
                            mView.setSendRv(View.GONE);
                            mView.setMap(View.GONE);
                            mView.setMapBottom(View.GONE);
                            mView.setBtn1V(View.GONE);
                            mView.setBtn2V(View.GONE);
                            mView.setExpress(View.VISIBLE);
                            mView.setBotV(View.GONE);
                            if (mOrderDetailData.isRemind.equals("0")) {
                                mView.setUrge(View.GONE);
                            } else {
                                mView.setUrge(View.VISIBLE);
                            }
                        } else {
                            mView.setState(" 等待配送员接单");
                            busState = "等待配送员接单";
                            mView.setContent("正在等待配送，请耐心等待");
                            mView.setSendRv(View.GONE);
                            mView.setMap(View.VISIBLE);
                            mView.setMapBottom(View.GONE);
                            mView.setBtn1V(View.GONE);
                            mView.setBtn2V(View.GONE);
                            mView.setExpress(View.GONE);
                            mView.setBotV(View.GONE);
                            if (mOrderDetailData.isRemind.equals("0")) {
                                mView.setUrge(View.GONE);
                            } else {
                                mView.setUrge(View.VISIBLE);
                            }
                        }
                        break;
                    case "4":
                        if (mOrderDetailData.orderType == 4) {
                            mView.setState("商品已发货");
                            mView.setContent("此订单已发货，货品正在发往买家");
                            mView.setSendRv(View.GONE);
                            mView.setMap(View.GONE);
                            mView.setMapBottom(View.VISIBLE);
                            mView.setBtn1V(View.GONE);
                            mView.setExpress(View.GONE);
                            mView.setBtn2V(View.GONE);
                            mView.setBotV(View.VISIBLE);
                            mView.setBtn3V(View.VISIBLE);
                            mView.setBtn3("确认送达");
                            if (mOrderDetailData.isRemind.equals("0")) {
                                mView.setUrge(View.GONE);
                            } else {
                                mView.setUrge(View.VISIBLE);

                            }
                            mView.setExpressInfo("物流信息:     " + mOrderDetailData.wuliuname + " " + mOrderDetailData.wuliuno);
                        } else {
                            // dispatching must parse as a number whenever state is "4", even for
                            // orderType 4 at the coordinate and marker switches below. A null or
                            // non-numeric value throws NumberFormatException. A value above 0
                            // shows the courier-tracking layout. Zero or below shows the
                            // confirm-delivery button instead.
                            if (Double.parseDouble(orderDetailData.dispatching) > 0) {
                                mView.setState("配送员正在配送");
                                busState = "配送员正在配送";
                                mView.setContent("正在配送，请耐心等待");
                                if (TextUtils.isEmpty(orderDetailData.disName)) {
                                    mView.setSendRv(View.GONE);
                                } else {
                                    mView.setSendRv(View.VISIBLE);

                                }
                                mView.setMap(View.VISIBLE);
                                mView.setMapBottom(View.GONE);
                                mView.setExpress(View.GONE);
                                mView.setBtn1V(View.GONE);
                                mView.setBtn2V(View.GONE);
                                mView.setBotV(View.GONE);
                                if (mOrderDetailData.isRemind.equals("0")) {
                                    mView.setUrge(View.GONE);
                                } else {
                                    mView.setUrge(View.VISIBLE);
                                }
                            } else {
                                mView.setState("正在配送");
                                mView.setContent("正在配送，请耐心等待");
                                mView.setMapBottom(View.VISIBLE);
                                if (TextUtils.isEmpty(orderDetailData.disName)) {
                                    mView.setSendRv(View.GONE);
                                    mView.setMap(View.GONE);
                                } else {
                                    mView.setSendRv(View.VISIBLE);
                                    mView.setMap(View.VISIBLE);
                                }
                                mView.setBtn1V(View.GONE);
                                mView.setBtn2V(View.GONE);
                                mView.setExpress(View.GONE);
                                mView.setBtn3V(View.VISIBLE);
                                mView.setBtn3("确认送达");
                                mView.setBotV(View.VISIBLE);
                                if (mOrderDetailData.isRemind.equals("0")) {
                                    mView.setUrge(View.GONE);
                                } else {
                                    mView.setUrge(View.VISIBLE);
                                }
                            }
                        }
                        break;
                    case "5":
                        mView.setState("订单已完成");
                        mView.setContent("订单已完成");
                        if (TextUtils.isEmpty(orderDetailData.disName)) {
                            mView.setSendRv(View.GONE);
                        } else {
                            mView.setSendRv(View.VISIBLE);

                        }
                        mView.setMap(View.GONE);
                        mView.setExpress(View.GONE);
                        mView.setMapBottom(View.VISIBLE);
                        mView.setBtn1V(View.GONE);
                        mView.setBtn2V(View.GONE);
                        mView.setUrge(View.GONE);
                        mView.setBotV(View.GONE);
                        break;
                    case "6":
                        mView.setState("订单已完成");
                        mView.setContent("订单已完成");
                        if (TextUtils.isEmpty(orderDetailData.disName)) {
                            mView.setSendRv(View.GONE);
                        } else {
                            mView.setSendRv(View.VISIBLE);

                        }
                        mView.setMap(View.GONE);
                        mView.setExpress(View.GONE);
                        mView.setMapBottom(View.VISIBLE);
                        mView.setBtn1V(View.GONE);
                        mView.setBtn2V(View.GONE);
                        mView.setUrge(View.GONE);
                        mView.setBotV(View.GONE);
                        break;
                    case "7":
                        mView.setState("申请退款");
                        mView.setContent("用户申请退款");
                        if (TextUtils.isEmpty(orderDetailData.disName)) {
                            mView.setSendRv(View.GONE);
                        } else {
                            mView.setSendRv(View.VISIBLE);

                        }
                        mView.setMap(View.GONE);
                        mView.setMapBottom(View.VISIBLE);
                        mView.setBtn1("拒绝");
                        mView.setBtn2("同意");
                        mView.setExpress(View.GONE);
                        mView.setBtn1V(View.VISIBLE);
                        mView.setBtn2V(View.VISIBLE);
                        mView.setUrge(View.GONE);
                        break;
                    case "8":
                        mView.setState("拒绝接单");
                        mView.setContent("订单已被拒单");
                        mView.setSendRv(View.GONE);
                        mView.setMap(View.GONE);
                        mView.setMapBottom(View.VISIBLE);
                        mView.setBtn1V(View.GONE);
                        mView.setExpress(View.GONE);
                        mView.setUrge(View.GONE);
                        mView.setBotV(View.GONE);
                        mView.setBtn2V(View.GONE);
                        break;
                    case "9":
                        mView.setState("同意退款");
                        mView.setContent("您已同意退款");
                        mView.setMap(View.GONE);
                        mView.setMapBottom(View.VISIBLE);
                        mView.setBtn1V(View.GONE);
                        mView.setBtn2V(View.GONE);
                        mView.setExpress(View.GONE);
                        mView.setUrge(View.GONE);
                        mView.setBotV(View.GONE);

                        if (TextUtils.isEmpty(orderDetailData.disName)) {
                            mView.setSendRv(View.GONE);
                        } else {
                            mView.setSendRv(View.VISIBLE);

                        }
                        break;
                    case "10":
                        mView.setState("订单已完成");
                        mView.setContent("订单已完成");

                        if (TextUtils.isEmpty(orderDetailData.disName)) {
                            mView.setSendRv(View.GONE);
                        } else {
                            mView.setSendRv(View.VISIBLE);

                        }
                        mView.setMap(View.GONE);
                        mView.setMapBottom(View.VISIBLE);
                        mView.setBtn1V(View.GONE);
                        mView.setExpress(View.GONE);
                        mView.setBtn2V(View.GONE);
                        mView.setUrge(View.GONE);
                        mView.setBotV(View.GONE);
                        break;
                    case "11":
                        mView.setState("订单已取消");
                        mView.setContent("订单已取消");
                        mView.setSendRv(View.GONE);
                        mView.setMap(View.GONE);
                        mView.setMapBottom(View.VISIBLE);
                        mView.setBtn1V(View.GONE);
                        mView.setBotV(View.GONE);
                        mView.setExpress(View.GONE);
                        mView.setBtn2V(View.GONE);
                        mView.setUrge(View.GONE);
                        break;
                    case "12":
                        mView.setState("等待配送员取单");
                        busState = "等待配送员取单";
                        mView.setContent("配送员正向您赶来，请耐心等待");
                        mView.setSendRv(View.VISIBLE);
                        mView.setMap(View.VISIBLE);
                        mView.setMapBottom(View.GONE);
                        mView.setBtn1V(View.GONE);
                        mView.setBotV(View.GONE);
                        mView.setExpress(View.GONE);
                        mView.setBtn2V(View.GONE);
                        if (mOrderDetailData.isRemind.equals("0")) {
                            mView.setUrge(View.GONE);
                        } else {
                            mView.setUrge(View.VISIBLE);
                        }
                        break;
                    case "13":
                        mView.setState("申请退货");
                        mView.setContent("用户申请退货");
                        if (TextUtils.isEmpty(orderDetailData.disName)) {
                            mView.setSendRv(View.GONE);
                        } else {
                            mView.setSendRv(View.VISIBLE);
                        }
                        mView.setMap(View.GONE);
                        mView.setMapBottom(View.VISIBLE);
                        mView.setBtn1V(View.GONE);
                        mView.setBtn2V(View.GONE);
                        mView.setExpress(View.GONE);
                        mView.setBotV(View.GONE);
                        mView.setUrge(View.GONE);
                        break;
                    case "14":
                        mView.setState("同意退货");
                        mView.setContent("您已同意退货");
                        if (TextUtils.isEmpty(orderDetailData.disName)) {
                            mView.setSendRv(View.GONE);
                        } else {
                            mView.setSendRv(View.VISIBLE);

                        }
                        mView.setMap(View.GONE);
                        mView.setMapBottom(View.VISIBLE);
                        mView.setBtn1V(View.GONE);
                        mView.setBtn2V(View.GONE);
                        mView.setExpress(View.GONE);
                        mView.setBotV(View.VISIBLE);
                        mView.setUrge(View.GONE);
                        mView.setBtn3V(View.VISIBLE);
                        break;
                    case "15":
                        mView.setState("拒绝退货");
                        mView.setContent("您已拒绝退货");
                        if (TextUtils.isEmpty(orderDetailData.disName)) {
                            mView.setSendRv(View.GONE);
                        } else {
                            mView.setSendRv(View.VISIBLE);

                        }
                        mView.setMap(View.GONE);
                        mView.setMapBottom(View.VISIBLE);
                        mView.setBtn1V(View.GONE);
                        mView.setExpress(View.GONE);
                        mView.setBotV(View.GONE);
                        mView.setBtn2V(View.GONE);
                        mView.setUrge(View.GONE);
                        break;
                    case "16":
                        mView.setState("货物已收到");
                        mView.setContent("订单已完成");

                        if (TextUtils.isEmpty(orderDetailData.disName)) {
                            mView.setSendRv(View.GONE);
                        } else {
                            mView.setSendRv(View.VISIBLE);

                        }
                        mView.setMap(View.GONE);
                        mView.setMapBottom(View.VISIBLE);
                        mView.setBtn1V(View.GONE);
                        mView.setExpress(View.GONE);
                        mView.setBtn2V(View.GONE);
                        mView.setBotV(View.GONE);
                        mView.setUrge(View.GONE);
                        break;
                    case "17":
                        mView.setState("申请换货");
                        mView.setContent("用户申请换货");
                        if (TextUtils.isEmpty(orderDetailData.disName)) {
                            mView.setSendRv(View.GONE);
                        } else {
                            mView.setSendRv(View.VISIBLE);

                        }
                        mView.setMap(View.GONE);
                        mView.setMapBottom(View.VISIBLE);
                        mView.setBtn1V(View.GONE);
                        mView.setBtn2V(View.GONE);
                        mView.setBotV(View.GONE);
                        mView.setUrge(View.GONE);
                        mView.setExpress(View.GONE);
                        break;
                    case "18":
                        mView.setState("同意换货");
                        mView.setContent("您已同意换货");
                        if (TextUtils.isEmpty(orderDetailData.disName)) {
                            mView.setSendRv(View.GONE);
                        } else {
                            mView.setSendRv(View.VISIBLE);

                        }
                        mView.setMap(View.GONE);
                        mView.setMapBottom(View.VISIBLE);
                        mView.setBtn1V(View.GONE);
                        mView.setBtn2V(View.GONE);
                        mView.setExpress(View.GONE);
                        mView.setBotV(View.GONE);
                        mView.setUrge(View.GONE);
                        break;
                    case "19":
                        mView.setState("拒绝换货");
                        mView.setContent("您已拒绝换货");
                        if (TextUtils.isEmpty(orderDetailData.disName)) {
                            mView.setSendRv(View.GONE);
                        } else {
                            mView.setSendRv(View.VISIBLE);

                        }
                        mView.setMap(View.GONE);
                        mView.setMapBottom(View.VISIBLE);
                        mView.setBtn1V(View.GONE);
                        mView.setBtn2V(View.GONE);
                        mView.setBotV(View.GONE);
                        mView.setExpress(View.GONE);
                        mView.setUrge(View.GONE);
                        break;
                    case "20":
                        mView.setSendRv(View.GONE);
                        mView.setMap(View.GONE);
                        mView.setMapBottom(View.GONE);
                        mView.setBtn1V(View.GONE);
                        mView.setBtn2V(View.GONE);
                        mView.setExpress(View.GONE);
                        mView.setState("等待用户取货");
                        mView.setMapBottom(View.GONE);
                        mView.setUrge(View.GONE);
                        break;
                    default:
                        break;
                }
                break;
            case "1":
                mView.setState("申请退款");
                mView.setContent("用户申请退款");
                if (TextUtils.isEmpty(orderDetailData.disName)) {
                    mView.setSendRv(View.GONE);
                } else {
                    mView.setSendRv(View.VISIBLE);

                }
                mView.setMap(View.GONE);
                mView.setMapBottom(View.VISIBLE);
                mView.setBtn1("拒绝");
                mView.setBtn2("同意");
                mView.setBtn1V(View.VISIBLE);
                mView.setBtn2V(View.VISIBLE);
                mView.setUrge(View.GONE);
                if (!TextUtils.isEmpty(orderDetailData.remark)) {
                    mView.setRemark("备注：" + orderDetailData.remark);
                } else {
                    mView.setRemarkV(View.GONE);
                }
                break;
            case "3":
                mView.setState("拒绝退款");
                mView.setContent("您已拒绝退款");
                if (TextUtils.isEmpty(orderDetailData.disName)) {
                    mView.setSendRv(View.GONE);
                } else {
                    mView.setSendRv(View.VISIBLE);
                }
                mView.setMap(View.GONE);
                mView.setMapBottom(View.VISIBLE);
                mView.setBtn1V(View.GONE);
                mView.setBtn2V(View.GONE);
                mView.setBotV(View.GONE);
                mView.setUrge(View.GONE);
                if (!TextUtils.isEmpty(orderDetailData.remark)) {
                    mView.setRemark("备注：" + orderDetailData.remark);
                } else {
                    mView.setRemarkV(View.GONE);
                }
                break;
        }

        // The invoice number is only shown together with a head. A number with an empty head hides
        // both.
        if (TextUtils.isEmpty(orderDetailData.invoiceHead)) {
            mView.setInvoiceHeadV(View.GONE);
            mView.setInvoiceNumberV(View.GONE);
        } else if (TextUtils.isEmpty(orderDetailData.invoiceNumber)) {
            mView.setInvoiceHeadV(View.VISIBLE);
            mView.setInvoiceNumberV(View.GONE);
            mView.setInvoiceHead("发票：" + orderDetailData.invoiceHead);
        } else {
            mView.setInvoiceHeadV(View.VISIBLE);
            mView.setInvoiceNumberV(View.VISIBLE);
            mView.setInvoiceHead("发票：" + orderDetailData.invoiceHead);
            mView.setInvoiceNumber(orderDetailData.invoiceNumber);
        }
        // singleReason takes precedence over reason. Only the reason branch sets the "拒绝退款原因："
        // label, so in the singleReason branch the label keeps whatever the view already shows.
        if (!TextUtils.isEmpty(orderDetailData.singleReason)) {
            mView.setRefuse(orderDetailData.singleReason);
            mView.setRefuseV(View.VISIBLE);
        } else if (!TextUtils.isEmpty(orderDetailData.reason)) {
            mView.setRefuse(orderDetailData.reason);
            mView.setRefuse1("拒绝退款原因：");
            mView.setRefuseV(View.VISIBLE);
        } else {
            mView.setRefuseV(View.GONE);
        }
        int orderType = orderDetailData.orderType;
        // This runs after the state switch, so for orderType 3 or 4 the map is always hidden, even
        // where a state branch set it visible.
        if (orderDetailData.orderType == 4 || orderDetailData.orderType == 3) {
            mView.setMap(View.GONE);
        }
        mView.setActivityMoney(orderDetailData.subMoney);
        mView.setReasonRefund(orderDetailData.reasonRefund, orderDetailData);
        mView.setOrderPrice(orderDetailData.bussGetMoney);
        mView.setTime(orderDetailData.created);
        mView.setOrderNumber(orderDetailData.orderNumber);
        mAdapter.setOrderState(orderDetailData.backOrderState);
        mAdapter.setData(orderDetailData.orderDetails);
        mView.setUserName(orderDetailData.nickName, orderDetailData.userName);
        mView.setUserPhone(orderDetailData.receiverPhone);
        mView.setUserAddress(orderDetailData.address);
        mView.setSendImg(orderDetailData.disHeadPic);
        mView.setUserImg(orderDetailData.headPic);
        mView.setSendName(orderDetailData.disName);

        // reasonImg is a comma-separated list. The appended comma adds no element because
        // String.split drops trailing empty strings, so "a.jpg,b.jpg" gives ["a.jpg", "b.jpg"]. An
        // empty middle entry such as "a,,b" is kept. When reasonImg is empty, both mList and the
        // grid keep whatever they held before.
        if (!TextUtils.isEmpty(mOrderDetailData.reasonImg)) {
            String str2 = mOrderDetailData.reasonImg + ",";
            String[] split = str2.split(",");
            // mList holds the same entries in the same order as the grid, because
            // onItemInsideClick uses a grid position as an index into mList.
            mList = Arrays.asList(split);
            mBackGoodsAdapter.setData(Arrays.asList(split));
        }
        // marker coordinates depend on the order state: the order's user location or the cached device location
        String lat, log;
        switch (state) {
            // In state "4" with dispatching above 0, and in the default case, the order's
            // uLat/uLng are used. In state "4" with dispatching at 0 or below, and in state "12",
            // the cached device location is used. A missing value becomes "", which the checks
            // below treat as having no point.
            case "4":
                if (Double.parseDouble(orderDetailData.dispatching) > 0) {
                    if (TextUtils.isEmpty(orderDetailData.uLat)) {
                        lat = "";
                    } else {
                        lat = orderDetailData.uLat;
                    }
                    if (TextUtils.isEmpty(orderDetailData.uLng)) {
                        log = "";
                    } else {
                        log = orderDetailData.uLng;
                    }
                } else {
                    if (TextUtils.isEmpty(mLocationData.lat)) {
                        lat = "";
                    } else {
                        lat = mLocationData.lat;
                    }
                    if (TextUtils.isEmpty(mLocationData.log)) {
                        log = "";
                    } else {
                        log = mLocationData.log;
                    }

                }
                break;
            case "12":
                if (TextUtils.isEmpty(mLocationData.lat)) {
                    lat = "";
                } else {
                    lat = mLocationData.lat;
                }
                if (TextUtils.isEmpty(mLocationData.log)) {
                    log = "";
                } else {
                    log = mLocationData.log;
                }
                break;
            default:
                if (TextUtils.isEmpty(orderDetailData.uLat)) {
                    lat = "";
                } else {
                    lat = orderDetailData.uLat;
                }
                if (TextUtils.isEmpty(orderDetailData.uLng)) {
                    log = "";
                } else {
                    log = orderDetailData.uLng;
                }
                break;
        }
        if (TextUtils.isEmpty(orderDetailData.disName)) {
            // Only lat is checked here, so a non-empty lat with an empty log still throws inside
            // Double.valueOf. busState is only assigned in some state branches. Elsewhere this
            // label keeps its value from an earlier load, or stays null.
            if (null != lat && !lat.equals("")) {
                mView.addMark2(Double.valueOf(lat), Double.valueOf(log), busState, mOrderDetailData.headPic);
            }
        } else {
            // Every coordinate below goes through Double.parseDouble, which throws on an empty
            // string. So whenever disName is set, lat and log must both be non-empty numeric
            // strings. An empty dislat or dislng falls back to the customer-side point, which puts
            // both markers at the same spot.
            String dislat, dislng;

            if (TextUtils.isEmpty(orderDetailData.dislat)) {
                dislat = lat;
            } else {
                dislat = orderDetailData.dislat;
            }
            if (TextUtils.isEmpty(orderDetailData.dislng)) {
                dislng = log;
            } else {
                dislng = orderDetailData.dislng;
            }
            // When lat/log came from the cached device location (state "4" without dispatching,
            // and state "12"), the logged-in account's headPic is passed for that point. In the
            // other cases the order's headPic is used.
            switch (state) {
                case "4":
                    if (Double.parseDouble(orderDetailData.dispatching) > 0) {
                        mView.addMark(Double.parseDouble(dislat), Double.parseDouble(dislng), Double.parseDouble(lat), Double.parseDouble(log)
                                , orderDetailData.headPic, orderDetailData.disHeadPic, orderDetailData.disName, orderDetailData.userName);
                    } else {

                        if (TextUtils.isEmpty(lat) || TextUtils.isEmpty(log)) {
                            break;
                        }
                        mView.addMark(Double.parseDouble(dislat), Double.parseDouble(dislng), Double.parseDouble(lat), Double.parseDouble(log)
                                , mLoginData.headPic, orderDetailData.disHeadPic, mLoginData.busName, orderDetailData.userName);
                    }
                    break;
                case "12":
                    if (TextUtils.isEmpty(lat) || TextUtils.isEmpty(log)) {
                        break;
                    }
                    mView.addMark(Double.parseDouble(dislat), Double.parseDouble(dislng), Double.parseDouble(lat), Double.parseDouble(log)
                            , mLoginData.headPic, orderDetailData.disHeadPic, orderDetailData.disName, mLoginData.busName);
                    break;
                default:
                    mView.addMark(Double.parseDouble(dislat), Double.parseDouble(dislng), Double.parseDouble(lat), Double.parseDouble(log)
                            , orderDetailData.headPic, orderDetailData.disHeadPic, orderDetailData.disName, orderDetailData.userName);
                    break;
            }
        }

    }

    @Override
    public void error(String msg) {
        mView.showMsg(msg);
    }

    @Override
    public void attachRecyclerView(RecyclerView recyclerView) {
        // With nested scrolling off, the list does not scroll on its own and moves with the
        // enclosing page.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(mAdapter);

        // The per-item actions send mOrderDetailData.orderId together with the item id. That id is
        // only filled in after success has run once, while the order-level actions use
        // mView.getOrderId(). Each item action asks for confirmation first. Cancelling the dialog
        // sends nothing.
        mAdapter.setOnItemDetailClickListener(new OrderDetailAdapter.onItemDetailClickListener() {
            @Override
            public void detailOnClick(OrderDetailData.OrderDetails listBean) {
                mView.startAty(listBean);
            }

            @Override
            public void backReasonDetailOnClick(OrderDetailData.OrderDetails listBean) {
                mView.startBackAty(listBean.orderDetailId, listBean.isNoReasonReturn);
            }

            @Override
            public void refuseBackGoodsOrder(String id) {
                BCDialogUtil.showDialog(mView.getCurrentActivity(), R.color.cm_wait_color, "提示", "确认拒绝退货？",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                mInteraction.refuseBackGoodsOrder(mOrderDetailData.orderId, id, "", mView.getCurrentActivity(), refuseBackGoodsOrder);
                            }
                        }
                        , null);
            }

            @Override
            public void refuseBarterGoodsOrder(String id) {
                BCDialogUtil.showDialog(mView.getCurrentActivity(), R.color.cm_wait_color, "提示", "确认拒绝换货？",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                mInteraction.refuseBarterGoodsOrder(mOrderDetailData.orderId, id, mView.getCurrentActivity(), sureRetunGoods);
                            }
                        }
                        , null);
            }

            @Override
            public void agreeBackGoodsOrder(String id) {
                BCDialogUtil.showDialog(mView.getCurrentActivity(), R.color.cm_wait_color, "提示", "确认同意退货？",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                mInteraction.agreeBackGoodsOrder(mOrderDetailData.orderId, id, mView.getCurrentActivity(), agreeBackGoodsOrder);
                            }
                        }
                        , null);
            }

            @Override
            public void agreeBarterGoodsOrder(String id) {
                BCDialogUtil.showDialog(mView.getCurrentActivity(), R.color.cm_wait_color, "提示", "确认同意换货？",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                mInteraction.agreeBarterGoodsOrder(mOrderDetailData.orderId, id, mView.getCurrentActivity(), sureRetunGoods);
                            }
                        }
                        , null);
            }
        });

    }

    @Override
    public void tellSend() {
        // disPhone may hold several comma-separated numbers, and each one becomes a dialog entry.
        // For example, "111,222" gives two entries, and `which` picks the number that is dialled.
        // disPhone must be non-null.
        final String[] phones = mOrderDetailData.disPhone.split(",");
        BCDialogUtil.getDialogItem(mView.getCurrentActivity(), R.color.cm_wait_color, "", phones, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                BCToolsUtil.call(mView.getCurrentActivity(), phones[which]);
            }
        });

    }

    @Override
    public void userPhone() {

        // receiverPhone follows the same comma-separated rule as disPhone and must be non-null.
        final String[] phones = mOrderDetailData.receiverPhone.split(",");
        BCDialogUtil.getDialogItem(mView.getCurrentActivity(), R.color.cm_wait_color, "", phones, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                BCToolsUtil.call(mView.getCurrentActivity(), phones[which]);
            }
        });
    }

    @Override
    public void businessRefuseTaking() {
        View item = LayoutInflater.from(mView.getCurrentActivity()).inflate(R.layout.item_refuse_order_layout, null);
        final EditText etName = item.findViewById(R.id.et_refuse);
        etName.setFilters(new InputFilter[]{new EditUtils(mView.getCurrentActivity())});
        BCDialogUtil.getInputDialog(mView.getCurrentActivity(), R.color.cm_wait_color, item, "提示", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String result = etName.getText().toString();

                // A reason is required. Empty input only shows a message and sends no request, but
                // the dialog's own dismissal still applies.
                if (TextUtils.isEmpty(result)) {
                    mView.showMsg("拒单原因不能为空");
                } else {
                    mInteraction.businessRefuseTaking(mView.getOrderId(), result, String.valueOf(mLoginData.id), mView.getCurrentActivity(), cancelOrder);
                }
            }
        }, null);
    }

    /**
     * This sends the refund refusal. The reason is required, an empty entry only shows a toast,
     * and on success agreeRefuseBack reloads the detail.
     */
    @Override
    public void agreeRefuseBack() {
        View item = LayoutInflater.from(mView.getCurrentActivity()).inflate(R.layout.item_refuse_order_layout, null);
        final EditText etName = item.findViewById(R.id.et_refuse);
        etName.setHint("请填写拒绝原因");
        etName.setFilters(new InputFilter[]{new EditUtils(mView.getCurrentActivity())});
        TextView tvName = item.findViewById(R.id.tv_title);
        tvName.setText("确认拒绝退款？");
        BCDialogUtil.getInputDialog(mView.getCurrentActivity(), R.color.main_color, item, "提示", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String result = etName.getText().toString();

                if (TextUtils.isEmpty(result)) {
                    Toast.makeText(mView.getCurrentActivity(), "拒绝原因不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    mInteraction.agreeRefuseBack(mView.getOrderId(), result, String.valueOf(mLoginData.id), mView.getCurrentActivity(), agreeRefuseBack);
                }
            }
        }, null);
    }

    /**
     * Unlike the other order actions, accepting an order is sent at once with no confirmation
     * dialog.
     */
    @Override
    public void businessTaking() {
        mInteraction.businessTaking(mView.getOrderId(), String.valueOf(mLoginData.id), mView.getCurrentActivity(), businessTaking);
    }

    @Override
    public void agreeBack() {
        BCDialogUtil.showDialog(mView.getCurrentActivity(), R.color.cm_wait_color, "提示", "确认同意退款？",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // orderType 4 goes through agreeBack2, and every other type goes through
                        // agreeBack. Both report through the same listener.
                        if (mOrderDetailData.orderType == 4) {
                            mInteraction.agreeBack2(mView.getOrderId(), String.valueOf(mLoginData.id), mView.getCurrentActivity(), agreeBack);
                        } else {
                            mInteraction.agreeBack(mView.getOrderId(), String.valueOf(mLoginData.id), mView.getCurrentActivity(), agreeBack);
                        }
                    }
                }
                , null);
    }

    @Override
    public void sureRetunGoods() {
        BCDialogUtil.showDialog(mView.getCurrentActivity(), R.color.cm_wait_color, "提示", "确认货物已归还？",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        mInteraction.sureRetunGoods(mOrderDetailData.orderId, mView.getCurrentActivity(), sureRetunGoods);
                    }
                }
                , null);
    }

    @Override
    public void attachGridView(BCScrollGridView gridView) {
        gridView.setAdapter(mBackGoodsAdapter);
    }

    @Override
    public void deliveredOrder() {
        BCDialogUtil.showDialog(mView.getCurrentActivity(), R.color.cm_wait_color, "提示", "确认送达？",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Delivery is confirmed by orderNumber, not orderId. Both come from the
                        // loaded detail, so this assumes success has already run.
                        mInteraction.deliveredOrder(mOrderDetailData.orderNumber, mView.getCurrentActivity(), sureRetunGoods);
                    }
                }
                , null);
    }

    @Override
    public void updateWuLiuNo() {
        // The express number and name are sent as the view returns them, with no empty check here.
        // A true result closes the screen, and false keeps it open with a failure message.
        Map<String, String> map = new HashMap<>();
        map.put("orderNumber", mOrderDetailData.orderNumber);
        map.put("wuliuNo", mView.getExpressNo());
        map.put("wuliuName", mView.getExpressName());
        APIWrapper.getInstance()
                .updateWuLiuNo(map)
                .compose(HttpSubscriber.applySchedulers(mView.getCurrentActivity()))
                .subscribe(new HttpSubscriber<>(new HttpSuccessListener<Boolean>() {
                    @Override
                    public void success(Boolean data) {
                        if (data) {
                            mView.showMsg("提交成功");
                            mView.getCurrentActivity().finish();
                        } else {
                            mView.showMsg("提交失败");
                        }
                    }
                }));
    }

    @Override
    public void onItemInsideClick(int position) {
        // position indexes mList, which mirrors the grid's data from the last non-empty reasonImg.
        mView.startPhoto(mList, position);
    }
}
