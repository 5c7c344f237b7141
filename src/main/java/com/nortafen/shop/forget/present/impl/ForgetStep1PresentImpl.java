/*
 * Drives the first step of a password reset. It reads the phone and code from the view, sends them
 * through ForgetStepInteraction, and reports back either with messages or by moving to the next
 * screen. The loginType given at construction picks one of two request families for both calls.
 * Type 1 takes Boolean replies; any other value takes BaseData replies whose status must equal
 * "success". A timer built in the constructor reports its ticks and its finish to the view, and
 * onDestroy releases it.
 */
package com.nortafen.shop.forget.present.impl;

import android.text.TextUtils;

import com.ixvatro.android.common.IBaseInteraction;
import com.ixvatro.android.utils.BCTimeCount;
import com.nortafen.shop.R;
import com.nortafen.shop.bean.BaseData;
import com.nortafen.shop.forget.model.ForgetStepInteraction;
import com.nortafen.shop.forget.model.impl.ForgetStepInteractionImpl;
import com.nortafen.shop.forget.present.ForgetStep1Present;
import com.nortafen.shop.forget.view.ForgetStep1View;

public class ForgetStep1PresentImpl implements ForgetStep1Present, IBaseInteraction.BaseListener<Boolean>, BCTimeCount.TimeCountListener {

    private ForgetStep1View mView;
    private ForgetStepInteraction mForgetStepInteraction;
    private BCTimeCount bcTimeCount;
    /**
     * Defaults to 1, but the constructor always overwrites it. The value 1 selects the
     * Boolean-reply requests and every other value selects the BaseData ones.
     */
    private int loginType = 1;

    public ForgetStep1PresentImpl(ForgetStep1View view,int loginType) {
        this.mView = view;
        this.loginType = loginType;
        mForgetStepInteraction = new ForgetStepInteractionImpl();
        // Built with 59000 and 1000, with this presenter as its listener, so its onTick, onFinish
        // and onStart calls land in the methods below. It is not started here.
        bcTimeCount = BCTimeCount.create(59 * 1000, 1000)
                .setListener(this);
    }

    @Override
    public void onDestroy() {
        if (bcTimeCount != null) {
            // Releases the timer together with the presenter.
            bcTimeCount.destroy();
        }
    }

    @Override
    public void getCode() {
        // An empty or null phone stops here with a prompt, so no request is sent and the timer
        // stays idle.
        if (TextUtils.isEmpty(mView.getForgetPhone())) {
            mView.showMsg(mView.getString(R.string.str_login_name));
            return;
        }
        if (loginType == 1){
            mForgetStepInteraction.getForeignPwdCode(mView.getForgetPhone(), mView.getCurrentActivity(), new IBaseInteraction.BaseListener<Boolean>() {
                @Override
                public void success(Boolean isSuccess) {
                    if (isSuccess) {
                        mView.showMsg(mView.getString(R.string.tips_success_code));
                        // The timer starts only on a confirmed send, so a refused or failed
                        // request leaves it as it was.
                        bcTimeCount.start();
                    } else {
                        mView.showMsg(mView.getString(R.string.error_register_code));
                    }
                }

                @Override
                public void error(String msg) {
                    mView.showMsg(msg);
                }
            });

        }else {
            mForgetStepInteraction.getForeignPwdFoodCode(mView.getForgetPhone(),mView.getCurrentActivity(),new IBaseInteraction.BaseListener<BaseData>(){
                @Override
                public void success(BaseData data) {
                    // Only an exact "success" status counts. Any other status shows the generic
                    // code error rather than text from the server.
                    if (data.status.equals("success")){
                        mView.showMsg(mView.getString(R.string.tips_success_code));
                        bcTimeCount.start();
                    }else {
                        mView.showMsg(mView.getString(R.string.error_register_code));
                    }
                }

                @Override
                public void error(String msg) {
                    mView.showMsg(msg);
                }
            });
        }

    }

    @Override
    public void checkCode() {
        // Phone and code must both be non-empty and are checked in that order, so with both blank
        // only the phone prompt appears.
        if (TextUtils.isEmpty(mView.getForgetPhone())) {
            mView.showMsg(mView.getString(R.string.str_login_name));
            return;
        }
        if (TextUtils.isEmpty(mView.getForgetCode())) {
            mView.showMsg(mView.getString(R.string.tips_please_input_short_sms));
            return;
        }
        if (loginType == 1){
            // Passes this presenter as the listener, so the reply arrives at success and error
            // below.
            mForgetStepInteraction.getCheckForeignPwdCode(mView.getForgetPhone(), mView.getForgetCode(), mView.getCurrentActivity(), this);
        }else {
            mForgetStepInteraction.getCheckForeignPwdFoodCode(mView.getForgetPhone(),mView.getForgetCode(),mView.getCurrentActivity(),new IBaseInteraction.BaseListener<BaseData>(){
                @Override
                public void success(BaseData data) {
                    // A status other than "success" shows nothing here and leaves the user on this
                    // step.
                    if (data.status.equals("success")){
                        mView.showMsg(mView.getString(R.string.tips_please_password));
                        mView.startToNextActivity();
                    }
                }

                @Override
                public void error(String msg) {
                    mView.showMsg(msg);
                }
            });
        }

    }

    @Override
    public void success(Boolean isSuccess) {
        if (isSuccess) {
            mView.showMsg(mView.getString(R.string.tips_please_password));
            mView.startToNextActivity();
        }
    }

    @Override
    public void error(String msg) {
        mView.showMsg(msg);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Passes the remaining milliseconds to the view unchanged.
        mView.timeChange(millisUntilFinished);
    }

    @Override
    public void onFinish() {
        mView.timeBtnSelect();
    }

    @Override
    public void onStart() {

    }
}
