/*
 * Passes connectivity-change broadcasts to the one listener held in CommonActivity.netEvent, with
 * NetworkUtil's view of whether a connection exists.
 */
package com.nortafen.shop.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.nortafen.shop.common.CommonActivity;

/**
 * Tells the most recently created CommonActivity (CommonActivity.netEvent) when connectivity
 * changes.
 */
public class NetBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any other broadcast action is ignored.
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            boolean isNetConnect = NetworkUtil.isNetworkConnected(context);
            // When no listener is registered, the change is dropped and nothing remembers it.
            if (CommonActivity.netEvent != null) {
                CommonActivity.netEvent.onNetChange(isNetConnect);
            }
        }
    }

    /**
     * 网络状态变化回调
     */
    public interface NetChangeListener {
        /**
         * @param isNetConnect true为网络连接正常，false为网络异常
         */
        void onNetChange(boolean isNetConnect);
    }
}
