/*
 * Splash screen that waits briefly, then opens either the login screen or the main screen.
 * onCreate looks for a saved login on disk. Without one, a delayed message goes straight to login.
 * With one, login() sends the saved account and token through one of two API wrappers, chosen by
 * the stored login type. A successful reply is merged with the stored phone, password and type,
 * then saved to disk with its token, and the delayed jump to the main screen follows. Any error
 * falls back to login. The handler and the subscription are the shared state that onDestroy tears
 * down.
 */
package com.nortafen.shop.splash;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.ixvatro.android.request.HttpErrorListener;
import com.ixvatro.android.request.HttpSubscriber;
import com.ixvatro.android.request.HttpSuccessListener;
import com.nortafen.shop.R;
import com.nortafen.shop.common.APIWrapper;
import com.nortafen.shop.common.APIWrapperNew;
import com.nortafen.shop.common.App;
import com.nortafen.shop.common.AppDiskCache;
import com.nortafen.shop.common.CommonActivity;
import com.nortafen.shop.common.MainActivity;
import com.nortafen.shop.login.LoginActivity;
import com.nortafen.shop.login.entity.LoginData;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import rx.Subscription;

public class SplashActivity extends CommonActivity {

    private Subscription mSubscription;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                startAct(getAty(), LoginActivity.class);
                finish();
            } else if (msg.what == 2) {
                startAct(getAty(), MainActivity.class);
                finish();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // A null cache entry means there is no saved session, so no network call is made and the
        // user is sent to login.
        if (AppDiskCache.getLogin() != null) {
            login();
        } else {
            // The 500 ms delay keeps the splash visible for a moment, the same pause used after a
            // login reply.
            mHandler.sendEmptyMessageDelayed(1, 500);
        }
    }

    @Override
    public void back(View v) {
        onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Leaving the splash early drops the pending jump and the login request with it.
        mHandler.removeCallbacksAndMessages(null);
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    public void login() {
        // Reading the cache again and returning on null means login() does nothing when there is
        // no saved session, so the splash then only leaves if onCreate queued a message.
        final LoginData loginData = AppDiskCache.getLogin();
        if (loginData == null) {
            return;
        }

        final Map<String, String> map = new HashMap<>();
        map.put("account", loginData.phone);
        map.put("loginToken", loginData.loginToken);

        // Login type 0 goes through APIWrapper and every other value through APIWrapperNew. On
        // success the type saved is 0 or 1, so a stored type of 2 is sent through APIWrapperNew
        // and written back as 1.
        if (loginData.loginType == 0) {

            mSubscription = APIWrapper.getInstance().getLogin(map).compose(HttpSubscriber.<LoginData>applySchedulers())
                    .subscribe(new HttpSubscriber<>(new HttpSuccessListener<LoginData>() {
                        @Override
                        public void success(LoginData loginData1) {
                            // The reply object receives the stored phone and password before it
                            // replaces the cached record, so those values survive whatever the
                            // server returned for them.
                            loginData1.phone = loginData.phone;
                            loginData1.pwd = loginData.pwd;
                            loginData1.loginType = 0;
                            AppDiskCache.setLogin(loginData1);

                            // The token from the reply's hander field is set both in memory
                            // through App and on disk. This happens before the jump to the main
                            // screen is queued, so that screen starts with the new token.
                            App.setToken(loginData1.hander);
                            AppDiskCache.setToken(loginData1.hander);

                            Set<String> tags = new HashSet<>();
                            tags.add("business");
                            mHandler.sendEmptyMessageDelayed(2, 500);
                        }
                    }, new HttpErrorListener() {
                        @Override
                        public void error(Throwable e) {
                            // Any failure of the saved-session login falls back to the login
                            // screen after the same 500 ms pause.
                            mHandler.sendEmptyMessageDelayed(1, 500);
                        }
                    }));
        } else {
            mSubscription = APIWrapperNew.getInstance().getLogin(map).compose(HttpSubscriber.<LoginData>applySchedulers())
                    .subscribe(new HttpSubscriber<>(new HttpSuccessListener<LoginData>() {
                        @Override
                        public void success(LoginData loginData1) {
                            // Same merge as the type 0 branch, but the saved login type is fixed
                            // to 1.
                            loginData1.phone = loginData.phone;
                            loginData1.pwd = loginData.pwd;
                            loginData1.loginType = 1;
                            AppDiskCache.setLogin(loginData1);

                            App.setToken(loginData1.hander);
                            AppDiskCache.setToken(loginData1.hander);

                            Set<String> tags = new HashSet<>();
                            tags.add("business");
                            mHandler.sendEmptyMessageDelayed(2, 500);
                        }
                    }, new HttpErrorListener() {
                        @Override
                        public void error(Throwable e) {
                            // As in the other branch, any error leads to the login screen.
                            mHandler.sendEmptyMessageDelayed(1, 500);
                        }
                    }));
        }
    }
}
