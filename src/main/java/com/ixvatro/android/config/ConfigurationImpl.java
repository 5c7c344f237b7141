package com.ixvatro.android.config;

import android.content.Context;

import com.ixvatro.android.request.HttpFactory;

/**
 * App-wide configuration: the application context and the host that relative image and video
 * paths are appended to.
 */
public class ConfigurationImpl {

    private static final String API_LOAD_IMAGE = "http://www.media-host.example:80/images/";
    private static final ConfigurationImpl INSTANCE = new ConfigurationImpl();

    private Context mAppContext;

    private ConfigurationImpl() {
    }

    public static ConfigurationImpl get() {
        return INSTANCE;
    }

    /**
     * Called by BCApplication.onCreate.
     */
    public void setAppContext(Context context) {
        mAppContext = context.getApplicationContext();
    }

    public Context getAppContext() {
        return mAppContext;
    }

    /**
     * Media base URL ending in "/", on the server set by HttpFactory's server setting.
     */
    public String getApiLoadImage() {
        return HttpFactory.baseUrl(API_LOAD_IMAGE);
    }
}
