/*
 * Sends the password-recovery network requests and passes each outcome to a BaseListener. Every
 * method packs its arguments into a fresh HashMap of form fields and calls one endpoint. Plain
 * variants use APIWrapper and return Boolean, while the Food variants use APIWrapperNew and return
 * BaseData. Each applies HttpSubscriber's scheduler transformer and subscribes with a success
 * listener that passes the value on and an error listener that passes the throwable's message. The
 * class has no fields, so no call depends on an earlier one, and the order of request code, check
 * code and change password is left to the callers.
 */
package com.nortafen.shop.forget.model.impl;

import android.app.Activity;

import com.ixvatro.android.request.HttpErrorListener;
import com.ixvatro.android.request.HttpSubscriber;
import com.ixvatro.android.request.HttpSuccessListener;
import com.nortafen.shop.bean.BaseData;
import com.nortafen.shop.common.APIWrapper;
import com.nortafen.shop.common.APIWrapperNew;
import com.nortafen.shop.forget.model.ForgetStepInteraction;

import java.util.HashMap;
import java.util.Map;

public class ForgetStepInteractionImpl implements ForgetStepInteraction{


    @Override
    public void getForeignPwdCode(String account,Activity activity,final BaseListener<Boolean> listener) {
        Map<String,String> params=new HashMap<>();
        // The code request sends the number as 'mobile', the checks send it as 'phone' and the
        // changes send it as 'account', so each key must match its own endpoint.
        params.put("mobile",account);
        // The activity is handed to applySchedulers here and in both check methods, but not in the
        // two password-change methods.
        APIWrapper.getInstance().getForeignPwdCode(params)
                .compose(HttpSubscriber.<Boolean>applySchedulers(activity))
                .subscribe(new HttpSubscriber<>(new HttpSuccessListener<Boolean>() {
                    @Override
                    public void success(Boolean aBoolean) {
                        listener.success(aBoolean);
                    }
                }, new HttpErrorListener() {
                    @Override
                    public void error(Throwable throwable) {
                        // getMessage can be null, for example for an exception created without a
                        // message, so listener.error may receive null.
                        listener.error(throwable.getMessage());
                    }
                }));
    }

    @Override
    public void getForeignPwdFoodCode(String phone, Activity activity, final BaseListener<BaseData> listener) {
        Map<String,String> params=new HashMap<>();
        params.put("mobile",phone);
        // Same 'mobile' field as getForeignPwdCode, but it goes through APIWrapperNew, so the
        // listener gets the whole BaseData instead of a Boolean.
        APIWrapperNew.getInstance().getForeignPwdCode(params)
                .compose(HttpSubscriber.<BaseData>applySchedulers(activity))
                .subscribe(new HttpSubscriber<>(new HttpSuccessListener<BaseData>() {
                    @Override
                    public void success(BaseData baseData) {
                        listener.success(baseData);
                    }
                }, new HttpErrorListener() {
                    @Override
                    public void error(Throwable throwable) {
                        listener.error(throwable.getMessage());
                    }
                }));
    }

    @Override
    public void getCheckForeignPwdCode(String account, String code, Activity activity, final BaseListener<Boolean> listener) {
        Map<String,String> params=new HashMap<>();
        // The check endpoints take the number as 'phone' together with the entered 'code'.
        params.put("phone",account);
        params.put("code",code);
        APIWrapper.getInstance().getCheckForeignPwdCode(params)
                .compose(HttpSubscriber.<Boolean>applySchedulers(activity))
                .subscribe(new HttpSubscriber<>(new HttpSuccessListener<Boolean>() {
                    @Override
                    public void success(Boolean aBoolean) {
                        listener.success(aBoolean);
                    }
                }, new HttpErrorListener() {
                    @Override
                    public void error(Throwable throwable) {
                        listener.error(throwable.getMessage());
                    }
                }));
    }

    @Override
    public void getCheckForeignPwdFoodCode(String phone, String code, Activity activity, final BaseListener<BaseData> listener) {
        Map<String,String> params=new HashMap<>();
        params.put("phone",phone);
        params.put("code",code);
        // Same two fields as getCheckForeignPwdCode, sent through APIWrapperNew, so success
        // delivers BaseData.
        APIWrapperNew.getInstance().getCheckForeignPwdCode(params)
                .compose(HttpSubscriber.<BaseData>applySchedulers(activity))
                .subscribe(new HttpSubscriber<>(new HttpSuccessListener<BaseData>() {
                    @Override
                    public void success(BaseData baseData) {
                        listener.success(baseData);
                    }
                }, new HttpErrorListener() {
                    @Override
                    public void error(Throwable throwable) {
                        listener.error(throwable.getMessage());
                    }
                }));
    }

    @Override
    public void foreignPwd(String account, String newPwd, Activity activity, final BaseListener<Boolean> listener) {
        Map<String,String> params=new HashMap<>();
        // Password changes send the number as 'account' and the new password as 'newPwd'.
        params.put("account",account);
        params.put("newPwd",newPwd);
        APIWrapper.getInstance().getForeignPwd(params)
                .compose(HttpSubscriber.<Boolean>applySchedulers())
                .subscribe(new HttpSubscriber<>(new HttpSuccessListener<Boolean>() {
                    @Override
                    public void success(Boolean aBoolean) {
                        listener.success(aBoolean);
                    }
                }, new HttpErrorListener() {
                    @Override
                    public void error(Throwable throwable) {
                        listener.error(throwable.getMessage());
                    }
                }));
    }

    @Override
    public void foreignFoodPwd(String account, String newPwd, Activity activity, final BaseListener<BaseData> listener) {
        Map<String,String> params=new HashMap<>();
        params.put("account",account);
        params.put("newPwd",newPwd);
        // Same 'account' and 'newPwd' fields as foreignPwd, sent through APIWrapperNew, and again
        // applySchedulers gets no activity.
        APIWrapperNew.getInstance().getForeignPwd(params)
                .compose(HttpSubscriber.<BaseData>applySchedulers())
                .subscribe(new HttpSubscriber<>(new HttpSuccessListener<BaseData>() {
                    @Override
                    public void success(BaseData baseData) {
                        listener.success(baseData);
                    }
                }, new HttpErrorListener() {
                    @Override
                    public void error(Throwable throwable) {
                        listener.error(throwable.getMessage());
                    }
                }));
    }

    @Override
    public void cancel(int tag) {

    }
}
