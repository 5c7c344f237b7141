/*
 * Starts Alipay and WeChat payments and, for Alipay, turns the outcome into follow-up screens and
 * server reports. payForALiPay keeps the calling activity in a static field, runs the blocking
 * PayTask on a new thread and posts the result map to a static handler. The handler reads the
 * result status. Success finishes the activity, posts an EventBus event, then branches on the
 * global App.payType to open a result screen and report the payment, using values held in App
 * statics and the disk cache. A pending status only shows a toast; any other status opens the
 * result screen with "no". payForWeiXin only checks the client and sends the request.
 */
package com.nortafen.shop.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.ixvatro.android.circle.common.InteractionFlag;
import com.ixvatro.android.common.BaseEventData;
import com.ixvatro.android.request.HttpErrorListener;
import com.ixvatro.android.request.HttpSubscriber;
import com.ixvatro.android.request.HttpSuccessListener;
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
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class BCPayUtils {

    /**
     * The what value that marks Alipay result messages; the handler ignores messages with any
     * other what.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Activity of the latest payForALiPay call, used by the handler to finish and start screens. A
     * second payment started before the first returns replaces it, so both results act on the
     * newer activity.
     */
    private static Activity activity;
    /**
     * Goods record for the payType 66 branch. It is refreshed from the disk cache when an entry is
     * stored there, and otherwise keeps whatever an earlier run left in it.
     */
    private static UpdateGoodsVideoBean updateGoodsVideoBean;

    /**
     * A null or empty payInfo returns at once: no thread is started, no message is posted and the
     * stored activity stays as it was.
     */
    public static void payForALiPay(final Activity activity, final String payInfo) {
        if (TextUtils.isEmpty(payInfo)) {
            return;
        }
        // Stored before the thread starts, so the handler acts on this activity when the result
        // arrives.
        BCPayUtils.activity = activity;
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // payV2 blocks until the payment flow returns its result map, which is why this
                // runs on its own thread rather than the caller's.
                PayTask alipay = new PayTask(activity);
                Map<String, String> result = alipay.payV2(payInfo, true);

                // The result goes back through mHandler so the toasts and activity changes in
                // handleMessage run on the handler's thread, not on the pay thread.
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Only sends the pay request. Nothing in this class receives the WeChat result, so none of the
     * payType follow-up in mHandler runs for this path.
     */
    public static void payForWeiXin(Activity activity, String appId, String partnerId, String prepayId, String nonceStr, String timeStamp, String packageValue, String sign) {
        IWXAPI api;
        PayReq request;
        // The API object is created with a null app id and registered with appId just before the
        // request is sent.
        api = WXAPIFactory.createWXAPI(activity, null);
        request = new PayReq();

        // Missing client or too old a client both end with a toast and no request sent; the check
        // order means a missing client is reported first.
        if (!api.isWXAppInstalled()) {
            Toast.makeText(activity, "请先安装微信客户端", Toast.LENGTH_SHORT).show();
            return;
        }

        // PAY_SUPPORTED_SDK_INT is the SDK's minimum API level for payment; any client reporting a
        // lower level is refused here.
        if (api.getWXAppSupportAPI() < com.tencent.mm.opensdk.constants.Build.PAY_SUPPORTED_SDK_INT) {
            Toast.makeText(activity, "微信当前版本不支持支付，请更新", Toast.LENGTH_SHORT).show();
            return;
        }

        // All order fields are passed through from the caller unchanged; only extData is set
        // locally.
        request.appId = appId;
        request.partnerId = partnerId;
        request.prepayId = prepayId;
        request.nonceStr = nonceStr;
        request.timeStamp = timeStamp;
        request.packageValue = packageValue;
        request.sign = sign;
        request.extData = "app data"; // optional
        // Registering with appId before sendReq ties the request to that app id.
        api.registerApp(appId);
        api.sendReq(request);
    }

    @SuppressLint("HandlerLeak")
    private static Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // On success the paying activity is finished first and the result screen
                        // is then started from it. PAY_NUMBER is posted to any EventBus
                        // subscribers before the per-type follow-up.
                        activity.finish();
                        EventBus.getDefault().post(new BaseEventData<>(InteractionFlag.Event.PAY_NUMBER));
                        // App.payType picks the follow-up by exact string match, so for example
                        // "3" and "33" take different branches and an unlisted type falls to the
                        // final else. The field must be set before the result arrives, since every
                        // branch calls equals on it.
                        if (App.payType.equals("3")) {
                            Intent intent = new Intent(activity, PayNextActivity.class);
                            intent.putExtra("type", "ok");
                            activity.startActivity(intent);

                            // Type 3 reports to addGoodsPayHistory: day comes from App.month,
                            // goodsId from App.OrderId, and the discount price from
                            // App.discountPrice. The reply and any error are ignored.
                            Map<String, String> map = new HashMap<>();
                            // getLogin() is dereferenced for busId, so this branch, like most
                            // below, needs a saved login.
                            map.put("busId", String.valueOf(AppDiskCache.getLogin().id));
                            map.put("day", App.month);
                            map.put("goodsId", App.OrderId);
                            map.put("price", App.price);
                            map.put("payType", App.payMethod);
                            map.put("goodsDiscountPrice", App.discountPrice);
                            APIWrapper.getInstance().addGoodsPayHistory(map).compose(HttpSubscriber.<Boolean>applySchedulers())
                                    .subscribe(new HttpSubscriber<>(new HttpSuccessListener<Boolean>() {
                                        @Override
                                        public void success(Boolean aBoolean) {

                                        }
                                    }, new HttpErrorListener() {
                                        @Override
                                        public void error(Throwable e) {

                                        }
                                    }));

                        } else if (App.payType.equals("4")) {
                            Intent intent = new Intent(activity, PayNextActivity.class);
                            intent.putExtra("type", "ok");
                            activity.startActivity(intent);

                            // Type 4 reports to successPaymentMoney with type fixed to 1. Types 88
                            // and 99 and the final else use the same endpoint and keys, with type
                            // 8, 9 or the pay type itself.
                            Map<String, String> map = new HashMap<>();
                            map.put("busId", String.valueOf(AppDiskCache.getLogin().id));
                            map.put("month", App.month);
                            map.put("id", App.OrderId);
                            map.put("money", App.price);
                            map.put("payType", App.payMethod);
                            map.put("type", "1");
                            APIWrapper.getInstance().successPaymentMoney(map).compose(HttpSubscriber.<Boolean>applySchedulers())
                                    .subscribe(new HttpSubscriber<>(new HttpSuccessListener<Boolean>() {
                                        @Override
                                        public void success(Boolean aBoolean) {

                                        }
                                    }, new HttpErrorListener() {
                                        @Override
                                        public void error(Throwable e) {

                                        }
                                    }));


                        } else if (App.payType.equals("5")) {
                            Intent intent = new Intent(activity, PayNextActivity.class);
                            intent.putExtra("type", "ok");
                            activity.startActivity(intent);

                            // Types 5 and 9 both report to successPayDeposit with the same keys;
                            // they differ only in type, 1 versus 2.
                            Map<String, String> map = new HashMap<>();
                            map.put("busId", String.valueOf(AppDiskCache.getLogin().id));
                            map.put("payType", App.payMethod);
                            map.put("type", "1");
                            map.put("money", App.price);
                            APIWrapper.getInstance().successPayDeposit(map).compose(HttpSubscriber.<Boolean>applySchedulers())
                                    .subscribe(new HttpSubscriber<>(new HttpSuccessListener<Boolean>() {
                                        @Override
                                        public void success(Boolean aBoolean) {

                                        }
                                    }, new HttpErrorListener() {
                                        @Override
                                        public void error(Throwable e) {

                                        }
                                    }));
                        } else if (App.payType.equals("9")) {
                            Intent intent = new Intent(activity, PayNextActivity.class);
                            intent.putExtra("type", "ok");
                            activity.startActivity(intent);
                            Log.d("TAG", "success: 消费者保障金缴纳走了这里");
                            Map<String, String> map = new HashMap<>();
                            map.put("busId", String.valueOf(AppDiskCache.getLogin().id));
                            map.put("payType", App.payMethod);
                            map.put("type", "2");
                            map.put("money", App.price);
                            APIWrapper.getInstance().successPayDeposit(map).compose(HttpSubscriber.<Boolean>applySchedulers())
                                    .subscribe(new HttpSubscriber<Boolean>(new HttpSuccessListener<Boolean>() {
                                        @Override
                                        public void success(Boolean aBoolean) {

                                        }
                                    }, new HttpErrorListener() {
                                        @Override
                                        public void error(Throwable e) {

                                        }
                                    }));
                        } else if (App.payType.equals("6")) {
                            Intent intent = new Intent(activity, PayNextActivity.class);
                            intent.putExtra("type", "ok");
                            activity.startActivity(intent);
                            // Types 6, 66 and 7 report to addIncidental with the method under
                            // payMethod instead of payType; 6 and 66 send type 1 and 7 sends type
                            // 2.
                            Map<String, String> map = new HashMap<>();
                            map.put("busId", String.valueOf(AppDiskCache.getLogin().id));
                            map.put("goodsId", App.OrderId);
                            map.put("type", "1");
                            map.put("money", App.price);

                            map.put("payMethod", App.payMethod);
                            APIWrapper.getInstance().addIncidental(map).compose(HttpSubscriber.<Boolean>applySchedulers()).subscribe(new HttpSubscriber<Boolean>(new HttpSuccessListener<Boolean>() {
                                @Override
                                public void success(Boolean aBoolean) {

                                }
                            }, new HttpErrorListener() {
                                @Override
                                public void error(Throwable e) {

                                }
                            }));
                        } else if (App.payType.equals("66")) {
                            Intent intent = new Intent(activity, PayNextActivity.class);
                            intent.putExtra("type", "ok");
                            activity.startActivity(intent);
                            Map<String, String> map = new HashMap<>();
                            map.put("busId", String.valueOf(AppDiskCache.getLogin().id));
                            map.put("goodsId", App.OrderId);
                            map.put("type", "1");
                            map.put("money", App.price);

                            map.put("payMethod", App.payMethod);
                            APIWrapper.getInstance().addIncidental(map).compose(HttpSubscriber.<Boolean>applySchedulers()).subscribe(new HttpSubscriber<Boolean>(new HttpSuccessListener<Boolean>() {
                                @Override
                                public void success(Boolean aBoolean) {

                                }
                            }, new HttpErrorListener() {
                                @Override
                                public void error(Throwable e) {

                                }
                            }));
                            // A cached goods record takes priority; with none cached, the static
                            // value from an earlier call is used as it stands.
                            if (AppDiskCache.getGoodsData() != null) {
                                updateGoodsVideoBean = AppDiskCache.getGoodsData();
                            }
                            // Rebuilds the full goods record for updateGoods from the cached
                            // fields, sending oldPrice and bagging as empty strings. This
                            // subscription passes only a success listener.
                            Map<String, String> map2 = new HashMap<>();
                            map2.put("goodsVideo", updateGoodsVideoBean.goodsVideo);
                            map2.put("goodsVideoImg", updateGoodsVideoBean.goodsVideoImg);
                            map2.put("id", updateGoodsVideoBean.id);
                            map2.put("bussId", updateGoodsVideoBean.bussId);
                            map2.put("cityId", updateGoodsVideoBean.cityId);
                            map2.put("name", updateGoodsVideoBean.name);
                            map2.put("price", updateGoodsVideoBean.price);
                            map2.put("oldPrice", "");
                            map2.put("bagging", "");
                            map2.put("unit", updateGoodsVideoBean.unit);
                            map2.put("headPic", updateGoodsVideoBean.headPic);
                            map2.put("images", updateGoodsVideoBean.images);
                            map2.put("typeId", updateGoodsVideoBean.typeId);
                            map2.put("spec", updateGoodsVideoBean.spec);
                            map2.put("isFree", updateGoodsVideoBean.isFree);
                            map2.put("bannerImages", updateGoodsVideoBean.bannerImages);
                            map2.put("isBespeak", updateGoodsVideoBean.isBespeak);
                            map2.put("goodsDetails", updateGoodsVideoBean.goodsDetails);
                            map2.put("isHomeInstallation", updateGoodsVideoBean.isHomeInstallation);
                            map2.put("commercialActivities", updateGoodsVideoBean.commercialActivities);
                            map2.put("isNoReasonReturn", updateGoodsVideoBean.isNoReasonReturn);
                            Log.d("提交", "getUp: >>>" + map2.toString());
                            APIWrapper.getInstance().updateGoods(map2).compose(HttpSubscriber.<GoodsDetailsData>applySchedulers())
                                    .subscribe(new HttpSubscriber<>(new HttpSuccessListener<GoodsDetailsData>() {
                                        @Override
                                        public void success(GoodsDetailsData goodsDetailsData) {

                                        }
                                    }));
                        } else if (App.payType.equals("7")) {
                            Intent intent = new Intent(activity, PayNextActivity.class);
                            intent.putExtra("type", "ok");
                            activity.startActivity(intent);
                            Map<String, String> map = new HashMap<>();
                            map.put("busId", String.valueOf(AppDiskCache.getLogin().id));
                            map.put("goodsId", App.OrderId);
                            map.put("type", "2");
                            map.put("money", App.price);

                            map.put("payMethod", App.payMethod);
                            APIWrapper.getInstance().addIncidental(map).compose(HttpSubscriber.<Boolean>applySchedulers()).subscribe(new HttpSubscriber<Boolean>(new HttpSuccessListener<Boolean>() {
                                @Override
                                public void success(Boolean aBoolean) {

                                }
                            }, new HttpErrorListener() {
                                @Override
                                public void error(Throwable e) {

                                }
                            }));
                        } else if (App.payType.equals("8") || App.payType.equals("108")) {
                            // Types 8 and 108 only show the result screen and send no report.
                            Intent intent = new Intent(activity, PayNextActivity.class);
                            intent.putExtra("type", "ok");
                            activity.startActivity(intent);
                        } else if (App.payType.equals("10")) {
                            Intent intent = new Intent(activity, PayNextActivity.class);
                            intent.putExtra("type", "ok");
                            activity.startActivity(intent);

                            // The integer 10 is posted as an EventBus event, then the group-buy
                            // details are read from the disk cache. busId here comes from that
                            // record, not from the saved login.
                            EventBus.getDefault().post(10);
                            TogetherInfo togetherInfo = AppDiskCache.getTogetherInfo();
                            Map<String, String> map = new HashMap<>();
                            map.put("busId", togetherInfo.bussId);
                            map.put("goodsId", togetherInfo.goodsId);
                            map.put("typeId", togetherInfo.typeId);
                            map.put("moneyOld", togetherInfo.moneyOld);
                            map.put("moneyNew", togetherInfo.moneyNew);
                            map.put("peopleCount", togetherInfo.peopleCount);
                            map.put("isHot", togetherInfo.isHot);
                            // payOrderNumber takes the result string from the Alipay reply; every
                            // other value comes from the cached group-buy record.
                            map.put("payOrderNumber", payResult.getResult());

                            map.put("price", togetherInfo.price);
                            map.put("payMentManagerId", togetherInfo.payMentManagerId);
                            map.put("days", togetherInfo.days);
                            APIWrapper.getInstance().togetherBuyPaySuccess(map).compose(HttpSubscriber.<Boolean>applySchedulers())
                                    .subscribe(new HttpSubscriber<Boolean>(new HttpSuccessListener<Boolean>() {
                                        @Override
                                        public void success(Boolean aBoolean) {

                                        }
                                    }, new HttpErrorListener() {
                                        @Override
                                        public void error(Throwable e) {

                                        }
                                    }));
                        } else if (App.payType.equals("11")) {
                            Intent intent = new Intent(activity, PayNextActivity.class);
                            intent.putExtra("type", "ok");
                            activity.startActivity(intent);
                            // Type 11 reads price and days from the cached red-packet record. It
                            // always sends payType 1 and type 7 to successHotRedirect, so the
                            // method in App.payMethod is not used here.
                            RedPacketTime redPacketTime = AppDiskCache.getRedPacketTime();
                            Map<String, String> map = new HashMap<>();
                            map.put("bussId", String.valueOf(AppDiskCache.getLogin().id));
                            map.put("type", "7");
                            map.put("price", redPacketTime.money);
                            map.put("days", redPacketTime.months);
                            map.put("payType", "1");
                            APIWrapper.getInstance().successHotRedirect(map).compose(HttpSubscriber.<HotRedRedirect>applySchedulers())
                                    .subscribe(new HttpSubscriber<HotRedRedirect>(new HttpSuccessListener<HotRedRedirect>() {
                                        @Override
                                        public void success(HotRedRedirect hotRedRedirect) {

                                        }
                                    }, new HttpErrorListener() {
                                        @Override
                                        public void error(Throwable e) {

                                        }
                                    }));
                        } else if (App.payType.equals("12")) {
                            // Type 12 opens the applet success screen instead of PayNextActivity
                            // and sends no report.
                            Intent intent = new Intent(activity, OpenAppletSuccessActivity.class);
                            activity.startActivity(intent);
                        } else if (App.payType.equals("88")) {
                            Intent intent = new Intent(activity, PayNextActivity.class);
                            intent.putExtra("type", "ok");
                            activity.startActivity(intent);
                            Map<String, String> map = new HashMap<>();
                            map.put("busId", String.valueOf(AppDiskCache.getLogin().id));
                            map.put("month", App.month);
                            map.put("id", App.OrderId);
                            map.put("money", App.price);
                            map.put("payType", App.payMethod);
                            map.put("type", "8");
                            APIWrapper.getInstance().successPaymentMoney(map).compose(HttpSubscriber.<Boolean>applySchedulers())
                                    .subscribe(new HttpSubscriber<>(new HttpSuccessListener<Boolean>() {
                                        @Override
                                        public void success(Boolean aBoolean) {

                                        }
                                    }, new HttpErrorListener() {
                                        @Override
                                        public void error(Throwable e) {

                                        }
                                    }));
                        } else if (App.payType.equals("99")) {
                            Intent intent = new Intent(activity, PayNextActivity.class);
                            intent.putExtra("type", "ok");
                            activity.startActivity(intent);
                            Map<String, String> map = new HashMap<>();
                            map.put("busId", String.valueOf(AppDiskCache.getLogin().id));
                            map.put("month", App.month);
                            map.put("id", App.OrderId);
                            map.put("money", App.price);
                            map.put("payType", App.payMethod);
                            map.put("type", "9");
                            APIWrapper.getInstance().successPaymentMoney(map).compose(HttpSubscriber.<Boolean>applySchedulers())
                                    .subscribe(new HttpSubscriber<>(new HttpSuccessListener<Boolean>() {
                                        @Override
                                        public void success(Boolean aBoolean) {

                                        }
                                    }, new HttpErrorListener() {
                                        @Override
                                        public void error(Throwable e) {

                                        }
                                    }));
                        } else if (App.payType.equals("101") || App.payType.equals("102") || App.payType.equals("103") || App.payType.equals("104") || App.payType.equals("1021") || App.payType.equals("131")) {
                            // nothing further for these pay types
                        } else if (App.payType.equals("119") || App.payType.equals("115")) {
                            // Types 119 and 115 show the result screen and log only, with no
                            // server report.
                            Intent intent = new Intent(activity, PayNextActivity.class);
                            intent.putExtra("type", "ok");
                            activity.startActivity(intent);
                            Log.d("TAG", "success: 消费者保障金缴纳走了这里");
                        } else {

                            Intent intent = new Intent(activity, PayNextActivity.class);
                            intent.putExtra("type", "ok");
                            activity.startActivity(intent);

                            // Any pay type without its own branch lands here and is sent to
                            // successPaymentMoney as type, so a payType of "2" is reported with
                            // type "2". A new type needs its own branch to be reported
                            // differently.
                            Map<String, String> map = new HashMap<>();
                            map.put("busId", String.valueOf(AppDiskCache.getLogin().id));
                            map.put("month", App.month);
                            map.put("id", App.OrderId);
                            map.put("money", App.price);
                            map.put("payType", App.payMethod);
                            map.put("type", App.payType);
                            APIWrapper.getInstance().successPaymentMoney(map).compose(HttpSubscriber.<Boolean>applySchedulers())
                                    .subscribe(new HttpSubscriber<Boolean>(new HttpSuccessListener<Boolean>() {
                                        @Override
                                        public void success(Boolean aBoolean) {

                                        }
                                    }, new HttpErrorListener() {
                                        @Override
                                        public void error(Throwable e) {

                                        }
                                    }));
                        }
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        // The pending status keeps the activity open and shows only a toast, with
                        // no result screen and no report.
                        Toast.makeText(activity, "支付结果确认中!", Toast.LENGTH_SHORT).show();
                    } else {
                        // Any status other than the two above opens the result screen with "no"
                        // and then finishes the activity; here the finish comes after
                        // startActivity, whereas on success it comes first.
                        Intent intent = new Intent(activity, PayNextActivity.class);
                        intent.putExtra("type", "no");
                        activity.startActivity(intent);
                        activity.finish();
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        Toast.makeText(activity, "支付失败!", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                // Messages with any other what are dropped without effect.
                default:
                    break;
            }
        }
    };
}
