package com.ixvatro.android.common;

import android.app.Application;

import com.ixvatro.android.config.ConfigurationImpl;
import com.ixvatro.android.utils.ACache;

/**
 * Application base of the framework: sets up the shared disk cache and the configuration, and
 * holds the login token that HttpFactory sends with every request.
 */
public class BCApplication extends Application {

    public static ACache aCache;

    private static volatile String sToken;

    @Override
    public void onCreate() {
        super.onCreate();
        aCache = ACache.get(this);
        ConfigurationImpl.get().setAppContext(this);
    }

    /**
     * Sets the token sent in the "token" header of every HttpFactory request; null or empty sends
     * none.
     */
    public static void setToken(String token) {
        sToken = token;
    }

    public static String getToken() {
        return sToken;
    }
}
