/*
 * Sends the password check and update requests over HTTP and reports results through listeners.
 * Each method copies its arguments into a string map, passes it to the APIWrapper or APIWrapperNew
 * singleton, composes HttpSubscriber's schedulers, and subscribes with an HttpSubscriber. That
 * subscriber's success callback hands the parsed data to the caller's listener. The Boolean
 * methods use APIWrapper, and the Food methods use APIWrapperNew with BaseData results. Only the
 * success path reaches the listener here; any error handling lies in HttpSubscriber.
 */
package com.nortafen.shop.me.changePass.model.impl;

import android.app.Activity;

import com.ixvatro.android.request.HttpSubscriber;
import com.ixvatro.android.request.HttpSuccessListener;
import com.nortafen.shop.bean.BaseData;
import com.nortafen.shop.common.APIWrapper;
import com.nortafen.shop.common.APIWrapperNew;
import com.nortafen.shop.me.changePass.model.ChangePassInteraction;

import java.util.HashMap;
import java.util.Map;

public class ChangePassInteractionImpl implements ChangePassInteraction {
    @Override
    public void updateUserPwd(String bussId, String pwd, String surePwd, Activity activity,
                              final BaseListener<Boolean> listener) {
        // The keys bussId, pwd and surePwd are the request field names; renaming them changes what
        // is sent.
        Map<String, String> map = new HashMap<>();
        map.put("bussId", bussId);
        map.put("pwd", pwd);
        map.put("surePwd", surePwd);
        APIWrapper.getInstance().updateUserPwd(map)
                .compose(HttpSubscriber.<Boolean>applySchedulers(activity))
                .subscribe(new HttpSubscriber<>(new HttpSuccessListener<Boolean>() {
                    @Override
                    public void success(Boolean data) {
                        listener.success(data);
                    }
                }));
    }

    @Override
    public void checkUserPwd(String bussId, String pwd, Activity activity, final BaseListener<Boolean> listener) {
        Map<String, String> map = new HashMap<>();
        map.put("bussId", bussId);
        map.put("pwd", pwd);
        // Only bussId and pwd are sent, since a check has no confirmation field.
        APIWrapper.getInstance().checkUserPwd(map)
                .compose(HttpSubscriber.<Boolean>applySchedulers())
                .subscribe(new HttpSubscriber<>(new HttpSuccessListener<Boolean>() {
                    @Override
                    public void success(Boolean data) {
                        listener.success(data);
                    }
                }));
    }

    @Override
    public void updateUserPwdFood(
            String bussId, String pwd, String surePwd, Activity activity, final BaseListener<BaseData> listener) {
        Map<String, String> map = new HashMap<>();
        map.put("bussId", bussId);
        map.put("pwd", pwd);
        map.put("surePwd", surePwd);
        // Sends the same fields as updateUserPwd but through APIWrapperNew, so the listener
        // receives the whole BaseData instead of a Boolean.
        APIWrapperNew.getInstance().updateUserPwd(map)
                .compose(HttpSubscriber.<BaseData>applySchedulers(activity))
                .subscribe(new HttpSubscriber<>(new HttpSuccessListener<BaseData>() {
                    @Override
                    public void success(BaseData data) {
                        listener.success(data);
                    }
                }));
    }

    @Override
    public void checkUserPwdFood(String bussId, String pwd, Activity activity, final BaseListener<BaseData> listener) {
        Map<String, String> map = new HashMap<>();
        map.put("bussId", bussId);
        map.put("pwd", pwd);
        // Mirrors checkUserPwd through APIWrapperNew, giving the listener the full BaseData
        // response.
        APIWrapperNew.getInstance().checkUserPwd(map)
                .compose(HttpSubscriber.<BaseData>applySchedulers())
                .subscribe(new HttpSubscriber<>(new HttpSuccessListener<BaseData>() {
                    @Override
                    public void success(BaseData data) {
                        listener.success(data);
                    }
                }));
    }


    /**
     * Required by IBaseInteraction; it does nothing, so no request is cancelled through this
     * method.
     */
    @Override
    public void cancel(int id) {

    }
}
