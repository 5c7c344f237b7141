/*
 * Drives the second phone-change screen, which sends a code to the new number and, once it checks
 * out, binds that number to the logged-in account. checkCode starts a chain of two requests, the
 * code check and then the phone change, each in the Boolean or Food form chosen by the cached
 * loginType. When the change succeeds the view shows a confirmation and opens the login screen. A
 * countdown started after a code is sent forwards its ticks and end to the view.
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
import com.nortafen.shop.me.changePhone.present.ChangePhone2Present;
import com.nortafen.shop.me.changePhone.view.ChangePhone2View;

public class ChangePhone2PresentImpl implements ChangePhone2Present, BCTimeCount.TimeCountListener {

    private ChangePhone2View mView;

    private ChangePhoneInteraction mInteraction;

    private BCTimeCount bcTimeCount;
    private LoginData mLoginData = new LoginData();

    public ChangePhone2PresentImpl(ChangePhone2View mView) {
        this.mView = mView;
        // Destroyed a few lines below and again in onStart; the code listeners later call start on
        // this same instance.
        bcTimeCount = BCTimeCount.create(59000, 1000).setListener(this);
        mInteraction = new ChangePhoneInteractionImpl();

        // With no cached login the default LoginData stays, and its id is what the change call
        // sends as bussId.
        if (AppDiskCache.getLogin() != null) mLoginData = AppDiskCache.getLogin();

        if (bcTimeCount != null) bcTimeCount.destroy();
    }

    @Override
    public void onDestroy() {
        if (bcTimeCount != null) bcTimeCount.destroy();
    }

    @Override
    public void onStart() {
        // Each onStart destroys the countdown again.
        if (bcTimeCount != null) bcTimeCount.destroy();
    }

    @Override
    public void getCode() {
        // Here the typed phone is the number the code is sent to, passed on as mobile.
        if (TextUtils.isEmpty(mView.getPhone())) {
            mView.showMsg(mView.getString(R.string.tips_please_input_phone));
            return;
        }

        // loginType picks the Boolean or Food call; values other than 0 and 1 send nothing.
        if (mLoginData.loginType == 0) {
            mInteraction.getChangeAccountNewMobileMsg(mView.getPhone(), mView.getCurrentActivity(), getCode);
        } else if (mLoginData.loginType == 1) {
            mInteraction.getChangeAccountNewMobileMsgFood(mView.getPhone(), mView.getCurrentActivity(), getCodeFood);
        }

    }

    @Override
    public void checkCode() {
        if (TextUtils.isEmpty(mView.getPhone())) {
            mView.showMsg(mView.getString(R.string.error_account_null));
            return;
        }

        if (TextUtils.isEmpty(mView.getCode())) {
            mView.showMsg(mView.getString(R.string.tips_please_input_short_sms));
            return;
        }

        // Starts the check-then-change chain; the listener chosen here decides which change call
        // follows.
        if (mLoginData.loginType == 0) {
            mInteraction.getCheckCodeTrue(mView.getPhone(), mView.getCode(), mView.getCurrentActivity(), checkCodeListener);
        } else if (mLoginData.loginType == 1) {
            mInteraction.getCheckCodeTrueFood(mView.getPhone(), mView.getCode(), mView.getCurrentActivity(), checkCodeFoodListener);
        }


    }

    @Override
    public void onTick(long millisUntilFinished) {
        mView.timeChange(millisUntilFinished);
    }

    @Override
    public void onFinish() {
        mView.timeBtnSelect();
    }

    //    获取新号码验证码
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

    //    获取新号码验证码
    private IBaseInteraction.BaseListener<BaseData> getCodeFood = new IBaseInteraction.BaseListener<BaseData>() {
        @Override
        public void success(BaseData baseData) {
            // status must equal success exactly; anything else shows the code error text and
            // leaves the countdown unstarted.
            if (baseData.status.equals("success")) {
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

    //    检测验证码
    private IBaseInteraction.BaseListener<Boolean> checkCodeListener = new IBaseInteraction.BaseListener<Boolean>() {
        @Override
        public void success(Boolean aBoolean) {
            // Only a true check leads on, and false shows no message. The phone is read from the
            // view again, so the number bound is whatever the field holds when the check returns.
            if (aBoolean) {
                // String.valueOf turns the cached id into bussId, e.g. 42 becomes "42".
                mInteraction.changePhone(mView.getPhone(), String.valueOf(mLoginData.id), changePhoneListener);
            }
        }

        @Override
        public void error(String message) {
            mView.showMsg(message);
        }
    };

    //    检测验证码
    private IBaseInteraction.BaseListener<BaseData> checkCodeFoodListener = new IBaseInteraction.BaseListener<BaseData>() {
        @Override
        public void success(BaseData baseData) {
            // The change request follows only when status equals success; other statuses end the
            // chain without a message.
            if (baseData.status.equals("success")) {
                mInteraction.changePhoneFood(mView.getPhone(), String.valueOf(mLoginData.id), changePhoneFoodListener);
            }
        }

        @Override
        public void error(String message) {
            mView.showMsg(message);
        }
    };

    //    换绑
    private IBaseInteraction.BaseListener<Boolean> changePhoneListener = new IBaseInteraction.BaseListener<Boolean>() {
        @Override
        public void success(Boolean aBoolean) {
            // On true the user is sent to the login screen; the countdown is not destroyed here
            // and is left to onDestroy.
            if (aBoolean) {
                mView.showMsg("换绑手机号成功");
                mView.startLoginAty();
            }
        }

        @Override
        public void error(String message) {
            mView.showMsg(message);
        }
    };

    //    换绑
    private IBaseInteraction.BaseListener<BaseData> changePhoneFoodListener = new IBaseInteraction.BaseListener<BaseData>() {
        @Override
        public void success(BaseData aBoolean) {
            // Same ending as the Boolean form, gated on status being success.
            if (aBoolean.status.equals("success")) {
                mView.showMsg("换绑手机号成功");
                mView.startLoginAty();
            }
        }

        @Override
        public void error(String message) {
            mView.showMsg(message);
        }
    };


}
