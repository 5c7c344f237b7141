/*
 * Shows the price and length of a chosen red-packet time option and starts payment for it through
 * WeChat or Alipay. onCreate binds the views, loads the cached login, registers with EventBus and
 * reads the RedPacketTime passed in the intent, then initView fills the labels. Tapping a payment
 * row checks its box and unchecks the other. The pay button turns that choice into a method code
 * and calls payMoney, which sends the order and hands the returned PayData to the matching payment
 * SDK. A PAY_NUMBER event closes the screen, and onDestroy unregisters from EventBus.
 */
package com.nortafen.shop.me.redPacket;

import android.os.Bundle;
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
import com.nortafen.shop.common.APIWrapper;
import com.nortafen.shop.common.App;
import com.nortafen.shop.common.AppDiskCache;
import com.nortafen.shop.common.CommonActivity;
import com.nortafen.shop.login.entity.LoginData;
import com.nortafen.shop.me.advertising.advertisingPay.entity.PayData;
import com.nortafen.shop.me.redPacket.entity.RedPacketTime;
import com.nortafen.shop.utils.BCPayUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PayRedpacketApplyActivity extends CommonActivity {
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
    String payMethod;
    /**
     * Starts as an empty LoginData so payMoney can read its id even when no login is cached;
     * onCreate replaces it when one is.
     */
    private LoginData mLoginData = new LoginData();

    private RedPacketTime packetTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_red_packet_apply);
        // Binding must happen before initView, which writes into the bound TextViews.
        ButterKnife.bind(this);
        if (AppDiskCache.getLogin() != null) {
            mLoginData = AppDiskCache.getLogin();
        }
        EventBus.getDefault().register(this);
        // Null when the intent carries nothing; initView then leaves the labels as laid out, and
        // the pay button only shows a prompt instead of paying.
        packetTime = (RedPacketTime) getIntentData();
        initView();
    }

    // 收到支付事件后关闭页面
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(BaseEventData event) {
        if (event.key == InteractionFlag.Event.PAY_NUMBER) {
            finish();
        }
    }

    private void initView() {
        if (packetTime != null) {
            days.setText(packetTime.months + "天");
            payTvMoney.setText("¥" + packetTime.money);
        }
    }

    @OnClick({R.id.pay_ll_aliPay, R.id.pay_ll_wx, R.id.pay_btn_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pay_ll_aliPay:
                payCbAliPay.setChecked(true);
                payCbWx.setChecked(false);
                break;
            case R.id.pay_ll_wx:
                payCbAliPay.setChecked(false);
                payCbWx.setChecked(true);
                break;

            case R.id.pay_btn_pay:
                // "2" is used only when the WeChat box is checked; any other state, including
                // neither box checked, falls back to "1", which takes the Alipay path in
                // payMoney's callback.
                payMethod = payCbWx.isChecked() ? "2" : "1";
                if (null != packetTime) {
                    payMoney();
                } else {
                    showMessage("请选择时间");
                }

                break;


        }

    }

    private void payMoney() {
        App.payType = "11";
        AppDiskCache.setRedPacketTime(packetTime);
        // The request body holds the business id from the cached login, the price as the time
        // option's money string, and the 1/2 method code chosen in onClick.
        Map<String, String> map = new HashMap<>();
        map.put("busId", String.valueOf(mLoginData.id));
        map.put("price", packetTime.money);
        map.put("payType", payMethod);
        final String requestPayMethod = payMethod;
        APIWrapper.getInstance().paymentMoney(map)
                .compose(HttpSubscriber.applySchedulers(this))
                .subscribe(new HttpSubscriber(new HttpSuccessListener<PayData>() {
                    @Override
                    public void success(PayData payData) {
                        // This uses the payMethod value captured when the request was made, so a
                        // later tap that changes the choice does not change which SDK is opened.
                        if (requestPayMethod.equals("2")) {
                            BCPayUtils.payForWeiXin(getAty(), payData.appid, payData.partnerid,
                                    payData.prepayid, payData.noncestr, payData.timestamp,
                                    payData.packageValue, payData.sign);
                        } else {
                            BCPayUtils.payForALiPay(getAty(), payData.pay);
                        }
                    }

                }));

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the register call in onCreate; without it EventBus would keep a reference to
        // the finished activity and keep delivering events to it.
        EventBus.getDefault().unregister(this);
    }
}
