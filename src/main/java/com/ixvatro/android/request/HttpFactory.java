package com.ixvatro.android.request;

import com.google.gson.Gson;
import com.ixvatro.android.common.BCApplication;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

/**
 * Builds the Retrofit services of the app: RxJava 1 call adapter, the envelope-unwrapping Gson
 * converter, and a shared OkHttp client that sends the login token.
 *
 * The server setting: when the system property "shop.server" is set (e.g.
 * "http://127.0.0.1:8089"), its scheme, host and port replace those of every base URL, keeping
 * the path.
 */
public class HttpFactory {

    public static final String SERVER_PROPERTY = "shop.server";
    /** Header that carries the token set by BCApplication.setToken. */
    public static final String TOKEN_HEADER = "token";
    /** Base URL of the upload service, used by creatUpload and UploadClient. */
    public static final String UPLOAD_URL = "http://www.shop.example:80/fileupload/";

    private static final Gson GSON = new Gson();
    private static OkHttpClient sClient;

    public static <T> T creatHttp(Class<T> service, String baseUrl) {
        return creatHttp(service, baseUrl, getClient());
    }

    public static <T> T creatHttp(Class<T> service, String baseUrl, OkHttpClient client) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl(baseUrl))
                .client(client)
                .addConverterFactory(new EnvelopeConverterFactory(GSON))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        return retrofit.create(service);
    }

    /**
     * A service on the upload host, with the upload client's long timeouts.
     */
    public static <T> T creatUpload(Class<T> service) {
        return UploadClient.getInstance().create(service);
    }

    /**
     * Applies the server setting to url: with "shop.server" set, its scheme, host and port take
     * the place of url's; otherwise url is returned unchanged.
     */
    public static String baseUrl(String url) {
        String server = System.getProperty(SERVER_PROPERTY);
        if (server == null || server.isEmpty()) return url;
        HttpUrl target = HttpUrl.get(server);
        return HttpUrl.get(url).newBuilder()
                .scheme(target.scheme())
                .host(target.host())
                .port(target.port())
                .build()
                .toString();
    }

    /**
     * The shared client: adds the token header when a token is set.
     */
    public static synchronized OkHttpClient getClient() {
        if (sClient == null) {
            sClient = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .writeTimeout(20, TimeUnit.SECONDS)
                    .addInterceptor(new Interceptor() {
                        @Override
                        public Response intercept(Chain chain) throws IOException {
                            Request request = chain.request();
                            String token = BCApplication.getToken();
                            if (token != null && !token.isEmpty()) {
                                request = request.newBuilder().header(TOKEN_HEADER, token).build();
                            }
                            return chain.proceed(request);
                        }
                    })
                    .build();
        }
        return sClient;
    }
}
