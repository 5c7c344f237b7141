/*
 * Payment screen for opening nationwide group buying. It takes a CommentPrice passed as intent
 * data and shows its days and price when its type is 1. The user picks Alipay or WeChat, and the
 * pay button sends the business id, price, pay type and days to the server. The returned PayData
 * goes to BCPayUtils for the chosen channel. The screen listens on EventBus for the PAY_NUMBER
 * event to close itself, registering in onCreate and unregistering in onDestroy.
 */
package com.nortafen.shop.common;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvatro.android.circle.common.InteractionFlag;
import com.ixvatro.android.common.BaseEventData;
import com.ixvatro.android.request.HttpSubscriber;
import com.ixvatro.android.request.HttpSuccessListener;
import com.nortafen.shop.R;
import com.nortafen.shop.login.entity.LoginData;
import com.nortafen.shop.me.administer.newAdminister.model.CommentPrice;
import com.nortafen.shop.me.advertising.advertisingPay.entity.PayData;
import com.nortafen.shop.utils.BCPayUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 选择支付
 */
public class SelectPaymentActivity extends CommonActivity {

    /**
     * Cast from getIntentData in onCreate; null when no data was passed, which the pay button
     * checks.
     */
    private CommentPrice data;                 //入驻商家里所带过来的数据
    @BindView(R.id.days)
    TextView days;
    @BindView(R.id.pay_tv_money)
    TextView payTvMoney;
    @BindView(R.id.pay_cb_aliPay)
    CheckBox payCbAliPay;
    @BindView(R.id.pay_ll_aliPay)
    RelativeLayout payLlAliPay;
    @BindView(R.id.pay_cb_wx)
    CheckBox payCbWx;
    @BindView(R.id.pay_ll_wx)
    RelativeLayout payLlWx;
    @BindView(R.id.pay_btn_pay)
    Button payBtnPay;
    /**
     * An empty LoginData stands in when no login is cached, so mLoginData is never null.
     */
    private LoginData mLoginData = new LoginData();
    /**
     * "1" means Alipay and "2" means WeChat, set on each pay click.
     */
    private String payMethod;
    @BindView(R.id.payment_info)
    RelativeLayout paymentInfo;
    @BindView(R.id.payment_text)
    TextView paymentText;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_payment);
        ButterKnife.bind(this);
        if (AppDiskCache.getLogin() != null) {
            mLoginData = AppDiskCache.getLogin();
        }
        EventBus.getDefault().register(this);
        // Must come after super.onCreate, which is where CommonActivity reads the intent data.
        data = (CommentPrice) getIntentData();
        initView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(BaseEventData event) {
        // Closes the screen when the pay-result event arrives.
        if (event.key == InteractionFlag.Event.PAY_NUMBER) {      //结束当前界面
            finish();
        }
    }

    private void initView() {
        if (data != null) {
            // Only type 1 fills the views, e.g. months "30" and money "99" show "30天" and "¥99";
            // other types keep the layout's text.
            if (data.type == 1) {
                paymentText.setText("开通全国一起购");
                days.setText(data.months+"天");
                payTvMoney.setText("¥" + data.money);
            }
        }
    }


    @OnClick({R.id.pay_ll_aliPay, R.id.pay_ll_wx, R.id.pay_btn_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pay_ll_aliPay:        //支付宝
                // The two check boxes are kept mutually exclusive only by these row clicks.
                payCbAliPay.setChecked(true);
                payCbWx.setChecked(false);
                break;
            case R.id.pay_ll_wx:             //微信支付
                payCbAliPay.setChecked(false);
                payCbWx.setChecked(true);
                break;
            case R.id.pay_btn_pay:                //支付
                // WeChat checked gives "2"; anything else, including neither box checked, gives
                // Alipay "1".
                payMethod = payCbWx.isChecked() ? "2" : "1";
                if (data != null) {
                    payMoney();
                } else {
                    showMessage("请选择时间");
                }

                break;
        }
    }


    private void payMoney() {
        // Sets the global App.payType before the request is sent.
        App.payType = "101";
        Map<String, String> map = new HashMap<>();
        map.put("busId", String.valueOf(mLoginData.id));
        if (mLoginData.id != 91) {
            map.put("price", data.money);
        } else {
            map.put("price", "0.01");
        }
        map.put("price", data.money);
        map.put("payType", payMethod);
        // Copied into a final local so the response callback uses the method chosen at click time
        // even if the user switches boxes before the reply.
        final String requestPayMethod = payMethod;
        map.put("days", data.months);


        // The reply arrives through HttpSubscriber; only the success case is handled here.
        APIWrapper.getInstance()
                .applyTogetherBuyPay(map)
                .compose(HttpSubscriber.applySchedulers(this))
                .subscribe(new HttpSubscriber<>(new HttpSuccessListener<PayData>() {
                    @Override
                    public void success(PayData data) {
                        if (requestPayMethod.equals("2")) {    //微信支付
                            // getAty() is needed because "this" here is the anonymous listener,
                            // not the activity.
                            BCPayUtils.payForWeiXin(getAty(), data.appid, data.partnerid, data.prepayid, data.noncestr, data.timestamp, data.packageValue, data.sign);
                        } else {                              // 支付宝支付
                            BCPayUtils.payForALiPay(getAty(), data.pay);
                        }
                    }
                }));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy, so the event subscription stays active until the activity is
        // torn down.
        EventBus.getDefault().unregister(this);
    }
}
