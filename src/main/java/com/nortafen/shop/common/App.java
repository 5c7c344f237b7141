package com.nortafen.shop.common;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;

import com.alibaba.idst.util.NlsClient;
import com.google.gson.Gson;
import com.ixvatro.android.common.BCApplication;
import com.nortafen.shop.R;
import com.nortafen.shop.base.NetBroadcastReceiver;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;

import org.greenrobot.eventbus.EventBus;

import io.rong.imkit.RongIM;

/**
 * The application. Besides what BCApplication sets up (the shared disk cache, and the login token
 * that App.setToken hands to every request) it holds the payment in progress: the pay screens
 * fill the static fields below before a payment starts, and BCPayUtils and WXPayEntryActivity
 * read them back in the payment callback to report the payment.
 */
public class App extends BCApplication {
    private static App instance;

    /**
     * What is being paid for, e.g. "3" goods promotion, "4" recommendation, "12" mini program.
     */
    public static String payType = "";
    public static String price;         //支付金额
    public static String payMethod;     //支付方式
    public static String discountPrice; //优惠价
    public static String OrderId;       //支付对象的id
    public static String month;         //购买时长

    /**
     * Speech client that SpeechUtil reads new orders aloud with.
     */
    public NlsClient client;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        client = new NlsClient();
        // The IM kit is set up once with the application; chat screens and RongContext need it.
        RongIM.init(this);
        registerNetReceiver();
        initPush();
    }

    public static App getInstance() {
        return instance;
    }

    /**
     * Network changes reach the front CommonActivity through CommonActivity.netEvent.
     */
    private void registerNetReceiver() {
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(new NetBroadcastReceiver(), filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(new NetBroadcastReceiver(), filter);
        }
    }

    /**
     * A custom push message carries {"pushType", "content", "token"} as JSON; MainActivity plays
     * the new-order sound or reads the content aloud.
     */
    private void initPush() {
        PushAgent.getInstance(this).setMessageHandler(new UmengMessageHandler() {
            @Override
            public void dealWithCustomMessage(Context context, UMessage msg) {
                PushVoice voice = new Gson().fromJson(msg.custom, PushVoice.class);
                if (voice == null || voice.pushType == null) {
                    return;
                }
                EventBus.getDefault().post(new VoiceResource(voice.pushType, R.raw.new_order, voice.token, voice.content));
            }
        });
    }

    private static class PushVoice {
        String pushType;
        String content;
        String token;
    }
}
