/*
 * Implements the registration contract with one request per method: build a string map of
 * parameters, or pass the caller's map on, call the matching endpoint on APIWrapper or, for the
 * Resturant variants, APIWrapperNew, apply HttpSubscriber's schedulers and subscribe. Success
 * handlers pass the parsed value to the caller's listener unchanged; where an error handler is
 * given, it forwards only the Throwable's message string. The class has no fields, so it enforces
 * no call order and each call issues its own request. File upload goes through UploadClient and
 * UploadSubscriber.
 */
package com.nortafen.shop.register.model.impl;

import android.app.Activity;

import com.ixvatro.android.request.HttpErrorListener;
import com.ixvatro.android.request.HttpSubscriber;
import com.ixvatro.android.request.HttpSuccessListener;
import com.ixvatro.android.request.UploadClient;
import com.ixvatro.android.request.UploadSubscriber;
import com.ixvatro.android.request.UploadUtils;
import com.nortafen.shop.bean.BaseData;
import com.nortafen.shop.common.API;
import com.nortafen.shop.common.APIWrapper;
import com.nortafen.shop.common.APIWrapperNew;
import com.nortafen.shop.login.entity.LoginData;
import com.nortafen.shop.register.entity.AreaData;
import com.nortafen.shop.register.entity.TypeData;
import com.nortafen.shop.register.model.RegisterInteraction;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RegisterInteractionImpl implements RegisterInteraction {

    /**
     * The phone is sent under the key "mobile" here but under "phone" in getCheckCodeTrue, so the
     * map built in one method cannot be reused for the other without changing what is sent.
     */
    @Override
    public void getCodeForRegister(String phone, Activity activity, BaseListener<Boolean> listener) {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", phone);
        // compose adds HttpSubscriber's Activity-bound scheduling before subscribe; every method
        // in this class except uploadsIcon uses this same chain.
        APIWrapper.getInstance().getCodeForRegister(map)
                .compose(HttpSubscriber.applySchedulers(activity))
                .subscribe(new HttpSubscriber<>(new HttpSuccessListener<Boolean>() {
                    @Override
                    public void success(Boolean aBoolean) {
                        listener.success(aBoolean);
                    }
                }, new HttpErrorListener() {
                    @Override
                    public void error(Throwable e) {
                        // Throwable.getMessage() returns null for exceptions made without a
                        // message, so the listener can receive null here and in every other error
                        // handler.
                        listener.error(e.getMessage());
                    }
                }));
    }

    @Override
    public void getCodeForResturantRegister(String phone, Activity activity, final BaseListener<BaseData> listener) {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", phone);
        APIWrapperNew.getInstance().getCodeForRegister(map)
                .compose(HttpSubscriber.applySchedulers(activity))
                .subscribe(new HttpSubscriber<>(new HttpSuccessListener<BaseData>() {
                    @Override
                    public void success(BaseData aBoolean) {
                        listener.success(aBoolean);
                    }
                }, new HttpErrorListener() {
                    @Override
                    public void error(Throwable e) {
                        listener.error(e.getMessage());
                    }
                }));
    }



    @Override
    public void getCheckCodeTrue(String phone, String code, Activity activity, BaseListener<Boolean> listener) {
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("code", code);
        APIWrapper.getInstance().checkCodeMsg(map)
                .compose(HttpSubscriber.applySchedulers(activity))
                .subscribe(new HttpSubscriber<>(new HttpSuccessListener<Boolean>() {
                    @Override
                    public void success(Boolean aBoolean) {
                        listener.success(aBoolean);
                    }
                }, new HttpErrorListener() {
                    @Override
                    public void error(Throwable e) {
                        listener.error(e.getMessage());
                    }
                }));
    }



    @Override
    public void registerFirstStep(String account, String code, String pwd, Activity activity, final BaseListener<LoginData> listener) {
        Map<String,String > map = new HashMap<>();
        map.put("account",account);
        map.put("code",code);
        map.put("pwd",pwd);
        APIWrapper.getInstance().registerFirstStep(map)
                .compose(HttpSubscriber.applySchedulers(activity))
                .subscribe(new HttpSubscriber<>(new HttpSuccessListener<LoginData>() {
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

    @Override
    public void registerResturantFirstStep(String account, String code, String pwd, Activity activity, final BaseListener<LoginData> listener) {
        Map<String,String > map = new HashMap<>();
        map.put("account",account);
        map.put("code",code);
        map.put("pwd",pwd);
        APIWrapperNew.getInstance().registerFirstStep(map)
                .compose(HttpSubscriber.applySchedulers(activity))
                .subscribe(new HttpSubscriber<>(new HttpSuccessListener<LoginData>() {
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

    @Override
    public void uploadsIcon(List<String> filePaths, Activity activity, final BaseListener<List<String>> listener) {
        UploadClient.getInstance().create(API.class).uploads(UploadUtils.getMultipartBodysForPath(filePaths))
                .compose(HttpSubscriber.applySchedulers())
                .subscribe(new UploadSubscriber<List<String>>(activity) {
                    // Only onNext is overridden here; the other subscriber callbacks come from
                    // UploadSubscriber.
                    @Override
                    public void onNext(List<String> upload) {
                        listener.success(upload);
                    }
                });
    }

    /**
     * The caller's params map, such as one filled from RegisterData, is sent to registerThirdStep
     * as given; this method adds no keys.
     */
    @Override
    public void register(Map<String,String> params, Activity activity, final BaseListener<Boolean> listener) {
        // A failure, such as a refused registration, reaches listener.error.
        APIWrapper.getInstance().registerThirdStep(params)
                .compose(HttpSubscriber.applySchedulers(activity))
                .subscribe(new HttpSubscriber<>(new HttpSuccessListener<Boolean>() {
                    @Override
                    public void success(Boolean loginData) {
                        listener.success(loginData);
                    }
                }, new HttpErrorListener() {
                    @Override
                    public void error(Throwable e) {
                        listener.error(e.getMessage());
                    }
                }));
    }

    /**
     * Sends params to APIWrapperNew's registerThirdStep and delivers the BaseData reply instead of
     * a Boolean.
     */
    @Override
    public void resturantRegister(Map<String,String> params, Activity activity, final BaseListener<BaseData> listener) {
        // As in register, a failure reaches listener.error.
        APIWrapperNew.getInstance().registerThirdStep(params)
                .compose(HttpSubscriber.applySchedulers(activity))
                .subscribe(new HttpSubscriber<>(new HttpSuccessListener<BaseData>() {
                    @Override
                    public void success(BaseData loginData) {
                        listener.success(loginData);
                    }
                }, new HttpErrorListener() {
                    @Override
                    public void error(Throwable e) {
                        listener.error(e.getMessage());
                    }
                }));
    }
    /**
     * Sends params as given and hands the LoginData from the reply to the listener.
     */
    @Override
    public void auth(Map<String,String> params, Activity activity, final BaseListener<LoginData> listener) {
        APIWrapper.getInstance().auth(params)
                .compose(HttpSubscriber.applySchedulers(activity))
                .subscribe(new HttpSubscriber<>(new HttpSuccessListener<LoginData>() {
                    @Override
                    public void success(LoginData loginData) {
                        listener.success(loginData);
                    }
                }));
    }

    @Override
    public void getCityByPid(Map<String, String> params, Activity activity, final BaseListener<List<AreaData>> listener) {
        // params goes to the server unchanged; a failure reaches listener.error.
        APIWrapper.getInstance().getCityByPid(params)
                .compose(HttpSubscriber.applySchedulers(activity))
                .subscribe(new HttpSubscriber<>(new HttpSuccessListener<List<AreaData>>() {
                    @Override
                    public void success(List<AreaData> list) {
                        listener.success(list);
                    }
                }, new HttpErrorListener() {
                    @Override
                    public void error(Throwable e) {
                        listener.error(e.getMessage());
                    }
                }));
    }
    @Override
    public void findBusinessType(String cityId, Activity activity, final BaseListener<List<TypeData>> listener) {
        // The city id is the only parameter; the parsed categories, each with its children list,
        // go to the listener as received.
        Map<String, String> map = new HashMap<>();
        map.put("cityId", cityId);
        APIWrapper.getInstance().findBusinessType(map)
                .compose(HttpSubscriber.applySchedulers(activity))
                .subscribe(new HttpSubscriber<>(new HttpSuccessListener<List<TypeData>>() {
                    @Override
                    public void success(List<TypeData> list) {
                        listener.success(list);
                    }
                }, new HttpErrorListener() {
                    @Override
                    public void error(Throwable e) {
                        listener.error(e.getMessage());
                    }
                }));
    }

    /**
     * Calls APIWrapperNew's findBusinessType and forwards the category list it yields unchanged.
     */
    @Override
    public void findResturantBusinessType(String cityId, Activity activity, final BaseListener<List<TypeData>> listener) {
        APIWrapperNew.getInstance().findBusinessType()
                .compose(HttpSubscriber.applySchedulers(activity))
                .subscribe(new HttpSubscriber<>(new HttpSuccessListener<List<TypeData>>() {
                    @Override
                    public void success(List<TypeData> list) {
                        listener.success(list);
                    }
                }, new HttpErrorListener() {
                    @Override
                    public void error(Throwable e) {
                        listener.error(e.getMessage());
                    }
                }));
    }



    @Override
    public void cancel(int requestId) {

    }
}
