/*
 * Activity opened when a push notification is clicked, receiving the push through
 * UmengNotifyClickActivity's onMessage. It reads the intent's "body" JSON, takes extra.payload,
 * which is itself a JSON string, and parses that again. The pushType in the payload chooses which
 * detail screen to open and which id to pass. The activity starts that screen and finishes, so it
 * is only a hop between the notification and the target. An unknown type falls back to
 * MainActivity, and a parse failure just logs and finishes.
 */
package com.nortafen.shop.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.ixvatro.android.circle.InteractionDetailActivity;
import com.nortafen.shop.R;
import com.nortafen.shop.foodbeverages.activity.TakeOutOrderDetailActivity;
import com.nortafen.shop.foodbeverages.activity.TogetherOrderDetailActivity;
import com.nortafen.shop.home.orderDetail.OrderDetailActivity;
import com.nortafen.shop.me.message.system.MessageDetailActivity;
import com.nortafen.shop.order.fragment.subscribe.detail.SubscribeOrderDetailActivity;
import com.umeng.message.UmengNotifyClickActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class MipushActivity extends UmengNotifyClickActivity {

    /**
     * Fully qualified class name used as the log tag.
     */
    private static String TAG = MipushActivity.class.getName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mipush);
    }

    @Override
    public void onMessage(Intent intent) {
        super.onMessage(intent);
        String body = intent.getStringExtra("body");
        Log.e(TAG, "MipushActivity=============" + body);
        // A missing field or a non-JSON body lands in the catch: it is logged, nothing is started
        // and this activity closes.
        try {
            JSONObject bodyJson = new JSONObject(body);
            JSONObject extraJson = bodyJson.getJSONObject("extra");
            String payload = extraJson.getString("payload");
            // The payload arrives as a string, so it is parsed a second time, e.g. extra.payload =
            // "{\"pushType\":\"message\",\"msgid\":\"7\"}" gives pushType "message".
            JSONObject json = new JSONObject(payload);

            //跳转
            String pushType = json.getString("pushType");
            Log.d(TAG, "processCustomMessage: " + pushType);
            // Calls the private three-argument getIntent below, not Activity.getIntent().
            Intent mipushIntent = getIntent(this, pushType, json);
            startActivity(mipushIntent);
            finish();
        } catch (Exception e) {
            Log.e(TAG, "onMessage: unable to handle push body", e);
            finish();
        }
    }


    /**
     * Maps pushType to a target intent. A missing id field throws JSONException, which reaches
     * onMessage's catch, so nothing is started.
     */
    private Intent getIntent(Context context, String pushType, JSONObject json) throws JSONException {
        Intent intent = null;
        switch (pushType) {
            case "message":     //消息
                intent = new Intent(context, MessageDetailActivity.class);
                intent.putExtra(MLBaseConstants.TAG_INTENT_DATA, json.getString("msgid"));
                break;
            case "order":       //订单
                // orderType is read with getInt and compared as text: 2 opens the subscribe
                // detail, 11 take-out, 12 together order, and any other number the ordinary order
                // detail.
                String orderType = String.valueOf(json.getInt("orderType"));
                if (orderType.equals("2")) {                        //预约订单
                    intent = new Intent(context, SubscribeOrderDetailActivity.class);
                    intent.putExtra(MLBaseConstants.TAG_INTENT_DATA, json.getString("orderNumber"));
                } else if (orderType.equals("11")) {                  //外卖
                    intent = new Intent(context, TakeOutOrderDetailActivity.class);
                    intent.putExtra(MLBaseConstants.TAG_INTENT_DATA, json.getString("orderNumber"));
                }else if (orderType.equals("12")) {
                    intent = new Intent(context, TogetherOrderDetailActivity.class);
                    intent.putExtra(MLBaseConstants.TAG_INTENT_DATA, json.getString("orderNumber"));
                } else {                                                    //普通订单
                    intent = new Intent(context, OrderDetailActivity.class);
                    intent.putExtra(MLBaseConstants.TAG_INTENT_DATA, json.getString("orderNumber"));
                }
                break;

            case "trends":    //动态
                // Trends pass their id under "action_interaction_id" instead of the shared "Data"
                // key.
                intent = new Intent(context, InteractionDetailActivity.class);
                intent.putExtra("action_interaction_id", json.getString("trendsId"));
                break;
            case "selfOrder":   //地摊收款订单
                // Stall-payment orders reuse the ordinary order detail screen.
                intent = new Intent(context, OrderDetailActivity.class);
                intent.putExtra(MLBaseConstants.TAG_INTENT_DATA, json.getString("orderNumber"));
                break;

        }

        if (intent != null) {
            // CLEAR_TOP removes activities above an existing instance of the target, and NEW_TASK
            // lets it start in or bring forward its task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        } else {
            // An unrecognised pushType, e.g. "coupon", leaves intent null and opens MainActivity
            // with no extra or flags.
            intent = new Intent(context, MainActivity.class);
        }

        return intent;
    }
}
