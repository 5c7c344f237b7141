/*
 * Receives push broadcasts; getIntent turns a push type and its JSON payload into an Intent for
 * the matching detail screen, with MainActivity as the fallback.
 */
package com.nortafen.shop.receive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixvatro.android.circle.InteractionDetailActivity;
import com.nortafen.shop.common.MainActivity;
import com.nortafen.shop.home.orderDetail.OrderDetailActivity;
import com.nortafen.shop.me.message.system.MessageDetailActivity;
import com.nortafen.shop.order.fragment.subscribe.detail.SubscribeOrderDetailActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class JPushReceiver extends BroadcastReceiver {
    private static final String TAG = "JPush";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Without extras there is no payload to read, so the broadcast is ignored.
        if (intent.getExtras() == null) {
            return;
        }
    }

    /**
     * Picks the target by type: "message" opens MessageDetailActivity with msgid, "order" and
     * "selfOrder" open an order detail keyed by orderNumber, and "trends" opens
     * InteractionDetailActivity with trendsId; a missing JSON key throws JSONException to the
     * caller.
     */
    private Intent getIntent(Context context, String type, JSONObject o) throws JSONException {
        Intent intent = null;
        switch (type) {
            case "message":
                intent = new Intent(context, MessageDetailActivity.class);
                intent.putExtra("Data", o.getString("msgid"));
                break;
            case "order":
                // The int is compared as its decimal string: orderType 2 selects the
                // subscribe-order detail screen, while any other value, e.g. 1, uses
                // OrderDetailActivity.
                if (String.valueOf(o.getInt("orderType")).equals("2")) {
                    intent = new Intent(context, SubscribeOrderDetailActivity.class);
                    intent.putExtra("Data", o.getString("orderNumber"));
                } else {
                    intent = new Intent(context, OrderDetailActivity.class);
                    intent.putExtra("Data", o.getString("orderNumber"));
                }
                break;
            case "selfOrder":
                intent = new Intent(context, OrderDetailActivity.class);
                intent.putExtra("Data", o.getString("orderNumber"));
                break;
            case "trends":
                intent = new Intent(context, InteractionDetailActivity.class);
                intent.putExtra("action_interaction_id", o.getString("trendsId"));
                break;
            default:
                break;
        }
        // Only matched types get CLEAR_TOP and NEW_TASK, the flag Android needs to start an
        // Activity from a receiver Context; an unknown type such as "ad" returns a plain
        // MainActivity intent without them.
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        } else {
            intent = new Intent(context, MainActivity.class);
        }
        return intent;
    }
}
