/*
 * Builds a string parameter map for each ChangePhoneInteraction call, sends it through the
 * matching wrapper's observable, and passes the result to the caller's BaseListener. Each chain is
 * composed with HttpSubscriber.applySchedulers and subscribed with an HttpSubscriber whose success
 * listener forwards the value unchanged. The Activity is given to applySchedulers only by the code
 * request for the current account and by the two check calls. No state is kept between calls.
 */
package com.nortafen.shop.me.changePhone.model.impl;

import android.app.Activity;

import com.ixvatro.android.common.IBaseInteraction;
import com.ixvatro.android.request.HttpErrorListener;
import com.ixvatro.android.request.HttpSubscriber;
import com.ixvatro.android.request.HttpSuccessListener;
import com.nortafen.shop.bean.BaseData;
import com.nortafen.shop.common.APIWrapper;
import com.nortafen.shop.common.APIWrapperNew;
import com.nortafen.shop.me.changePhone.model.ChangePhoneInteraction;

import java.util.HashMap;
import java.util.Map;

/**
 * Plain methods go through APIWrapper and Food methods through APIWrapperNew, with the same
 * parameter maps. The code checks and the phone changes also forward a failure to
 * listener.error; the code requests forward only success.
 */
public class ChangePhoneInteractionImpl implements ChangePhoneInteraction {
    /**
     * Empty: the type argument is ignored and no subscription is tracked, so nothing is stopped
     * through this method.
     */
    @Override
    public void cancel(int type) {

    }

//    原手机验证码
    @Override
    public void getCodeForChangePhone(String bussId, Activity mContext, final BaseListener<Boolean> listener) {
        // Only bussId is sent; the presenters pass the cached login id here, so the typed phone is
        // not part of this request.
        Map<String, String> params = new HashMap<>();
        params.put("bussId", bussId);
        // The Activity goes to applySchedulers here. listener.error is not called from this chain.
        APIWrapper.getInstance().getCodeByPhone(params)
                .compose(HttpSubscriber.<Boolean>applySchedulers(mContext))
                .subscribe(new HttpSubscriber<Boolean>(new HttpSuccessListener<Boolean>() {
                    @Override
                    public void success(Boolean aBoolean) {
                        listener.success(aBoolean);
                    }
                }));
    }

    /**
     * Same single bussId entry as getCodeForChangePhone; the caller receives the BaseData whatever
     * its status and decides success itself.
     */
    @Override
    public void getCodeForChangePhoneFood(String bussId, Activity mContext, final BaseListener<BaseData> listener) {
        Map<String, String> params = new HashMap<>();
        params.put("bussId", bussId);
        APIWrapperNew.getInstance().getCodeByPhone(params)
                .compose(HttpSubscriber.<BaseData>applySchedulers(mContext))
                .subscribe(new HttpSubscriber<BaseData>(new HttpSuccessListener<BaseData>() {
                    @Override
                    public void success(BaseData baseData) {
                        listener.success(baseData);
                    }
                }));
    }

    //    检测验证码
    @Override
    public void getCheckCodeTrue(String newAccount,String mobileCode, Activity mContext, final BaseListener<Boolean> listener) {
        // The phone under check goes in as phone and the code as code; the presenters treat a true
        // answer as accepted.
        Map<String, String> params = new HashMap<>();
        params.put("phone", newAccount);
        params.put("code",mobileCode);
        APIWrapper.getInstance().checkForeignPwdCode(params)
                .compose(HttpSubscriber.<Boolean>applySchedulers(mContext))
                .subscribe(new HttpSubscriber<Boolean>(new HttpSuccessListener<Boolean>() {
                    @Override
                    public void success(Boolean aBoolean) {
                        listener.success(aBoolean);
                    }
                }, new HttpErrorListener() {
                    @Override
                    public void error(Throwable e) {
                        // Only the Throwable's message is passed on, so a failure created without
                        // a message reaches the listener as null.
                        listener.error(e.getMessage());
                    }
                }));
    }

    /**
     * Returns BaseData instead of Boolean; the listener gets it unchanged and must inspect status
     * to tell acceptance from rejection.
     */
    @Override
    public void getCheckCodeTrueFood(String newAccount, String mobileCode, Activity mContext, final BaseListener<BaseData> listener) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", newAccount);
        params.put("code",mobileCode);
        APIWrapperNew.getInstance().checkForeignPwdCode(params)
                .compose(HttpSubscriber.<BaseData>applySchedulers(mContext))
                .subscribe(new HttpSubscriber<BaseData>(new HttpSuccessListener<BaseData>() {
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

    /**
     * Binds newAccount to the account given by bussId; with no Activity to hand over,
     * applySchedulers is called without one.
     */
    @Override
    public void changePhone(String newAccount, String bussId, BaseListener<Boolean> listener) {
        Map<String, String> params = new HashMap<>();
        params.put("newAccount", newAccount);
        params.put("bussId", bussId);

        APIWrapper.getInstance().changePhone(params)
                .compose(HttpSubscriber.<Boolean>applySchedulers())
                .subscribe(new HttpSubscriber<Boolean>(new HttpSuccessListener<Boolean>() {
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

    /**
     * BaseData form of changePhone with the same two keys; the scheduler call here also gets no
     * Activity.
     */
    @Override
    public void changePhoneFood(String newAccount, String bussId, BaseListener<BaseData> listener) {
        Map<String, String> params = new HashMap<>();
        params.put("newAccount", newAccount);
        params.put("bussId", bussId);

        APIWrapperNew.getInstance().changePhone(params)
                .compose(HttpSubscriber.<BaseData>applySchedulers())
                .subscribe(new HttpSubscriber<BaseData>(new HttpSuccessListener<BaseData>() {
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

    /**
     * The map carries the new mobile typed by the user. The Activity argument is accepted but not
     * used, since applySchedulers is called without it.
     */
    @Override
    public void getChangeAccountNewMobileMsg(String mobile, Activity mContext, final BaseListener<Boolean> listener) {
        Map<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        APIWrapper.getInstance().getChangeAccountNewMobileMsg(params)
                .compose(HttpSubscriber.<Boolean>applySchedulers())
                .subscribe(new HttpSubscriber<Boolean>(new HttpSuccessListener<Boolean>() {
                    @Override
                    public void success(Boolean nullData) {
                        listener.success(nullData);
                    }
                }));
    }

    /**
     * Same mobile key as getChangeAccountNewMobileMsg, with the Activity likewise unused and no
     * error forwarding.
     */
    @Override
    public void getChangeAccountNewMobileMsgFood(String mobile, Activity mContext, BaseListener<BaseData> listener) {
        Map<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        APIWrapperNew.getInstance().getChangeAccountNewMobileMsg(params)
                .compose(HttpSubscriber.<BaseData>applySchedulers())
                .subscribe(new HttpSubscriber<BaseData>(new HttpSuccessListener<BaseData>() {
                    @Override
                    public void success(BaseData baseData) {
                        listener.success(baseData);
                    }
                }));
    }

}
