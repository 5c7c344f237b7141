/*
 * Shows one reservation order. The order number arrives as intent data and is posted as
 * orderNumber to the reservation-detail API, and the reply fills the status, number, customer,
 * time, remark, amount, discount and item list. The item adapter calls back to reload the same
 * order after an operation, or to open a goods detail screen for a tapped item. The phones field
 * is refilled from each reply and feeds the dial dialog shown when the phone text is tapped.
 */
package com.nortafen.shop.order.fragment.subscribe.detail;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvatro.android.request.HttpSubscriber;
import com.ixvatro.android.request.HttpSuccessListener;
import com.ixvatro.android.utils.BCDialogUtil;
import com.ixvatro.android.utils.BCToolsUtil;
import com.nortafen.shop.R;
import com.nortafen.shop.common.APIWrapper;
import com.nortafen.shop.common.CommonActivity;
import com.nortafen.shop.home.shop.shopDetail.HomeShopDetailActivity;
import com.nortafen.shop.order.fragment.subscribe.detail.adapter.SubscribeOrderDetailAdapter;
import com.nortafen.shop.order.fragment.subscribe.detail.entity.SubscribeOrderDetailData;
import com.nortafen.shop.utils.ScrollLinLayoutManager;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

public class SubscribeOrderDetailActivity extends CommonActivity {

    @BindView(R.id.subscribe_detail_tv_state)
    TextView subscribeDetailTvState;
    @BindView(R.id.subscribe_detail_rv)
    RecyclerView subscribeDetailRv;
    @BindView(R.id.subscribe_detail_tv_allMoney)
    TextView subscribeDetailTvAllMoney;
    @BindView(R.id.subscribe_detail_tv_number)
    TextView subscribeDetailTvNumber;
    @BindView(R.id.subscribe_detail_tv_remark)
    TextView subscribe_detail_tv_remark;
    @BindView(R.id.subscribe_detail_tv_time)
    TextView subscribeDetailTvTime;
    @BindView(R.id.subscribe_detail_tv_user_name)
    TextView subscribeDetailTvUserName;
    @BindView(R.id.subscribe_detail_tv_user_phone)
    TextView subscribeDetailTvUserPhone;
    @BindView(R.id.subscribe_detail_tv_activity)
    TextView tvActivity;
    @BindView(R.id.subscribe_detail_rl_activity)
    LinearLayout rlActivity;

    private SubscribeOrderDetailAdapter adapter;

    /**
     * Defaults to empty so the request still sends a non-null orderNumber when no intent data was
     * passed.
     */
    private String orderId = "";
    /**
     * Stays null until the first successful reply; after that it holds the phone field split on
     * commas.
     */
    private String[] phones = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscribe_order_detail);
        // Binding must follow setContentView so the views exist, and must come before initView,
        // which uses the bound fields.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // The cast assumes the caller passed a String as intent data; any other type throws
        // ClassCastException here.
        if (getIntentData() != null) {
            orderId = (String) getIntentData();
        }
        ScrollLinLayoutManager manager = new ScrollLinLayoutManager(this);
        manager.setScrollEnabled(false);
        subscribeDetailRv.setLayoutManager(manager);
        adapter = new SubscribeOrderDetailAdapter(this);
        subscribeDetailRv.setAdapter(adapter);
        getReservationOrderDetails();
        adapter.setOperaCallBack(new SubscribeOrderDetailAdapter.OrderChildRvCallBack() {
            @Override
            public void operaNow() {
                // Reuses the same request, so after an item operation the whole screen is redrawn
                // from the server's current state.
                getReservationOrderDetails();
            }

            @Override
            public void detailOnClick(SubscribeOrderDetailData.OrderDetailsList entity) {
                // The tapped item's goodsId is handed to the goods detail screen as its intent
                // data.
                startAct(getAty(), HomeShopDetailActivity.class, entity.goodsId);
            }
        });
    }

    /**
     * 预约订单接口
     */
    private void getReservationOrderDetails() {
        Map<String, String> params = new HashMap<>();
        // The server looks the order up by this key; an empty orderId is sent as-is.
        params.put("orderNumber", orderId);
        APIWrapper.getInstance().getReservationOrderDetails(params).compose(HttpSubscriber.applySchedulers())
                .subscribe(new HttpSubscriber(new HttpSuccessListener<SubscribeOrderDetailData>() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void success(SubscribeOrderDetailData entity) {
                        // A backOrderState of "1" wins over orderState. Only "0" falls through to
                        // the orderState mapping. Any code not listed, such as orderState "3",
                        // leaves the status text as it was, including text from an earlier
                        // refresh.
                        switch (entity.backOrderState) {
                            case "1":
                                subscribeDetailTvState.setText("用户已退款");
                                break;
                            case "0":
                                switch (entity.orderState) {
                                    case "1":
                                        subscribeDetailTvState.setText("待付款");
                                        break;
                                    case "2":
                                        subscribeDetailTvState.setText("待消费");
                                        break;
                                    case "5":
                                        subscribeDetailTvState.setText("待评价");
                                        break;
                                    case "6":
                                        subscribeDetailTvState.setText("已评价");
                                        break;
                                    case "11":
                                        subscribeDetailTvState.setText("用户取消");
                                        break;
                                    case "9":
                                        subscribeDetailTvState.setText("同意退款");
                                        break;
                                    case "10":
                                        subscribeDetailTvState.setText("拒绝退款");
                                        break;
                                }
                                break;
                        }
                        subscribeDetailTvNumber.setText(entity.orderNumber);
                        subscribeDetailTvUserName.setText(entity.userName);
                        subscribeDetailTvUserPhone.setText(entity.phone);
                        // A value like "a,b" gives two entries in the dial dialog, and a single
                        // number gives a one-element array; a null phone would throw here.
                        phones = entity.phone.split(",");
                        subscribeDetailTvTime.setText(entity.created);
                        // Hidden when the remark is null or empty; otherwise it is shown with a
                        // prefix.
                        if (TextUtils.isEmpty(entity.remark)) {
                            subscribe_detail_tv_remark.setVisibility(View.GONE);
                        } else {
                            subscribe_detail_tv_remark.setVisibility(View.VISIBLE);
                            subscribe_detail_tv_remark.setText("备注：" + entity.remark);
                        }

                        // The pattern always gives two decimals: "12.5" becomes "12.50" and "3"
                        // becomes "3.00"; a non-numeric bussGetMoney makes parseDouble throw.
                        java.text.DecimalFormat myformat = new java.text.DecimalFormat("0.00");
                        String decimate = myformat.format(Double.parseDouble(entity.bussGetMoney));

                        subscribeDetailTvAllMoney.setText("¥" + decimate);
                        adapter.setState(entity.backOrderState, entity.orderState);
                        adapter.setData(entity.orderDetailsList);

                        // Only the exact string "0" hides the discount row, so "0.00" would be
                        // shown as a discount. The else branch sets only the text, so visibility
                        // stays as the layout or an earlier reply left it.
                        if (TextUtils.equals(entity.subMoney, "0")) {
                            rlActivity.setVisibility(View.GONE);
                        } else {
                            double price = Double.parseDouble(entity.subMoney);
                            tvActivity.setText("- " + BCToolsUtil.numberFormat(price, "0.00"));
                        }
                    }
                }));
    }

    /**
     * The generated binding class wires this handler and debounces it, so rapid repeat taps are
     * dropped.
     */
    @OnClick(R.id.subscribe_detail_tv_user_phone)
    public void onViewClicked() {
        BCDialogUtil.getDialogItem(getAty(), R.color.cm_wait_color, "", phones, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // which indexes into phones in the same order the dialog lists them, so each row
                // dials the number it shows.
                BCToolsUtil.call(getAty(), phones[which]);
            }
        });
    }
}
