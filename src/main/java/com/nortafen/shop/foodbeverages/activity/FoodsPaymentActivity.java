/*
 * Shows a payment screen for a goods video and sends the payment request. On create it binds
 * views, registers with EventBus and reads a numeric type and a string map from the launching
 * intent, showing the amount from that map. Taps on the two payment rows pick one of two payment
 * channels. The pay button writes the chosen channel code into the same map and posts it to the
 * server. The response is passed to a WeChat or Alipay helper in BCPayUtils. A PAY_NUMBER event
 * closes the screen. `type` and `map` are set only in initView, and the pay button relies on them.
 */
package com.nortafen.shop.foodbeverages.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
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
import com.nortafen.shop.common.APIWrapperNew;
import com.nortafen.shop.common.App;
import com.nortafen.shop.common.AppDiskCache;
import com.nortafen.shop.common.CommonActivity;
import com.nortafen.shop.login.entity.LoginData;
import com.nortafen.shop.me.advertising.advertisingPay.entity.PayData;
import com.nortafen.shop.me.advertising.advertisingPay.entity.PayInfoData;
import com.nortafen.shop.utils.BCPayUtils;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FoodsPaymentActivity extends CommonActivity {

    @BindView(R.id.title)
    TextView tvTitle;
    @BindView(R.id.new_minus_tv_start)
    TextView tvStart;
    @BindView(R.id.pay_tv_money)
    TextView tvPayMoney;
    /**
     * 是否勾选支付宝支付
     */
    @BindView(R.id.pay_cb_aliPay)
    CheckBox cbAliPay;
    /**
     * 是否勾选微信支付
     */
    @BindView(R.id.pay_cb_wx)
    CheckBox cbWxPay;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    private String money;
    /**
     * Starts as an empty LoginData and is replaced by the cached login only when AppDiskCache has
     * one.
     */
    private LoginData mLoginData = new LoginData();


    PayInfoData mPayInfoData = new PayInfoData();
    /**
     * Channel code sent to the server: "2" for WeChat, "1" otherwise. It is rewritten on every pay
     * tap.
     */
    String payMethod;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_foods_payment);
        ButterKnife.bind(this);
        // Registration lets event() receive bus posts. It is paired with the unregister in
        // onDestroy.
        EventBus.getDefault().register(this);
        initView();

    }

    /**
     * Delivered on the main thread. Only the PAY_NUMBER key finishes the screen; every other key
     * is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(BaseEventData eventData) {
        if (eventData.key == InteractionFlag.Event.PAY_NUMBER) {
            finish();
        }

    }

    private void initView() {

        if (AppDiskCache.getLogin() != null) {
            mLoginData = AppDiskCache.getLogin();
        }
        // The block runs if either check finds data. Without extras, getIntExtra falls back to 0
        // and no case in the switch matches.
        if (getIntentData() != null || getIntent().getExtras() != null) {
            type = getIntent().getIntExtra("type", 0);
            map = (Map<String, String>) getIntent().getSerializableExtra("data");
            // Types 1 and 2 share one display: a fixed title and the "videoMoney" entry of the map
            // as the amount. Any other type leaves the layout text as is.
            switch (type) {
                case 1:
                case 2:
                    tvTitle.setText("商品视频");
                    tvPayMoney.setText(map.get("videoMoney"));
                    break;
            }

        }


    }


    @OnClick({R.id.pay_ll_aliPay, R.id.pay_ll_wx, R.id.pay_btn_pay, R.id.new_minus_tv_start})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.pay_ll_aliPay:
                // Each row checks its own box and clears the other, so at most one channel is
                // checked after a tap.
                cbAliPay.setChecked(true);
                cbWxPay.setChecked(false);
                break;
            case R.id.pay_ll_wx:
                cbWxPay.setChecked(true);
                cbAliPay.setChecked(false);
                break;
            case R.id.pay_btn_pay:
                // Only a checked WeChat box gives "2". Alipay checked, or neither box checked,
                // both give "1".
                payMethod = cbWxPay.isChecked() ? "2" : "1";
                // The code is written into the intent's map, so the request carries it. A second
                // tap overwrites the same key.
                map.put("payMethod", payMethod);
                // Types 1 and 2 send the same request; any other type sends nothing.
                switch (type) {
                    case 1:
                        payGoodsVideo();
                        break;
                    case 2:
                        payGoodsVideo();
                        break;
                }

                break;
        }
    }
    /**
     * Both fields are filled in initView and read by the click handler and payGoodsVideo.
     */
    private int type;
    private  Map<String,String> map;

    private void payGoodsVideo() {
        final String requestPayMethod = payMethod;
        // Posts the whole map, including payMethod, and handles only the success callback here.
        APIWrapperNew.getInstance().payGoodsVideo(map)
                .compose(HttpSubscriber.applySchedulers(this))
                .subscribe(new HttpSubscriber<PayData>(new HttpSuccessListener<PayData>() {
                    @Override
                    public void success(PayData o) {
                        // Sets the shared App.payType to "103" before handing off to a payment
                        // helper.
                        App.payType = "103";
                        // The branch uses the method chosen when this request was sent.
                        if (requestPayMethod.equals("2")) {
                            //微信支付
                            BCPayUtils.payForWeiXin(getAty(), o.appid, o.partnerid, o.prepayid, o.noncestr, o.timestamp, o.packageValue, o.sign);
                        } else {
                            //支付宝支付
                            BCPayUtils.payForALiPay(getAty(), o.pay);
                        }
                    }
                }));
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering removes this activity from the bus so no event reaches it after
        // destruction.
        EventBus.getDefault().unregister(this);
    }
}
