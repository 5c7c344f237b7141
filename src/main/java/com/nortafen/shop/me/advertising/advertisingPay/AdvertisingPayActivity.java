/*
 * Shows a payment screen for advertising slots, red packets and fees, and picks the title and the
 * request to send from the incoming PayInfoData.type code. initView reads the login from the disk
 * cache and the pay info from the intent, then sets the title and App.payType and, for fixed-price
 * types, the amount. Tapping the duration field asks queryPaymentType for the price options and
 * shows them in a popup; picking one fills months and money. The pay button reads the checkboxes
 * into payMethod and then routes by type to one request method, which posts a map to the server
 * and passes the returned PayData to BCPayUtils for WeChat or Alipay. addCarousel and
 * addRedCarousel first create a record, store its id in App.OrderId and then call payMoney. A
 * PAY_NUMBER event on EventBus closes the screen.
 */
package com.nortafen.shop.me.advertising.advertisingPay;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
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
import com.ixvatro.android.utils.BCDialogUtil;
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
import com.nortafen.shop.me.margin.MeMarginActivity;
import com.nortafen.shop.utils.BCPayUtils;
import com.nortafen.shop.widget.CommonPopupWindow;
import com.nortafen.shop.widget.PopListAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The screen's state lives in the fields below and is shared by the click handler and every
 * request method, so the order of user actions matters. A duration must be picked before months
 * and money hold values, and the pay button must be pressed before payMethod is set.
 */
public class AdvertisingPayActivity extends CommonActivity {

    @BindView(R.id.title)
    TextView tvTitle;
    @BindView(R.id.pay_cb_aliPay)
    CheckBox cbAliPay;
    @BindView(R.id.pay_cb_wx)
    CheckBox cbWxPay;
    @BindView(R.id.new_minus_tv_start)
    TextView tvStart;
    @BindView(R.id.pay_tv_money)
    TextView tvPayMoney;
    @BindView(R.id.ll_time)
    LinearLayout llTime;

    /**
     * Holds the option the user last picked in the duration popup. It starts as an empty instance,
     * so reading it before any pick does not hit a null reference.
     */
    private QueryPaymentTypeData mQueryPaymentTypeData = new QueryPaymentTypeData();
    /**
     * Starts as an empty instance and is replaced in initView only when the disk cache holds a
     * login. Its id is sent as busId or bussId by every request method except goodsVideo, and its
     * cityId is sent by both red-packet requests.
     */
    private LoginData mLoginData = new LoginData();
    /**
     * Its type decides the title, the type code sent to queryPaymentType and the pay route. Its
     * status is the fixed amount for types 6, 66, 7, 8 and 108, and it is also sent as the status
     * field in payMoney. Its id becomes App.OrderId for several routes.
     */
    PayInfoData mPayInfoData = new PayInfoData();

    /**
     * Both fields stay null until an option is picked in the duration popup. addCarousel and
     * recommentShop stop and show a message while money is null or empty.
     */
    private String months,money;
    /**
     * Set to "2" or "1" each time the pay button is pressed. Request methods copy it into a final
     * local, so each response is handled with the value that was sent.
     */
    String payMethod;
    //广告位时长下拉选择弹窗
    CommonPopupWindow popupWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advertising_pay);
        ButterKnife.bind(this);
        // Registering here pairs with the unregister call in onDestroy. event() only receives
        // posts while the activity is registered.
        EventBus.getDefault().register(this);
        initView();
    }

    /**
     * Any BaseEventData with key PAY_NUMBER posted while the activity is registered finishes it on
     * the main thread. Events with other keys are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(BaseEventData eventData) {
        if (eventData.key == InteractionFlag.Event.PAY_NUMBER) {
            finish();
        }
    }

    @SuppressLint("SetTextI18n")
    private void initView() {
        // If no login is cached, the empty default LoginData stays in place, and its id is what
        // the requests send.
        if (AppDiskCache.getLogin() != null) {
            mLoginData = AppDiskCache.getLogin();
        }
        // The pay info can come from getIntentData() or from the extras entry "data". The extras
        // are read second, so when both are present the extras win. If neither exists, the switch
        // is skipped and the title from the layout stays.
        if (getIntentData() != null || getIntent().getExtras() != null) {
            if (getIntentData() != null) {
                mPayInfoData = (PayInfoData) getIntentData();
            }
            if (getIntent().getExtras() != null) {
                if (getIntent().getExtras().getSerializable("data") != null) {
                    mPayInfoData = (PayInfoData) getIntent().getExtras().getSerializable("data");
                }
            }
            // Application codes mostly store their own code in App.payType, and recharge codes
            // store the matching application code. For example, "1011" shows the homepage carousel
            // recharge title and stores "1", while "1022" stores "1021". The one-yuan codes
            // "9"/"99" both store "88", the nationwide codes "10"/"1010" both store "99", and
            // "102"/"122" both store "2".
            switch (mPayInfoData.type) {
                case "1":
                case "101":     //申请首页轮播广告位
                    App.payType = mPayInfoData.type;
                    tvTitle.setText("申请首页轮播广告位");
                    break;
                case "1011":    //首页轮播广告位充值
                case "11":      //首页轮播广告位充值
                    App.payType = "1";
                    tvTitle.setText("首页轮播广告位充值");
                    break;
                case "1021":    //申请团购首页广告位
                    App.payType = mPayInfoData.type;
                    tvTitle.setText("申请团购首页广告位");
                    break;
                case "1022":    //团购首页广告位充值
                    App.payType = "1021";
                    tvTitle.setText("团购首页广告位充值");
                    break;
                case "104":     //申请外卖首页广告位
                    App.payType = mPayInfoData.type;
                    tvTitle.setText("申请外卖首页广告位");
                    break;
                case "1044":     //外卖首页广告位充值
                    App.payType = "104";
                    tvTitle.setText("外卖首页广告位充值");
                    break;
                case "2":
                    App.payType = mPayInfoData.type;
                    tvTitle.setText("申请诚信商家广告位");
                    break;
                case "22":  //诚信商家广告位充值
                    App.payType = "2";
                    tvTitle.setText("诚信商家广告位充值");
                    break;
                case "3":
                    App.payType = mPayInfoData.type;
                    tvTitle.setText("申请每日特价广告位");
                    break;
                case "4":       //申请红包轮播广告位
                    App.payType = mPayInfoData.type;
                    tvTitle.setText("申请红包轮播广告位");
                    break;
                case "44":       //红包轮播广告位充值
                    App.payType = "4";
                    tvTitle.setText("红包轮播广告位充值");
                    break;
                case "9":       //申请一元专区广告位
                    tvTitle.setText("申请一元专区广告位");
                    App.payType = "88";
                    break;
                case "99":      //一元专区广告位充值
                    tvTitle.setText("一元专区广告位充值");
                    App.payType = "88";
                    break;
                case "10":      //申请全国一起购广告位
                    tvTitle.setText("申请全国一起购广告位");
                    App.payType = "99";
                    break;
                case "1010":      //全国一起购广告位充值
                    tvTitle.setText("全国一起购广告位充值");
                    App.payType = "99";
                    break;
                case "102":      //申请诚信商家广告位
                    tvTitle.setText("申请诚信商家广告位");
                    App.payType = "2";
                    break;
                case "122":      //诚信商家广告位充值
                    tvTitle.setText("诚信商家广告位充值");
                    App.payType = "2";
                    break;
                // Codes 6, 66, 7, 8 and 108 have a fixed price. The duration row is hidden and the
                // amount comes straight from mPayInfoData.status, so for example status "50"
                // displays "¥50". No popup selection is expected for these codes.
                case "6":
                    tvTitle.setText("缴费");
                    App.payType = "6";
                    llTime.setVisibility(View.GONE);
                    tvPayMoney.setText("¥" + mPayInfoData.status);
                    break;
                case "66":
                    tvTitle.setText("缴费");
                    App.payType = "66";
                    llTime.setVisibility(View.GONE);
                    tvPayMoney.setText("¥" + mPayInfoData.status);
                    break;
                case "7":
                    tvTitle.setText("缴费");
                    App.payType = "7";
                    llTime.setVisibility(View.GONE);
                    tvPayMoney.setText("¥" + mPayInfoData.status);
                    break;
                case "8":
                    tvTitle.setText("支付");
                    App.payType = "8";
                    llTime.setVisibility(View.GONE);
                    tvPayMoney.setText("¥" + mPayInfoData.status);
                    break;
                case "108":
                    tvTitle.setText("支付");
                    App.payType = "108";
                    llTime.setVisibility(View.GONE);
                    tvPayMoney.setText("¥" + mPayInfoData.status);
                    break;
                // An unlisted code leaves the layout title and whatever App.payType already held.
                default:
                    break;
            }
        }
    }

    /**
     * One handler covers the duration field, the two payment-method rows and the pay button, and
     * dispatches on the clicked view id.
     */
    @OnClick({R.id.pay_ll_wx, R.id.pay_ll_aliPay, R.id.pay_btn_pay, R.id.new_minus_tv_start})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.new_minus_tv_start:
                Map<String,String> hashMap = new HashMap<>();
                // Turns the screen's type code into the category code that queryPaymentType
                // expects. For example, "1022" sends "25" and "104" sends "24". Codes with no case
                // here, such as "6" or "8", send an empty map.
                switch (mPayInfoData.type) {
                    case "1":       //申请首页轮播广告位
                    case "101":     //申请首页轮播广告位
                    case "11":      //首页轮播广告位充值
                    case "1011":    //首页轮播广告位充值
                        hashMap.put("type","1");
                        break;
                    case "1021":    //申请团购首页广告位
                    case "1022":    //团购首页广告位充值
                        hashMap.put("type","25");
                        break;
                    case "104":     //申请外卖首页广告位
                    case "1044":     //外卖首页广告位充值
                        hashMap.put("type","24");
                        break;
                    case "9":       //申请一元专区广告位
                    case "99":      //一元专区广告位充值
                        hashMap.put("type","8");
                        break;
                    case "10":      //申请全国一起购广告位
                    case "1010":      //全国一起购广告位充值
                        hashMap.put("type","9");
                        break;
                    case "102":      //申请诚信商家广告位
                    case "122":      //诚信商家广告位充值
                        hashMap.put("type","22");
                        break;
                    case "2":       //申请诚信商家广告位
                    case "22":      //诚信商家广告位充值
                        hashMap.put("type","2");
                        break;
                    case "3":       //申请每日特价广告位
                        hashMap.put("type","3");
                        break;
                    case "4":       //申请红包轮播广告位
                    case "44":       //红包轮播广告位充值
                        hashMap.put("type","4");
                        break;
                    default:
                        break;
                }
                // The request runs on the schedulers from HttpSubscriber.applySchedulers, and the
                // success callback builds and shows the popup. On failure no popup appears and
                // months and money stay unchanged.
                APIWrapper.getInstance().queryPaymentType(hashMap)
                        .compose(HttpSubscriber.applySchedulers(this))
                        .subscribe(new HttpSubscriber<>(new HttpSuccessListener<List<QueryPaymentTypeData>>() {
                            @Override
                            public void success(final List<QueryPaymentTypeData> datas) {
                                String[] data = new String[datas.size()];
                                for (int j = 0; j < datas.size(); j++) {
                                    data[j] = datas.get(j).months + "个月";
                                }
                                // The popup is five sixths of the screen width with a wrapped
                                // height. On a 1080-pixel-wide screen that is 1080 * 5 / 6 = 900
                                // pixels.
                                DisplayMetrics metrics = getResources().getDisplayMetrics();
                                int width = metrics.widthPixels;
                                popupWindow = new CommonPopupWindow.Builder(AdvertisingPayActivity.this)
                                        .setView(R.layout.popup_down_list)
                                        .setWidthAndHeight(width * 5 / 6, ViewGroup.LayoutParams.WRAP_CONTENT)
                                        .setAnimationStyle(R.style.AnimDown)
                                        .setBackGroundLevel(0.5f)
                                        .setViewOnclickListener(new CommonPopupWindow.ViewInterface() {
                                            @Override
                                            public void getChildView(View view, int layoutResId) {
                                                // getChildView fills the inflated popup: a vertical
                                                // list whose adapter gets the type code and the full
                                                // option list returned by the server.
                                                RecyclerView recyclerView = view.findViewById(R.id.pop_recycle);
                                                recyclerView.setLayoutManager(new LinearLayoutManager(AdvertisingPayActivity.this, LinearLayoutManager.VERTICAL, false));
                                                PopListAdapter adapter = new PopListAdapter(AdvertisingPayActivity.this);
                                                recyclerView.setAdapter(adapter);
                                                adapter.setType(mPayInfoData.type);
                                                adapter.setDatas(datas);
                                                adapter.setOnItemClickLitener(new PopListAdapter.OnItemClickListener() {
                                                    @Override
                                                    public void onItemClick(View view, Object data) {
                                                        // The months sent to the server has any "个月" text
                                                        // removed, so "3个月" becomes "3" and "6" stays "6".
                                                        // money is taken from the option as it is.
                                                        mQueryPaymentTypeData = (QueryPaymentTypeData) data;
                                                        months = mQueryPaymentTypeData.months.replace("个月", "");
                                                        money = mQueryPaymentTypeData.money;
                                                        // For types 3, 2, 22, 102 and 122 the picked value
                                                        // is labelled in days, and for the others in months.
                                                        // Only the label differs; months and money are
                                                        // stored the same way.
                                                        if (mPayInfoData.type.equals("3") ||
                                                                mPayInfoData.type.equals("2") ||
                                                                mPayInfoData.type.equals("22") ||
                                                                mPayInfoData.type.equals("102") ||
                                                                mPayInfoData.type.equals("122")) {
                                                            tvStart.setText(mQueryPaymentTypeData.months + "天");
                                                        } else {
                                                            tvStart.setText(mQueryPaymentTypeData.months + "个月");
                                                        }
                                                        tvPayMoney.setText("¥"+mQueryPaymentTypeData.money);
                                                        // Closing the popup goes through the popupWindow
                                                        // field, which is why the built window is kept on
                                                        // the activity.
                                                        popupWindow.dismiss();
                                                    }
                                                });
                                            }
                                        })
                                        .setOutsideTouchable(true)
                                        .create();
                                popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                            }
                        }));
                break;
            case R.id.pay_ll_wx:
                // The two checkboxes are kept mutually exclusive by hand: choosing one row ticks
                // its box and clears the other.
                cbWxPay.setChecked(true);
                cbAliPay.setChecked(false);
                break;
            case R.id.pay_ll_aliPay:
                cbAliPay.setChecked(true);
                cbWxPay.setChecked(false);
                break;
            case R.id.pay_btn_pay:
                // If neither box is ticked, the method defaults to "1", which is Alipay.
                payMethod = cbWxPay.isChecked() ? "2" : "1";//2=微信  1=支付宝
                // Routes by type to the request that creates the order. Some routes need a chosen
                // duration first: types 3 and 4 and the default branch check that tvStart has
                // text. addCarousel and recommentShop instead check that money was set.
                switch (mPayInfoData.type) {
                    case "1":       //申请首页轮播广告位
                    case "2":       //申请诚信商家广告位
                    case "11":      //首页轮播广告位充值
                    case "22":      //诚信商家广告位充值
                    case "9":       //申请一元专区广告位
                    case "99":      //一元专区广告位充值
                    case "10":      //申请全国一起购广告位
                    case "1010":      //全国一起购广告位充值
                        addCarousel();
                        break;
                    case "102":     //申请诚信商家广告位
                    case "122":     //诚信商家广告位充值
                        recommentShop();        //充值或者申请诚信商家广告位
                        break;
                    // Daily-special slots pay through goodsPay, which sends mPayInfoData.id as
                    // goodsId. That id is also stored in App.OrderId before the request.
                    case "3":
                        if (TextUtils.isEmpty(tvStart.getText().toString())) {
                            showMessage("请选择申请时间");
                        } else {
                            //申请每日特价广告位
                            App.OrderId = mPayInfoData.id;
                            goodsPay();
                        }
                        break;
                    case "4":       //申请红包轮播广告位
                        if (TextUtils.isEmpty(tvStart.getText().toString())) {
                            showMessage("请选择申请时间");
                        } else {
                            addRedCarousel();
                        }
                        break;
                    // Fee codes 6 and 66 call goodsVideo with typeId "1", and code 7 with "2". In
                    // each case mPayInfoData.id is stored as App.OrderId first.
                    case "6":
                        App.OrderId = mPayInfoData.id;
                        goodsVideo("1");
                        break;
                    case "66":
                        App.OrderId = mPayInfoData.id;
                        goodsVideo("1");
                        break;
                    case "7":
                        App.OrderId = mPayInfoData.id;
                        goodsVideo("2");
                        break;
                    case "8":
                        addRedPacket();
                        break;
                    case "108":
                        addRedPacketFood();
                        break;
                    case "101":     //申请首页轮播广告位
                    case "1011":    //首页轮播广告位充值
                        payAddCarousel();
                        break;
                    case "104":     //申请外卖首页广告位
                    case "1044":     //外卖首页广告位充值
                        payAddCarousel1();
                        break;
                    case "1021":     //申请团购首页广告位
                    case "1022":     //团购首页广告位充值
                        payAddCarousel2();
                        break;
                    // Any code not listed above, including "44", pays directly through payMoney
                    // with mPayInfoData.id as App.OrderId. That only happens once a duration has
                    // been chosen.
                    default:
                        if (TextUtils.isEmpty(tvStart.getText().toString())) {
                            showMessage("请选择申请时间");
                        } else {
                            App.OrderId = mPayInfoData.id;
                            payMoney();
                        }
                        break;
                }
                break;
        }
    }

    /**
     * This is a two-step flow. First a red-packet carousel record is created with only the
     * merchant id. The id the server returns becomes App.OrderId, and then payMoney requests the
     * payment. If the response carries no data, no payment is started.
     */
    private void addRedCarousel() {
        Map<String,String> map = new HashMap<>();
        map.put("busId",String.valueOf(mLoginData.id));
        APIWrapper.getInstance().addRedCarousel(map)
                .compose(HttpSubscriber.applySchedulers(this))
                .subscribe(new HttpSubscriber<>(new HttpSuccessListener<QueryPaymentTypeData>() {
                    @Override
                    public void success(QueryPaymentTypeData data) {
                        if (data != null) {
                            App.OrderId = data.id;
                            payMoney();
                        }
                    }
                }));
    }

    /**
     * Pays for a homepage carousel slot (types 101 and 1011) with linkType "4". payAddCarousel1
     * and payAddCarousel2 post the same fields to the same endpoint and differ only in linkType:
     * "1" for takeaway and "2" for group buy.
     */
    private void payAddCarousel() {
        Map<String,String> map = new HashMap<>();
        map.put("bussId",String.valueOf(mLoginData.id));
        map.put("linkType","4");
        map.put("payType", payMethod);
        // The anonymous listener needs a final value. Copying payMethod here also keeps the
        // response branch tied to the method that was sent, even if the field changes before the
        // reply arrives.
        final String requestPayMethod = payMethod;
        map.put("months", months);
        map.put("money",money);
        APIWrapperNew.getInstance().payAddCarousel(map)
                .compose(HttpSubscriber.applySchedulers(this))
                .subscribe(new HttpSubscriber<>(new HttpSuccessListener<PayData>() {
                    @Override
                    public void success(PayData data) {
                        // The server's redPacketId is stored in the shared App.OrderId before the
                        // external payment is launched.
                        App.OrderId = data.redPacketId;
                        // WeChat needs the separate signed order fields, while Alipay takes the
                        // single pay string from the same PayData.
                        if (requestPayMethod.equals("2")){
                            //微信支付
                            BCPayUtils.payForWeiXin(getAty(),data.appid,data.partnerid,data.prepayid,data.noncestr,data.timestamp,data.packageValue,data.sign);
                        }else {
                            //支付宝支付
                            BCPayUtils.payForALiPay(getAty(),data.pay);
                        }
                    }
                }));
    }

    /**
     * Takeaway homepage slot (types 104 and 1044): linkType "1", otherwise the same as
     * payAddCarousel.
     */
    private void payAddCarousel1() {
        Map<String,String> map = new HashMap<>();
        map.put("bussId",String.valueOf(mLoginData.id));
        map.put("linkType","1");
        map.put("payType", payMethod);
        final String requestPayMethod = payMethod;
        map.put("months", months);
        map.put("money",money);
        APIWrapperNew.getInstance().payAddCarousel(map)
                .compose(HttpSubscriber.applySchedulers(this))
                .subscribe(new HttpSubscriber<>(new HttpSuccessListener<PayData>() {
                    @Override
                    public void success(PayData data) {
                        App.OrderId = data.redPacketId;
                        if (requestPayMethod.equals("2")){
                            //微信支付
                            BCPayUtils.payForWeiXin(getAty(),data.appid,data.partnerid,data.prepayid,data.noncestr,data.timestamp,data.packageValue,data.sign);
                        }else {
                            //支付宝支付
                            BCPayUtils.payForALiPay(getAty(),data.pay);
                        }
                    }
                }));
    }

    /**
     * Group-buy homepage slot (types 1021 and 1022): linkType "2", otherwise the same as
     * payAddCarousel.
     */
    private void payAddCarousel2() {
        Map<String,String> map = new HashMap<>();
        map.put("bussId",String.valueOf(mLoginData.id));
        map.put("linkType","2");
        map.put("payType", payMethod);
        final String requestPayMethod = payMethod;
        map.put("months", months);
        map.put("money",money);
        APIWrapperNew.getInstance().payAddCarousel(map)
                .compose(HttpSubscriber.applySchedulers(this))
                .subscribe(new HttpSubscriber<>(new HttpSuccessListener<PayData>() {
                    @Override
                    public void success(PayData data) {
                        App.OrderId = data.redPacketId;
                        if (requestPayMethod.equals("2")){
                            //微信支付
                            BCPayUtils.payForWeiXin(getAty(),data.appid,data.partnerid,data.prepayid,data.noncestr,data.timestamp,data.packageValue,data.sign);
                        }else {
                            //支付宝支付
                            BCPayUtils.payForALiPay(getAty(),data.pay);
                        }
                    }
                }));
    }

    /**
     * Creates and pays for a red packet for type 8. The count comes from moneyNumber, the text
     * from moneyContent and the amount from status, and goodsType sends the screen's type code. It
     * uses the APIWrapper endpoint, whose merchant key is busId.
     */
    private void addRedPacket() {
        Map<String,String> map = new HashMap<>();
        map.put("busId",String.valueOf(mLoginData.id));
        map.put("number",mPayInfoData.moneyNumber);
        map.put("payType", payMethod);
        final String requestPayMethod = payMethod;
        map.put("content", mPayInfoData.moneyContent);
        map.put("money", mPayInfoData.status);
        map.put("cityId", mLoginData.cityId);
        map.put("goodsId", mPayInfoData.goodsid);
        map.put("goodsType", mPayInfoData.type);
        APIWrapper.getInstance().newAddRedPacket(map)
                .compose(HttpSubscriber.applySchedulers(this))
                .subscribe(new HttpSubscriber<>(new HttpSuccessListener<PayData>() {
                    @Override
                    public void success(PayData data) {
                        App.OrderId = data.redPacketId;
                        if (requestPayMethod.equals("2")){
                            //微信支付
                            BCPayUtils.payForWeiXin(getAty(),data.appid,data.partnerid,data.prepayid,data.noncestr,data.timestamp,data.packageValue,data.sign);
                        }else {
                            //支付宝支付
                            BCPayUtils.payForALiPay(getAty(),data.pay);
                        }
                    }
                }));
    }

    /**
     * Sends the same red-packet fields as addRedPacket for type 108, but through the APIWrapperNew
     * endpoint, whose merchant key is bussId. The returned redPacketId also becomes App.OrderId.
     */
    private void addRedPacketFood() {
        Map<String,String> map = new HashMap<>();
        map.put("bussId",String.valueOf(mLoginData.id));
        map.put("number",mPayInfoData.moneyNumber);
        map.put("payType", payMethod);
        final String requestPayMethod = payMethod;
        map.put("content", mPayInfoData.moneyContent);
        map.put("money", mPayInfoData.status);
        map.put("cityId", mLoginData.cityId);
        map.put("goodsId", mPayInfoData.goodsid);
        map.put("goodsType", mPayInfoData.type);
        APIWrapperNew.getInstance().addRedPacket(map)
                .compose(HttpSubscriber.applySchedulers(this))
                .subscribe(new HttpSubscriber<>(new HttpSuccessListener<PayData>() {
                    @Override
                    public void success(PayData data) {
                        App.OrderId = data.redPacketId;
                        if (requestPayMethod.equals("2")){
                            //微信支付
                            BCPayUtils.payForWeiXin(getAty(),data.appid,data.partnerid,data.prepayid,data.noncestr,data.timestamp,data.packageValue,data.sign);
                        }else {
                            //支付宝支付
                            BCPayUtils.payForALiPay(getAty(),data.pay);
                        }
                    }
                }));
    }

    /**
     * Pays a fixed fee for the item mPayInfoData.id; typeId is chosen by the caller. App.payMethod
     * and App.price are set before the request, and App.OrderId was already set by the caller. The
     * response only launches the payment and stores no id.
     */
    private void goodsVideo(String typeId) {
        App.payMethod = payMethod;
        App.price = mPayInfoData.status;
        Map<String, String> map = new HashMap<>();
        map.put("goodsId", mPayInfoData.id);
        map.put("typeId", typeId);
        map.put("payMethod", payMethod);
        final String requestPayMethod = payMethod;
        APIWrapper.getInstance().payInfo(map)
                .compose(HttpSubscriber.applySchedulers(this))
                .subscribe(new HttpSubscriber<>(new HttpSuccessListener<PayData>() {
                    @Override
                    public void success(PayData data) {
                        if (requestPayMethod.equals("2")){
                            //微信支付
                            BCPayUtils.payForWeiXin(getAty(),data.appid,data.partnerid,data.prepayid,data.noncestr,data.timestamp,data.packageValue,data.sign);
                        }else {
                            //支付宝支付
                            BCPayUtils.payForALiPay(getAty(),data.pay);
                        }
                    }
                }));

    }

    /**
     * Pays for a trusted-merchant recommendation (types 102 and 122) using the months and money
     * picked in the popup. An empty or null money stops the flow with a message and sends nothing.
     */
    private void recommentShop() {
        if (money != null && !money.equals("")){
            Map<String, String> map = new HashMap<>();
            map.put("bussId", String.valueOf(mLoginData.id));
            map.put("months", months);
            map.put("money",money);
            map.put("payType", payMethod);
            final String requestPayMethod = payMethod;
            // The check reads isRecord from the login cached at call time, not from mLoginData.
            // When it is 0 for one of the listed types, a dialog is shown and the method returns
            // without sending any payment request.
            if (AppDiskCache.getLogin().isRecord == 0 &&
                    (mPayInfoData.type.equals("2")||
                    mPayInfoData.type.equals("102")||
                    mPayInfoData.type.equals("22")||
                    mPayInfoData.type.equals("122"))) {
                // Confirming the dialog opens MeMarginActivity. The second listener is null, so
                // the other button only closes the dialog.
                BCDialogUtil.showDialog(this, R.color.main_color, "提示", "推广商品需缴纳保证金", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startAct(AdvertisingPayActivity.this, MeMarginActivity.class);
                    }
                }, null);
                return;
            }
            APIWrapperNew.getInstance().payBussRecommend(map)
                    .compose(HttpSubscriber.applySchedulers(this))
                    .subscribe(new HttpSubscriber<>(new HttpSuccessListener<PayData>() {
                        @Override
                        public void success(PayData data) {
                            if (requestPayMethod.equals("2")){
                                //微信支付
                                BCPayUtils.payForWeiXin(getAty(),data.appid,data.partnerid,data.prepayid,data.noncestr,data.timestamp,data.packageValue,data.sign);
                            }else {
                                //支付宝支付
                                BCPayUtils.payForALiPay(getAty(),data.pay);
                            }
                        }
                    }));
        } else {
            showMessage("支付金额不能为空");
        }
    }

    /**
     * Creates a carousel record and then pays for it. Types 1 and 11 send "1", 2 and 22 send "2",
     * 9 and 99 send "4", and 10 and 1010 send "5". The returned id becomes App.OrderId before
     * payMoney runs. A null response or an empty money starts no payment.
     */
    private void addCarousel() {
        if (money != null && !money.equals("")){
            Map<String, String> map = new HashMap<>();
            map.put("busId", String.valueOf(mLoginData.id));
            switch (mPayInfoData.type) {
                case "1":           //申请首页轮播广告位
                    map.put("type", "1");
                    break;
                case "2":
                    map.put("type", "2");
                    break;
                case "11":          //首页轮播广告位充值
                    map.put("type", "1");
                    break;
                case "22":
                    map.put("type", "2");
                    break;
                case "9":
                case "99":          //一元专区广告位充值
                    map.put("type", "4");
                    break;
                case "10":          //申请全国一起购广告位
                case "1010":          //全国一起购广告位充值
                    map.put("type", "5");
                    break;
                default:
                    break;
            }
            // Only type "2" is checked against isRecord here. Type "22" goes straight to the
            // request.
            if (AppDiskCache.getLogin().isRecord == 0&& mPayInfoData.type.equals("2")) {
                BCDialogUtil.showDialog(this, R.color.main_color, "提示", "推广商品需缴纳保证金", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startAct(AdvertisingPayActivity.this, MeMarginActivity.class);
                    }
                }, null);
                return;
            }
            // The carousel request uses the map built above; payment starts only inside its
            // success callback.
            APIWrapper.getInstance().addCarousel(map)
                    .compose(HttpSubscriber.applySchedulers(this))
                    .subscribe(new HttpSubscriber<>(new HttpSuccessListener<QueryPaymentTypeData>() {
                        @Override
                        public void success(QueryPaymentTypeData data) {
                            if (data != null) {
                                App.OrderId = data.id;
                                payMoney();
                            }
                        }
                    }));
        } else {
            showMessage("支付金额不能为空");
        }
    }

    /**
     * Final payment step for carousel-style orders. It sends the chosen month and price together
     * with mPayInfoData.status and the payment method, then launches WeChat or Alipay from the
     * reply. It runs after addCarousel or addRedCarousel, or directly from the default pay branch.
     */
    private void payMoney() {
        /**给后台测试用户0.01测试*/
        if (mLoginData.id == 91) {
            money = "0.01";
        }
        // App.price, App.month and App.payMethod are written before the request is sent, so they
        // hold this attempt's values even if the request fails.
        App.price = money;
        App.month = months;
        App.payMethod = payMethod;
        Map<String,String> map = new HashMap<>();
        map.put("busId", String.valueOf(mLoginData.id));
        map.put("month", months);
        map.put("price", money);
        map.put("status", mPayInfoData.status);
        map.put("payType", payMethod);
        final String requestPayMethod = payMethod;
        APIWrapper.getInstance().paymentMoney(map)
                .compose(HttpSubscriber.applySchedulers(this))
                .subscribe(new HttpSubscriber<>(new HttpSuccessListener<PayData>() {
                    @Override
                    public void success(PayData data) {
                        if (requestPayMethod.equals("2")){
                            //微信支付
                            BCPayUtils.payForWeiXin(getAty(),data.appid,data.partnerid,data.prepayid,data.noncestr,data.timestamp,data.packageValue,data.sign);
                        }else {
                            //支付宝支付
                            BCPayUtils.payForALiPay(getAty(),data.pay);
                        }
                    }
                }));
    }

    /**
     * Used only for type 3. It calls the same paymentMoney endpoint as payMoney, but sends goodsId
     * in place of month and status. The price comes from the option picked in the popup.
     */
    private void goodsPay() {
        /**给后台测试用户0.01测试*/
        if (mLoginData.id == 91) {
            money = "0.01";
        }
        App.price = money;
        App.month = months;
        App.payMethod = payMethod;

        // App.OrderId was set to mPayInfoData.id by the click handler before this method runs.
        Map<String,String> map = new HashMap<>();
        map.put("busId", String.valueOf(mLoginData.id));
        map.put("goodsId", mPayInfoData.id);
        map.put("price", money);
        map.put("payType", payMethod);
        final String requestPayMethod = payMethod;
        APIWrapper.getInstance().paymentMoney(map)
                .compose(HttpSubscriber.applySchedulers(this))
                .subscribe(new HttpSubscriber<>(new HttpSuccessListener<PayData>() {
                    @Override
                    public void success(PayData data) {
                        if (requestPayMethod.equals("2")){
                            //微信支付
                            BCPayUtils.payForWeiXin(getAty(),data.appid,data.partnerid,data.prepayid,data.noncestr,data.timestamp,data.packageValue,data.sign);
                        }else {
                            //支付宝支付
                            BCPayUtils.payForALiPay(getAty(),data.pay);
                        }
                    }
                }));
    }

    /**
     * Unregistering matches the register call in onCreate. Without it, EventBus would keep
     * delivering PAY_NUMBER events to the destroyed activity and keep a reference to it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
