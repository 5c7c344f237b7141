/*
 * Static helpers that read the active network from ConnectivityManager through the application
 * context. One reports whether any network is connected or connecting. The other maps that network
 * to one of the NETTYPE codes, or to 0.
 */
package com.nortafen.shop.base;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

public class NetworkUtil {
    public static final int NETTYPE_WIFI = 0x01; // WIFI
    public static final int NETTYPE_CMWAP = 0x02; // 移动网络，非 cmnet 接入点
    public static final int NETTYPE_CMNET = 0x03; // 移动网络，cmnet 接入点

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getApplicationContext().getSystemService(
                        Context.CONNECTIVITY_SERVICE);
        // A missing service is handled the same way as having no active network.
        NetworkInfo ni = cm != null ? cm.getActiveNetworkInfo() : null;
        return ni != null && ni.isConnectedOrConnecting();
    }

    public static int getNetworkType(Context context) {
        final ConnectivityManager cm = (ConnectivityManager) context
                .getApplicationContext().getSystemService(
                        Context.CONNECTIVITY_SERVICE);
        final NetworkInfo ni = cm != null ? cm.getActiveNetworkInfo() : null;
        if (ni == null) {
            // 0 means there is no active network; it is also returned at the end for network types
            // other than mobile and Wi-Fi.
            return 0x00;
        } else {
            int type = ni.getType();
            if (type == ConnectivityManager.TYPE_MOBILE) {
                // For mobile networks the extra info holds the access point name. Compared in
                // lower case, "CMNET" gives NETTYPE_CMNET and any other non-empty name gives
                // NETTYPE_CMWAP, while an empty name falls through to 0.
                String netMode = ni.getExtraInfo();
                if (!TextUtils.isEmpty(netMode)) {
                    return netMode.toLowerCase().equals("cmnet") ? NETTYPE_CMNET
                            : NETTYPE_CMWAP;
                }
            } else if (type == ConnectivityManager.TYPE_WIFI) {
                return NETTYPE_WIFI;
            }
        }
        return 0x00;
    }

}
