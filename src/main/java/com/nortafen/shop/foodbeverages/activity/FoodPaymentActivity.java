/*
 * Lets the user pick a promotion duration for a food item and pay for it through WeChat or Alipay.
 * initView loads the cached login and a PayInfoData from the intent, and for type "131" sets
 * App.payType and the title. Tapping the duration label fetches the price options into a popup,
 * and choosing one fills months and money, which is the unit price times the count. The pay button
 * needs money to be set, then payAddCarousel requests the payment data and hands it to BCPayUtils.
 * The activity registers with EventBus in onCreate, finishes when a PAY_NUMBER event arrives, and
 * unregisters in onDestroy.
 */
package com.nortafen.shop.foodbeverages.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvatro.android.circle.common.InteractionFlag;
import com.ixvatro.android.common.BaseEventData;
import com.ixvatro.android.request.HttpSubscriber;
import com.ixvatro.android.request.HttpSuccessListener;
import com.nortafen.shop.R;
import com.nortafen.shop.common.APIWrapper;
import com.nortafen.shop.common.APIWrapperNew;
import com.nortafen.shop.common.App;
import com.nortafen.shop.common.AppDiskCache;
import com.nortafen.shop.common.CommonActivity;
import com.nortafen.shop.login.entity.LoginData;
import com.nortafen.shop.me.advertising.advertisingPay.entity.PayData;
import com.nortafen.shop.me.advertising.advertisingPay.entity.PayInfoData;
import com.nortafen.shop.me.advertising.advertisingPay.entity.QueryPaymentTypeData;
import com.nortafen.shop.utils.BCPayUtils;
import com.nortafen.shop.widget.CommonPopupWindow;
import com.nortafen.shop.widget.PopListAdapter;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @desc 美食饮品支付界面
 */
public class FoodPaymentActivity extends CommonActivity {
    @BindView(R.id.title)
    TextView tvTitle;
    //推广时长显示
    @BindView(R.id.new_minus_tv_start)
    TextView tvStart;
    //支付总金额
    @BindView(R.id.pay_tv_money)
    TextView tvPayMoney;
    //支付宝选择按钮
    @BindView(R.id.pay_cb_aliPay)
    CheckBox cbAliPay;
    //微信选择按钮
    @BindView(R.id.pay_cb_wx)
    CheckBox cbWxPay;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    /**
     * Starts as an empty LoginData, so payAddCarousel can read mLoginData.id even when no login is
     * cached.
     */
    private LoginData mLoginData = new LoginData();
    /**
     * Starts as an empty PayInfoData and is replaced in initView when the intent carries one; each
     * click branch switches on its type.
     */
    PayInfoData mPayInfoData = new PayInfoData();
    /**
     * Set only when the pay button is tapped: "2" for WeChat, "1" otherwise.
     */
    String payMethod;
    CommonPopupWindow popupWindow;
    QueryPaymentTypeData mQueryPaymentTypeData;
    /**
     * Both stay null until an option is picked in the duration popup, and the pay button refuses
     * to go on while money is null or empty.
     */
    private String months, money;
    /**
     * Formats the total with exactly two decimals, e.g. 5 becomes "5.00".
     */
    DecimalFormat df = new DecimalFormat("#0.00");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_food_payment);
        ButterKnife.bind(this);
        // Must pair with the unregister in onDestroy; event() only runs while this registration is
        // active.
        EventBus.getDefault().register(this);

        initView();
    }

    /**
     * Delivered on the main thread, so finish() runs there; keys other than PAY_NUMBER are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(BaseEventData data) {
        switch (data.key) {
            case InteractionFlag.Event.PAY_NUMBER:
                finish();
                break;
        }
    }

    @SuppressLint("SetTextI18n")
    private void initView() {
        // Keeps the empty default LoginData when nothing is cached.
        if (AppDiskCache.getLogin() != null) {
            mLoginData = AppDiskCache.getLogin();
        }
        if (getIntentData() != null || getIntent().getExtras() != null) {
            if (getIntentData() != null)
                mPayInfoData = (PayInfoData) getIntentData();

            // Checked after getIntentData, so a serializable "data" extra wins when both are
            // present.
            if (getIntent().getExtras() != null && getIntent().getExtras().getSerializable("data") != null)
                mPayInfoData = (PayInfoData) getIntent().getExtras().getSerializable("data");

            // Only type "131" sets App.payType and the title; any other type leaves both unchanged.
            switch (mPayInfoData.type) {
                case "131":
                    App.payType = mPayInfoData.type;
                    tvTitle.setText("推广优选美食");
                    break;
            }

        }
    }

    @OnClick({R.id.pay_ll_aliPay, R.id.pay_ll_wx, R.id.pay_btn_pay, R.id.new_minus_tv_start})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.new_minus_tv_start:
                // Only type "131" adds a filter, as type "23"; any other type sends an empty map.
                Map<String, String> parameter = new HashMap<>();
                switch (mPayInfoData.type) {
                    case "131":
                        parameter.put("type", "23");
                        break;
                }
                APIWrapper.getInstance().queryPaymentType(parameter)
                        .compose(HttpSubscriber.applySchedulers(this))
                        .subscribe(new HttpSubscriber(new HttpSuccessListener<List<QueryPaymentTypeData>>() {
                            @Override
                            public void success(final List<QueryPaymentTypeData> datas) {
                                String[] dates = new String[datas.size()];
                                for (int i = 0; i < datas.size(); i++) {
                                    dates[i] = datas.get(i).months + "个月";
                                }
                                int width = getResources().getDisplayMetrics().widthPixels;
                                // The popup is five sixths of the screen width, e.g. 900 px on a
                                // 1080 px wide display, and as tall as its content.
                                popupWindow = new CommonPopupWindow.Builder(FoodPaymentActivity.this)
                                        .setView(R.layout.popup_down_list)
                                        .setWidthAndHeight(width * 5 / 6, ViewGroup.LayoutParams.WRAP_CONTENT)
                                        .setAnimationStyle(R.style.AnimDown)
                                        .setBackGroundLevel(0.5f)
                                        .setViewOnclickListener(new CommonPopupWindow.ViewInterface() {
                                            @Override
                                            public void getChildView(View view, int layoutResId) {
                                                RecyclerView mRecycleView = (RecyclerView) view.findViewById(R.id.pop_recycle);
                                                mRecycleView.setLayoutManager(new LinearLayoutManager(FoodPaymentActivity.this, LinearLayoutManager.VERTICAL, false));
                                                final PopListAdapter adapter = new PopListAdapter(FoodPaymentActivity.this);
                                                mRecycleView.setAdapter(adapter);
                                                // The adapter gets the pay type before it gets the
                                                // rows.
                                                adapter.setType(mPayInfoData.type);
                                                adapter.setDatas(datas);
                                                adapter.setOnItemClickLitener(new PopListAdapter.OnItemClickListener() {
                                                    @Override
                                                    public void onItemClick(View view, Object o) {
                                                        // The clicked item is a QueryPaymentTypeData row;
                                                        // the "个月" suffix is removed from its months text
                                                        // before that text is sent with the payment.
                                                        mQueryPaymentTypeData = (QueryPaymentTypeData) o;
                                                        months = mQueryPaymentTypeData.months.replace("个月", "");
                                                        // Unit price times item count, e.g. money "12.5" and
                                                        // count 2 give 25.0, which is stored and shown as
                                                        // "25.00".
                                                        money = df.format(Double.valueOf(mQueryPaymentTypeData.money) * mPayInfoData.count);
                                                        if (mPayInfoData.type.equals("131")) {
                                                            // Type "131" shows the duration in days and other
                                                            // types show it in months, both using the months
                                                            // text as received.
                                                            tvStart.setText(mQueryPaymentTypeData.months + "天");
                                                        } else {
                                                            tvStart.setText(mQueryPaymentTypeData.months + "个月");
                                                        }
                                                        tvPayMoney.setText("¥" + money);
                                                        // Uses the popupWindow field, which the builder
                                                        // chain assigned before any item could be tapped.
                                                        popupWindow.dismiss();
                                                    }
                                                });
                                            }
                                        })
                                        .setOutsideTouchable(true)
                                        .create();
                                // Shown centred over the whole window.
                                popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                            }
                        }));
                break;
            // The two checkboxes act as a radio pair: tapping a row checks its box and clears the
            // other.
            case R.id.pay_ll_aliPay:
                cbAliPay.setChecked(true);
                cbWxPay.setChecked(false);
                break;
            case R.id.pay_ll_wx:
                cbWxPay.setChecked(true);
                cbAliPay.setChecked(false);
                break;
            case R.id.pay_btn_pay:
                // WeChat sends "2"; Alipay sends "1", and so does the case where neither box is
                // checked.
                payMethod = cbWxPay.isChecked() ? "2" : "1";

                // money is only set by choosing a duration, so this blocks paying before a choice
                // is made.
                if (money != null && !TextUtils.isEmpty(money)) {
                    switch (mPayInfoData.type) {
                        case "131":
                            //推广优选美食
                            payAddCarousel();
                            break;
                    }
                } else {
                    showMessage("请选择推广时间");
                }
                break;
        }
    }


    /**
     * Requests payment parameters for the promotion, then launches the WeChat SDK with the signed
     * fields or Alipay with data.pay, by the method this request was sent with.
     */
    private void payAddCarousel() {
        // Copied so that the SDK chosen matches this request even if payMethod changes before the
        // response arrives.
        final String requestPayMethod = payMethod;
        Map parameter = new HashMap();
        // The business id is sent as text; with no cached login it comes from the empty default
        // LoginData.
        parameter.put("bussId", mLoginData.id + "");
        parameter.put("ids", mPayInfoData.id);
        parameter.put("payType", payMethod);
        parameter.put("months", months);
        // months and money are the strings prepared when the duration was selected.
        parameter.put("money", money);

        APIWrapperNew.getInstance()
                .payGoodsIsSuper(parameter)
                .compose(HttpSubscriber.applySchedulers())
                .subscribe(new HttpSubscriber(new HttpSuccessListener<PayData>() {
                    @Override
                    public void success(PayData data) {
                        if (requestPayMethod.equals("2")) {
                            BCPayUtils.payForWeiXin(getAty(), data.appid, data.partnerid,
                                    data.prepayid, data.noncestr, data.timestamp, data.packageValue, data.sign);
                        } else {
                            BCPayUtils.payForALiPay(getAty(), data.pay);
                        }
                    }
                }));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from calling event() on a destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
