// Stand-in for the Umeng/Agoo Meizu push channel's receiver (the Meizu push service can't reach
// this device): a plain BroadcastReceiver that receives nothing it acts on.
package org.android.agoo.mezu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MeizuPushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        android.util.Log.d("MeizuPushReceiver", "no Meizu push channel here: " + intent.getAction());
    }
}
