/*
 * Shows one applet plan (duration and price) received through the launching intent, lets the user
 * pick WeChat or Alipay, and on the pay button sends an order request whose response is handed to
 * BCPayUtils for the chosen channel. The cached login's loginType picks the backend: 0 goes
 * through APIWrapper and 1 through APIWrapperNew. Before each request the plan is written to
 * AppDiskCache, where OpenAppletSuccessActivity reads it. A PAY_NUMBER event on the EventBus
 * closes the screen.
 */
package com.nortafen.shop.me.applet;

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
import com.nortafen.shop.common.APIWrapper;
import com.nortafen.shop.common.APIWrapperNew;
import com.nortafen.shop.common.App;
import com.nortafen.shop.common.AppDiskCache;
import com.nortafen.shop.common.CommonActivity;
import com.nortafen.shop.login.entity.LoginData;
import com.nortafen.shop.me.advertising.advertisingPay.entity.PayData;
import com.nortafen.shop.me.advertising.advertisingPay.entity.QueryPaymentTypeData;
import com.nortafen.shop.utils.BCPayUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AppletPayActivity extends CommonActivity {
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
     * Plan passed in by OpenAppletActivity. When it is null, no text is filled and the pay button
     * sends nothing.
     */
    private QueryPaymentTypeData payData;
    /**
     * Starts as an empty LoginData and is replaced only when a cached login exists, so it is never
     * null when onClick or the pay methods read it.
     */
    private LoginData mLoginData = new LoginData();
    /**
     * "2" means WeChat and "1" means Alipay. It is set only when the pay button is pressed and is
     * sent as the payType parameter.
     */
    String payMethod;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_applet_pay);
        ButterKnife.bind(this);
        if (AppDiskCache.getLogin() != null)
            mLoginData = AppDiskCache.getLogin();
        // This registration must be paired with the unregister in onDestroy. Without it the
        // PAY_NUMBER event never reaches this screen.
        EventBus.getDefault().register(this);
        // The cast requires the caller to pass a QueryPaymentTypeData as intent data, which
        // OpenAppletActivity does.
        payData = (QueryPaymentTypeData) getIntentData();
        initView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(BaseEventData baseEventData) {
        // Only PAY_NUMBER is handled and other keys are ignored. OpenAppletActivity finishes on
        // the same event, so both screens of the flow close together.
        switch (baseEventData.key) {
            case InteractionFlag.Event.PAY_NUMBER:
                finish();
                break;
        }
    }
    private void initView() {
        if(payData!=null){
            // A month unit gets the measure word before it: months "3" with unit "月" gives "3个月".
            // Any other unit is appended directly after the number.
            if(payData.unit.equals("月")){
                days.setText(payData.months+"个月");
            }else {
                days.setText(payData.months+payData.unit);
            }
            payTvMoney.setText("¥"+payData.money);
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
                // Any state other than WeChat checked counts as Alipay. That includes neither box
                // checked, which is the case until the user taps a row.
                payMethod = payCbWx.isChecked() ? "2" : "1";
                if(null!=payData){
                    // A loginType other than 0 or 1 sends no request at all.
                    if (mLoginData.loginType==0){
                        payMoney();
                    }else if (mLoginData.loginType==1){
                        payMoneyFood();
                    }
                }

                break;
        }
    }
    private void payMoney(){
        App.payType="12";
        // The plan is cached before the request is sent, so it is stored even if the request later
        // fails.
        AppDiskCache.setAppletData(payData);
        // Request parameters are the business id from the login, the plan's price and months as
        // strings, and the chosen pay channel.
        Map<String, String> map = new HashMap<>();
        map.put("bussId", String.valueOf(mLoginData.id));
        map.put("price", payData.money);
        map.put("payType", payMethod);
        map.put("months", payData.months);
        final String method = payMethod;
        // applySchedulers ties the call to this activity. On success the response fields go
        // straight to the payment helper for the channel recorded when the request was made.
        APIWrapper.getInstance().openWxMiniProgram(map)
                .compose(HttpSubscriber.<PayData>applySchedulers(this))
                .subscribe(new HttpSubscriber<>(new HttpSuccessListener<PayData>() {
                    @Override
                    public void success(PayData o) {
                        // The pay method is the one used when the request was sent.
                        if(method.equals("2")){
                            BCPayUtils.payForWeiXin(getAty(), o.appid, o.partnerid, o.prepayid, o.noncestr, o.timestamp, o.packageValue, o.sign);
                        }else {
                            BCPayUtils.payForALiPay(getAty(), o.pay);
                        }
                    }
                }));
    }
    /**
     * Builds the same request and payment handoff as payMoney, but through APIWrapperNew, and is
     * used when loginType is 1. Any change to the parameters or the payment dispatch has to be
     * made in both methods.
     */
    private void payMoneyFood(){
        App.payType="12";
        AppDiskCache.setAppletData(payData);
        Map<String, String> map = new HashMap<>();
        map.put("bussId", String.valueOf(mLoginData.id));
        map.put("price", payData.money);
        map.put("payType", payMethod);
        map.put("months", payData.months);
        final String method = payMethod;
        APIWrapperNew.getInstance().openWxMiniProgram(map)
                .compose(HttpSubscriber.<PayData>applySchedulers(this))
                .subscribe(new HttpSubscriber<>(new HttpSuccessListener<PayData>() {
                    @Override
                    public void success(PayData o) {
                        if(method.equals("2")){
                            BCPayUtils.payForWeiXin(getAty(), o.appid, o.partnerid, o.prepayid, o.noncestr, o.timestamp, o.packageValue, o.sign);
                        }else {
                            BCPayUtils.payForALiPay(getAty(), o.pay);
                        }
                    }
                }));
    }

    @Override
    protected void onDestroy() {
        // Unregistering keeps the bus from holding the destroyed activity or delivering events to
        // it.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
