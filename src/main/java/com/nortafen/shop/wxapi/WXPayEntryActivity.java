/*
 * Receives the outcome of a WeChat payment from the OpenSDK and, when it succeeded, opens a result
 * screen and reports the purchase to the server according to the kind of order held in
 * App.payType. An IWXAPI is created in onStart and handed the launching intent, and onNewIntent
 * passes later intents through that same instance, so onStart must run before it. onResp branches
 * on errCode and then on App.payType. Most branches read order details from static fields on App
 * or from objects kept in AppDiskCache, so the paying screen must fill these before payment
 * begins. Every server call is fire-and-forget, with empty listeners.
 */
package com.nortafen.shop.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.ixvatro.android.circle.common.InteractionFlag;
import com.ixvatro.android.common.BaseEventData;
import com.ixvatro.android.request.HttpErrorListener;
import com.ixvatro.android.request.HttpSubscriber;
import com.ixvatro.android.request.HttpSuccessListener;
import com.nortafen.shop.R;
import com.nortafen.shop.common.APIConstants;
import com.nortafen.shop.common.APIWrapper;
import com.nortafen.shop.common.App;
import com.nortafen.shop.common.AppDiskCache;
import com.nortafen.shop.me.administer.newAdminister.model.TogetherInfo;
import com.nortafen.shop.me.advertising.advertisingPay.PayNextActivity;
import com.nortafen.shop.me.applet.OpenAppletSuccessActivity;
import com.nortafen.shop.me.redPacket.entity.HotRedRedirect;
import com.nortafen.shop.me.redPacket.entity.RedPacketTime;
import com.nortafen.shop.me.shop.add.entity.GoodsDetailsData;
import com.nortafen.shop.me.shop.add.entity.UpdateGoodsVideoBean;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.utils.Log;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Registered with the SDK as the event handler, so the SDK calls onReq or onResp from inside
 * handleIntent.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {


    /**
     * Created in onStart and reused by onNewIntent, which relies on onStart having run first.
     */
    private IWXAPI api;
    /**
     * Static, so it outlives this activity instance. It is refreshed from AppDiskCache only in the
     * "66" branch, and only when the cache returns non-null; otherwise the value from an earlier
     * payment stays.
     */
    private static UpdateGoodsVideoBean updateGoodsVideoBean;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wxpay_entry);
        ButterKnife.bind(this);
    }
    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so the current intent is handed to the SDK again each time the
        // activity becomes visible. The result is usually delivered once, because onResp always
        // calls finish().
        api = WXAPIFactory.createWXAPI(this, APIConstants.APP_ID);
        api.handleIntent(getIntent(), this);
    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that a later onStart re-handles the newest payment result
        // instead of the one that first launched the activity.
        setIntent(intent);
        api.handleIntent(intent, this);
    }
    /**
     * Left empty because only responses are handled here, not requests coming from WeChat.
     */
    @Override
    public void onReq(BaseReq req) {
    }
    @Override
    public void onResp(BaseResp resp) {
        // Logs the raw errCode for every response, success or not, before any branching.
        Log.d("微信支付", "onPayFinish, errCode = " + resp.errCode);
        // The SDK reports success as 0. Any other code, such as -2 when the user cancels or -1 for
        // a general error, falls through to the failure screen at the bottom.
        if (resp.errCode == 0) {
            // Tells EventBus subscribers listening for PAY_NUMBER that a payment went through.
            // finish() only marks the activity for closing, so the startActivity and network calls
            // below still run.
            EventBus.getDefault().post(new BaseEventData(InteractionFlag.Event.PAY_NUMBER));
            finish();
            // App.payType must be non-null here, since equals is called on it. Each branch
            // compares it against fixed strings in order, and the first match wins.
            if(App.payType.equals("3")){
                //广告发布
                Intent intent = new Intent(this, PayNextActivity.class);
                // PayNextActivity reads this "type" extra. The success paths send "ok" and the
                // failure path sends "no".
                intent.putExtra("type", "ok");
                startActivity(intent);

                // Uses different keys from the successPaymentMoney payloads: App.month goes under
                // "day", App.OrderId under "goodsId" and App.price under "price". It also adds the
                // discount price.
                Map<String, String> hashMap = new HashMap<>();
                hashMap.put("busId", String.valueOf(AppDiskCache.getLogin().id));
                hashMap.put("day", App.month);
                hashMap.put("goodsId", App.OrderId);
                hashMap.put("price", App.price);
                hashMap.put("payType", App.payMethod);
                hashMap.put("goodsDiscountPrice",App.discountPrice);
                // Only a success listener is passed here, unlike most other branches, which also
                // pass an empty error listener.
                APIWrapper.getInstance()
                        .addGoodsPayHistory(hashMap)
                        .compose(HttpSubscriber.applySchedulers())
                        .subscribe(new HttpSubscriber<>(new HttpSuccessListener<Boolean>() {
                            @Override
                            public void success(Boolean success) {
                            }
                        }));
            }else if (App.payType.equals("4")) {
                //续期
                Intent intent = new Intent(this, PayNextActivity.class);
                intent.putExtra("type", "ok");
                startActivity(intent);
                // Same payload shape as the "88", "99" and fallback branches, which differ only in
                // the "type" value. This branch fixes it at "1".
                Map<String, String> hashMap = new HashMap<>();
                hashMap.put("busId", String.valueOf(AppDiskCache.getLogin().id));
                hashMap.put("month", App.month);
                hashMap.put("id", App.OrderId);
                hashMap.put("money", App.price);
                hashMap.put("payType", App.payMethod);
                hashMap.put("type","1");
                APIWrapper.getInstance()
                        .successPaymentMoney(hashMap)
                        .compose(HttpSubscriber.applySchedulers())
                        .subscribe(new HttpSubscriber<>(new HttpSuccessListener<Boolean>() {
                            @Override
                            public void success(Boolean success) {

                            }
                        }, new HttpErrorListener() {
                            @Override
                            public void error(Throwable throwable) {
                            }
                        }));
            }else if (App.payType.equals("5")){
                //缴纳保证金
                Intent intent = new Intent(this, PayNextActivity.class);
                intent.putExtra("type", "ok");
                startActivity(intent);

                // successPayDeposit is shared with the "9" branch. The two payloads are identical
                // apart from "type", which is "1" here and "2" there. No order id or month is
                // sent.
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("busId", String.valueOf(AppDiskCache.getLogin().id));
                hashMap.put("payType", App.payMethod);
                hashMap.put("type","1");
                hashMap.put("money", App.price);

                APIWrapper.getInstance()
                        .successPayDeposit(hashMap)
                        .compose(HttpSubscriber.applySchedulers())
                        .subscribe(new HttpSubscriber<>(new HttpSuccessListener<Boolean>() {
                            @Override
                            public void success(Boolean success) {

                            }
                        }, new HttpErrorListener() {
                            @Override
                            public void error(Throwable throwable) {
                            }
                        }));
            }else if (App.payType.equals("9")){
                //免费版升级会员
                Intent intent = new Intent(this, PayNextActivity.class);
                intent.putExtra("type", "ok");
                startActivity(intent);
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("busId", String.valueOf(AppDiskCache.getLogin().id));
                hashMap.put("payType", App.payMethod);
                hashMap.put("type","2");
                hashMap.put("money", App.price);
                APIWrapper.getInstance()
                        .successPayDeposit(hashMap)
                        .compose(HttpSubscriber.applySchedulers())
                        .subscribe(new HttpSubscriber<>(new HttpSuccessListener<Boolean>() {
                            @Override
                            public void success(Boolean success) {
                            }
                        }, new HttpErrorListener() {
                            @Override
                            public void error(Throwable throwable) {
                            }
                        }));

            }else if (App.payType.equals("8")||App.payType.equals("108")){
                //会员版升级会员
                Intent intent = new Intent(this, PayNextActivity.class);
                // Payment types "8" and "108" only show the result screen. No server call is made
                // for them.
                intent.putExtra("type", "ok");
                startActivity(intent);
            }else if(App.payType.equals("6")){
                //管理商品视频——新增
                Intent intent = new Intent(this, PayNextActivity.class);
                intent.putExtra("type", "ok");
                startActivity(intent);
                // addIncidental body is shared by "6", "66" and "7". "6" and "66" send type "1"
                // and "7" sends type "2". The payment method goes under "payMethod" rather than
                // "payType".
                Map<String, String> map1 = new HashMap<>();
                map1.put("busId", String.valueOf(AppDiskCache.getLogin().id));
                map1.put("goodsId", App.OrderId);
                map1.put("type", "1");
                map1.put("money", App.price);
                map1.put("payMethod", App.payMethod);
                APIWrapper.getInstance()
                        .addIncidental(map1)
                        .compose(HttpSubscriber.applySchedulers())
                        .subscribe(new HttpSubscriber<>(new HttpSuccessListener<Boolean>() {
                            @Override
                            public void success(Boolean success) {

                            }
                        }, new HttpErrorListener() {
                            @Override
                            public void error(Throwable throwable) {

                            }
                        }));
            }else if(App.payType.equals("66")){
                //管理商品视频——修改
                Intent intent = new Intent(this, PayNextActivity.class);
                intent.putExtra("type", "ok");
                startActivity(intent);
                Map<String, String> map1 = new HashMap<>();
                map1.put("busId", String.valueOf(AppDiskCache.getLogin().id));
                map1.put("goodsId", App.OrderId);
                map1.put("type", "1");
                map1.put("money", App.price);
                map1.put("payMethod", App.payMethod);
                APIWrapper.getInstance()
                        .addIncidental(map1)
                        .compose(HttpSubscriber.applySchedulers())
                        .subscribe(new HttpSubscriber<>(new HttpSuccessListener<Boolean>() {
                            @Override
                            public void success(Boolean success) {

                            }
                        }, new HttpErrorListener() {
                            @Override
                            public void error(Throwable throwable) {

                            }
                        }));

                // updateGoodsVideoBean must be non-null by the time its fields are read below,
                // either from this cache read or from an earlier run.
                if (AppDiskCache.getGoodsData()!=null){
                updateGoodsVideoBean=AppDiskCache.getGoodsData();
                }
                // Raw Map, so each value keeps whatever type the bean field has. oldPrice and
                // bagging are always sent as empty strings, whatever the bean holds.
                Map map = new HashMap<>();
                map.put("goodsVideo", updateGoodsVideoBean.goodsVideo);
                map.put("goodsVideoImg", updateGoodsVideoBean.goodsVideoImg);
                map.put("id",updateGoodsVideoBean.id);
                map.put("bussId",updateGoodsVideoBean.bussId);
                map.put("cityId",updateGoodsVideoBean.cityId);

                map.put("name",updateGoodsVideoBean.name);
                map.put("price",updateGoodsVideoBean.price);
                map.put("oldPrice","");
                map.put("bagging","");

                map.put("unit",updateGoodsVideoBean.unit);
                map.put("headPic",updateGoodsVideoBean.headPic);
                map.put("images",updateGoodsVideoBean.images);
                map.put("typeId",updateGoodsVideoBean.typeId);
                map.put("spec",updateGoodsVideoBean.spec);
                map.put("isFree",updateGoodsVideoBean.isFree);
                map.put("bannerImages",updateGoodsVideoBean.bannerImages);
                map.put("isBespeak",updateGoodsVideoBean.isBespeak);
                map.put("goodsDetails",updateGoodsVideoBean.goodsDetails);
                map.put("isHomeInstallation",updateGoodsVideoBean.isHomeInstallation);
                map.put("commercialActivities",updateGoodsVideoBean.commercialActivities);
                map.put("isNoReasonReturn",updateGoodsVideoBean.isNoReasonReturn);
                // Logs the whole update payload, including media URLs and prices.
                android.util.Log.d("提交", "getUp: >>>"+map.toString());
                // Sent right after addIncidental without waiting for it. The two requests run
                // independently, and either may finish first.
                APIWrapper.getInstance()
                        .updateGoods(map)
                        .compose(HttpSubscriber.applySchedulers())
                        .subscribe(new HttpSubscriber<>(new HttpSuccessListener<GoodsDetailsData>() {
                            @Override
                            public void success(GoodsDetailsData success) {
                            }
                        }));
            }else if(App.payType.equals("7")){
                Intent intent = new Intent(this, PayNextActivity.class);
                intent.putExtra("type", "ok");
                startActivity(intent);
                Map<String, String> map = new HashMap<>();
                map.put("busId", String.valueOf(AppDiskCache.getLogin().id));
                map.put("goodsId", App.OrderId);
                map.put("type", "2");
                map.put("money", App.price);
                map.put("payMethod", App.payMethod);
                APIWrapper.getInstance()
                        .addIncidental(map)
                        .compose(HttpSubscriber.applySchedulers())
                        .subscribe(new HttpSubscriber<>(new HttpSuccessListener<Boolean>() {
                            @Override
                            public void success(Boolean success) {

                            }
                        }, new HttpErrorListener() {
                            @Override
                            public void error(Throwable throwable) {

                            }
                        }));
            }else if(App.payType.equals("10")){
                //购买一起买
                Intent intent = new Intent(this, PayNextActivity.class);
                intent.putExtra("type", "ok");
                startActivity(intent);
                // Posts a plain Integer rather than a BaseEventData, so only subscribers whose
                // method accepts an Integer receive it.
                EventBus.getDefault().post(10);
                // The business id here comes from the cached TogetherInfo (info.bussId) rather
                // than from the logged-in user. Every field is copied as stored, so the cached
                // object must be present.
                TogetherInfo info = AppDiskCache.getTogetherInfo();
                Map<String, String> map = new HashMap<>();
                map.put("busId", info.bussId);
                map.put("goodsId", info.goodsId);
                map.put("typeId", info.typeId);
                map.put("moneyOld", info.moneyOld);
                map.put("moneyNew", info.moneyNew);
                map.put("peopleCount", info.peopleCount);
                map.put("isHot", info.isHot);
                map.put("payOrderNumber", info.payOrderNumber);
                map.put("price", info.price);
                map.put("payMentManagerId", info.payMentManagerId);
                map.put("days", info.days);
                APIWrapper.getInstance()
                        .togetherBuyPaySuccess(map)
                        .compose(HttpSubscriber.applySchedulers())
                        .subscribe(new HttpSubscriber<>(new HttpSuccessListener<Boolean>() {
                            @Override
                            public void success(Boolean success) {

                            }
                        }, new HttpErrorListener() {
                            @Override
                            public void error(Throwable throwable) {

                            }
                        }));
            }else if(App.payType.equals("11")){
                //热门商家
                Intent intent = new Intent(this, PayNextActivity.class);
                intent.putExtra("type", "ok");
                startActivity(intent);
                // RedPacketTime must be cached before paying. Its money and months become price
                // and days. The user key is spelled "bussId" here, while most other payloads use
                // "busId".
                RedPacketTime redPacketTime = AppDiskCache.getRedPacketTime();
                Map<String, String> map = new HashMap<>();
                map.put("bussId", String.valueOf(AppDiskCache.getLogin().id));
                map.put("type", "7");
                //所需费用
                map.put("price", redPacketTime.money);
                //投放天数
                map.put("days", redPacketTime.months);
                //1 微信
                map.put("payType", "1");
                // payType is sent as the fixed "1" instead of App.payMethod, and "type" is fixed
                // at "7".
                APIWrapper.getInstance()
                        .successHotRedirect(map)
                        .compose(HttpSubscriber.applySchedulers())
                        .subscribe(new HttpSubscriber<>(new HttpSuccessListener<HotRedRedirect>() {
                            @Override
                            public void success(HotRedRedirect success) {

                            }
                        }, new HttpErrorListener() {
                            @Override
                            public void error(Throwable throwable) {

                            }
                        }));
            }else if(App.payType.equals("12")){
                //开通小程序
                startActivity(new Intent(this, OpenAppletSuccessActivity.class));

            }else if(App.payType.equals("88")){
                //广告版
                Intent intent = new Intent(this, PayNextActivity.class);
                intent.putExtra("type", "ok");
                startActivity(intent);
                // Same payload as the "4" branch, but with "type" set to "8".
                Map<String, String> hashMap = new HashMap<>();
                hashMap.put("busId", String.valueOf(AppDiskCache.getLogin().id));
                hashMap.put("month", App.month);
                hashMap.put("id", App.OrderId);
                hashMap.put("money", App.price);
                hashMap.put("payType", App.payMethod);
                hashMap.put("type","8");
                APIWrapper.getInstance()
                        .successPaymentMoney(hashMap)
                        .compose(HttpSubscriber.applySchedulers())
                        .subscribe(new HttpSubscriber<>(new HttpSuccessListener<Boolean>() {
                            @Override
                            public void success(Boolean success) {

                            }
                        }, new HttpErrorListener() {
                            @Override
                            public void error(Throwable throwable) {
                            }
                        }));
            }else if(App.payType.equals("99")){
                //VIP价格成功后跳转至支付成功界面
                Intent intent = new Intent(this, PayNextActivity.class);
                intent.putExtra("type", "ok");
                startActivity(intent);
                // Same payload as the "4" branch, but with "type" set to "9".
                Map<String, String> hashMap = new HashMap<>();
                hashMap.put("busId", String.valueOf(AppDiskCache.getLogin().id));
                hashMap.put("month", App.month);
                hashMap.put("id", App.OrderId);
                hashMap.put("money", App.price);
                hashMap.put("payType", App.payMethod);
                hashMap.put("type","9");
                APIWrapper.getInstance()
                        .successPaymentMoney(hashMap)
                        .compose(HttpSubscriber.applySchedulers())
                        .subscribe(new HttpSubscriber<>(new HttpSuccessListener<Boolean>() {
                            @Override
                            public void success(Boolean success) {

                            }
                        }, new HttpErrorListener() {
                            @Override
                            public void error(Throwable throwable) {
                            }
                        }));
            }else if(App.payType.equals("101")||App.payType.equals("102")||App.payType.equals("103")||App.payType.equals("104")||
                    App.payType.equals("1021")||App.payType.equals("131")){
                //VIP续费跳转
                EventBus.getDefault().post(new BaseEventData(InteractionFlag.Event.PAY_NUMBER));
                // These VIP renewal types skip the result screen and the server call. The
                // PAY_NUMBER event was already posted at the top, so subscribers receive it twice,
                // and finish() is called a second time.
                finish();
            }else {
                //优质商圈 置顶 — 盒子 特价 周表 套餐
                Intent intent = new Intent(this, PayNextActivity.class);
                intent.putExtra("type", "ok");
                startActivity(intent);
                EventBus.getDefault().post(new BaseEventData(InteractionFlag.Event.PAY_NUMBER));
                finish();
                Map<String, String> hashMap = new HashMap<>();
                hashMap.put("busId", String.valueOf(AppDiskCache.getLogin().id));
                hashMap.put("month", App.month);
                hashMap.put("id", App.OrderId);
                hashMap.put("money", App.price);
                hashMap.put("payType", App.payMethod);
                hashMap.put("type", App.payType);
                // Like the "3" branch, this call passes only a success listener.
                APIWrapper.getInstance()
                        .successPaymentMoney(hashMap)
                        .compose(HttpSubscriber.applySchedulers())
                        .subscribe(new HttpSubscriber<>(new HttpSuccessListener<Boolean>() {
                            @Override
                            public void success(Boolean success) {
                            }
                        }));
            }
        }else{
            // Any nonzero errCode shows the result screen with "no". No server call is made and no
            // PAY_NUMBER event is posted.
            Intent intent = new Intent(this, PayNextActivity.class);
            intent.putExtra("type", "no");
            startActivity(intent);
            finish();
        }
    }
}
