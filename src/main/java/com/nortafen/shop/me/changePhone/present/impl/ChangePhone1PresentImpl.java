/*
 * Drives the first phone-change screen: validates the view's fields, picks the Boolean or Food
 * interaction call by the cached login type, and reacts to the results. A code request that
 * succeeds starts a countdown whose ticks and end are forwarded to the view; a check that succeeds
 * stops it and opens the next screen. The presenter itself is the listener for the Boolean check,
 * while listener fields handle both code requests and the Food check.
 */
package com.nortafen.shop.me.changePhone.present.impl;

import android.text.TextUtils;

import com.ixvatro.android.common.IBaseInteraction;
import com.ixvatro.android.utils.BCTimeCount;
import com.nortafen.shop.R;
import com.nortafen.shop.bean.BaseData;
import com.nortafen.shop.common.AppDiskCache;
import com.nortafen.shop.login.entity.LoginData;
import com.nortafen.shop.me.changePhone.model.ChangePhoneInteraction;
import com.nortafen.shop.me.changePhone.model.impl.ChangePhoneInteractionImpl;
import com.nortafen.shop.me.changePhone.present.ChangePhone1Present;
import com.nortafen.shop.me.changePhone.view.ChangePhone1View;

public class ChangePhone1PresentImpl implements ChangePhone1Present, BCTimeCount.TimeCountListener,
        IBaseInteraction.BaseListener<Boolean> {

    private ChangePhone1View mView;

    private ChangePhoneInteraction mInteraction;

    private BCTimeCount bcTimeCount;
    /**
     * Starts as a fresh LoginData so loginType and id can be read even when nothing is cached.
     */
    private LoginData mLoginData = new LoginData();

    public ChangePhone1PresentImpl(ChangePhone1View mView) {
        this.mView = mView;
        this.mInteraction = new ChangePhoneInteractionImpl();
        // Created once and reused: the code listeners call start on it, and the check listeners
        // and onDestroy destroy it.
        bcTimeCount = BCTimeCount.create(59000, 1000).setListener(this);

        // getLogin is called twice; when it returns null the default LoginData from the field
        // stays.
        if (AppDiskCache.getLogin() != null) mLoginData = AppDiskCache.getLogin();
    }


    @Override
    public void onDestroy() {
        if (bcTimeCount != null) bcTimeCount.destroy();
    }


    @Override
    public void getCode() {
        // The typed phone is only checked for emptiness; the request itself carries the login id
        // as bussId.
        if (TextUtils.isEmpty(mView.getPhone())) {
            mView.showMsg(mView.getString(R.string.tips_please_input_phone));
            return;
        }

        // loginType 0 picks the Boolean API and 1 the Food API; any other value sends nothing and
        // shows no message.
        if (mLoginData.loginType == 0) {
            mInteraction.getCodeForChangePhone(String.valueOf(mLoginData.id), mView.getCurrentActivity(), getCode);
        } else if (mLoginData.loginType == 1) {
            mInteraction.getCodeForChangePhoneFood(String.valueOf(mLoginData.id), mView.getCurrentActivity(), getCodeFood);
        }
    }

    @Override
    public void checkCode() {
        // Both fields must be non-empty before the check is sent; the phone is tested first, so
        // with both empty only the phone message appears.
        if (TextUtils.isEmpty(mView.getPhone())) {
            mView.showMsg(mView.getString(R.string.error_account_null));
            return;
        }

        if (TextUtils.isEmpty(mView.getCode())) {
            mView.showMsg(mView.getString(R.string.tips_please_input_short_sms));
            return;
        }

        if (mLoginData.loginType == 0) {
            // Passes this, so the result arrives in success and error below.
            mInteraction.getCheckCodeTrue(mView.getPhone(), mView.getCode(), mView.getCurrentActivity(), this);
        } else if (mLoginData.loginType == 1) {
            mInteraction.getCheckCodeTrueFood(mView.getPhone(), mView.getCode(), mView.getCurrentActivity(), changeAccountListener);
        }
    }

    @Override
    public void success(Boolean aBoolean) {
        // A false answer shows nothing; only true shows the message, destroys the countdown and
        // opens the next screen.
        if (aBoolean) {
            mView.showMsg(mView.getString(R.string.tips_register2_password));
            if (bcTimeCount != null) bcTimeCount.destroy();
            mView.startToNextActivity();
        }
    }


    @Override
    public void error(String message) {
        mView.showMsg(message);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // millisUntilFinished is passed on unchanged; formatting the remaining time is left to the
        // view.
        mView.timeChange(millisUntilFinished);
    }

    @Override
    public void onFinish() {
        // When the countdown ends the view is told through timeBtnSelect.
        mView.timeBtnSelect();
    }

    @Override
    public void onStart() {

    }

    /**
     * Result of the code request: true shows the sent text and starts the countdown, false shows
     * an error text and leaves it idle.
     */
    private IBaseInteraction.BaseListener<Boolean> getCode = new IBaseInteraction.BaseListener<Boolean>() {
        @Override
        public void success(Boolean aBoolean) {
            if (aBoolean) {
                mView.showMsg(mView.getString(R.string.tips_success_code));
                bcTimeCount.start();
            } else {
                mView.showMsg(mView.getString(R.string.error_register_code));
            }
        }

        @Override
        public void error(String message) {
            mView.showMsg(message);
        }
    };

    /**
     * status is compared with equals against the exact text success, so any other value, different
     * case included, counts as failure.
     */
    private IBaseInteraction.BaseListener<BaseData> getCodeFood = new IBaseInteraction.BaseListener<BaseData>() {
        @Override
        public void success(BaseData aBoolean) {
            if (aBoolean.status.equals("success")) {
                mView.showMsg(mView.getString(R.string.tips_success_code));
                bcTimeCount.start();
            } else {
                mView.showMsg(mView.getString(R.string.error_register_code));
            }
        }

        @Override
        public void error(String message) {
            mView.showMsg(message);
        }
    };

    /**
     * Food counterpart of success(Boolean): same message, countdown stop and navigation, but only
     * when status is success; otherwise nothing is shown.
     */
    private IBaseInteraction.BaseListener<BaseData> changeAccountListener = new IBaseInteraction.BaseListener<BaseData>(){
        @Override
        public void success(BaseData aBoolean) {
            if (aBoolean.status.equals("success")) {
                mView.showMsg(mView.getString(R.string.tips_register2_password));
                if (bcTimeCount != null) bcTimeCount.destroy();
                mView.startToNextActivity();
            }
        }

        @Override
        public void error(String message) {
            mView.showMsg(message);
        }
    };
}
