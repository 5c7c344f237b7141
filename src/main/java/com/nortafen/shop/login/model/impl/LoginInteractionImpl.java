/*
 * Turns a phone and password into a login request with two parameters and subscribes to the reply.
 * Successes and failures are forwarded to the caller's BaseListener. The two methods differ only
 * in which API wrapper singleton issues the request.
 */
package com.nortafen.shop.login.model.impl;

import android.app.Activity;

import com.ixvatro.android.common.IBaseInteraction;
import com.ixvatro.android.request.HttpErrorListener;
import com.ixvatro.android.request.HttpSubscriber;
import com.ixvatro.android.request.HttpSuccessListener;
import com.nortafen.shop.common.APIWrapper;
import com.nortafen.shop.common.APIWrapperNew;
import com.nortafen.shop.login.entity.LoginData;
import com.nortafen.shop.login.model.LoginInteraction;

import java.util.HashMap;
import java.util.Map;

public class LoginInteractionImpl implements LoginInteraction {
    /**
     * This is a no-op, and requestCode is ignored.
     */
    @Override
    public void cancel(int requestCode) {

    }

    @Override
    public void login(String phone, String pwd, Activity activity, final IBaseInteraction.BaseListener<LoginData> listener) {
        // The server expects the phone under "account" and the password under "pwd".
        Map<String, String> map = new HashMap<>();
        map.put("account", phone);
        map.put("pwd", pwd);

        // compose applies HttpSubscriber's scheduler setup, which is tied to the given activity,
        // before subscribing.
        APIWrapper.getInstance()
                .getLogin(map)
                .compose(HttpSubscriber.<LoginData>applySchedulers(activity))
                .subscribe(new HttpSubscriber<LoginData>(new HttpSuccessListener<LoginData>() {
                    @Override
                    public void success(LoginData loginData) {
                        listener.success(loginData);
                    }
                }, new HttpErrorListener() {
                    @Override
                    public void error(Throwable e) {
                        // Only the throwable's message reaches the listener, and getMessage can be
                        // null when the exception carries none.
                        listener.error(e.getMessage());
                    }
                }));
    }

    @Override
    public void loginfoodBeverage(String phone, String pwd, Activity activity, final BaseListener<LoginData> listener) {
        Map<String, String> map = new HashMap<>();
        map.put("account", phone);
        map.put("pwd", pwd);

        // This runs the same chain as login, with APIWrapperNew as the only change.
        APIWrapperNew.getInstance()
                .getLogin(map)
                .compose(HttpSubscriber.<LoginData>applySchedulers(activity))
                .subscribe(new HttpSubscriber<LoginData>(new HttpSuccessListener<LoginData>() {
                    @Override
                    public void success(LoginData loginData) {
                        listener.success(loginData);
                    }
                }, new HttpErrorListener() {
                    @Override
                    public void error(Throwable e) {
                        listener.error(e.getMessage());
                    }
                }));
    }


}
