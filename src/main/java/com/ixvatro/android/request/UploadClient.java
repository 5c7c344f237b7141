package com.ixvatro.android.request;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * Builds services on the upload host (HttpFactory.UPLOAD_URL), on the shared client with timeouts
 * long enough for files.
 */
public class UploadClient {

    private static UploadClient sInstance;

    private final OkHttpClient mClient;

    private UploadClient() {
        mClient = HttpFactory.getClient().newBuilder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(120, TimeUnit.SECONDS)
                .writeTimeout(120, TimeUnit.SECONDS)
                .build();
    }

    public static synchronized UploadClient getInstance() {
        if (sInstance == null) {
            sInstance = new UploadClient();
        }
        return sInstance;
    }

    public <T> T create(Class<T> service) {
        return HttpFactory.creatHttp(service, HttpFactory.UPLOAD_URL, mClient);
    }
}
