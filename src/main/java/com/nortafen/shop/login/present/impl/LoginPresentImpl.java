/*
 * Validates the view's phone and password, then starts one of two logins through LoginInteraction.
 * On success it registers the phone as a push alias, stores the returned LoginData with the
 * credentials and a login type, saves hander as the token, and opens the main screen. On failure
 * it hides the progress bar and shows the message. This class listens for the standard login
 * itself, and a separate listener field handles the food-beverage login.
 */
package com.nortafen.shop.login.present.impl;

import android.util.Log;

import com.ixvatro.android.common.IBaseInteraction;
import com.nortafen.shop.R;
import com.nortafen.shop.common.App;
import com.nortafen.shop.common.AppDiskCache;
import com.nortafen.shop.login.entity.LoginData;
import com.nortafen.shop.login.model.LoginInteraction;
import com.nortafen.shop.login.model.impl.LoginInteractionImpl;
import com.nortafen.shop.login.present.LoginPresent;
import com.nortafen.shop.login.view.LoginView;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;

import java.util.HashSet;
import java.util.Set;

public class LoginPresentImpl implements LoginPresent, IBaseInteraction.BaseListener<LoginData> {

    private LoginView mView;
    private LoginInteraction mInteraction;
    private PushAgent mPushAgent;

    /**
     * The view must already return its activity here, because the push agent is obtained from it
     * at construction.
     */
    public LoginPresentImpl(LoginView mView) {
        this.mView = mView;
        this.mInteraction = new LoginInteractionImpl();

        mPushAgent = PushAgent.getInstance(mView.getCurrentActivity());
    }

    @Override
    public void onStart() {

    }

    /**
     * The phone is checked before the password, so only the first empty field is reported.
     */
    @Override
    public void login() {
        if (mView.getPhone().isEmpty()) {
            mView.showMsg(mView.getString(R.string.tips_please_input_phone));
            return;
        }
        if (mView.getPassWord().isEmpty()) {
            mView.showMsg(mView.getString(R.string.error_password_null));
            return;
        }

        // Passing this as the listener sends the result to this class's own success and error
        // below.
        mInteraction.login(mView.getPhone(), mView.getPassWord(), mView.getCurrentActivity(), this);
    }

    @Override
    public void loginFoodBeverage() {
        if (mView.getPhone().isEmpty()) {
            mView.showMsg(mView.getString(R.string.tips_please_input_phone));
            return;
        }
        if (mView.getPassWord().isEmpty()) {
            mView.showMsg(mView.getString(R.string.error_password_null));
            return;
        }

        // The dedicated listener lets this path store loginType 1 instead of 0.
        mInteraction.loginfoodBeverage(mView.getPhone(), mView.getPassWord(), mView.getCurrentActivity(), foodBeverageLoginListener);
    }

    /**
     * This handler matches the class-level success and error except that it stores loginType as 1.
     */
    private IBaseInteraction.BaseListener<LoginData> foodBeverageLoginListener = new IBaseInteraction.BaseListener<LoginData>() {
        @Override
        public void success(LoginData loginData) {
            // Registers the entered phone as the push alias of type "account". The callback only
            // logs the result.
            mPushAgent.addAlias(mView.getPhone(), "account", new UTrack.ICallBack() {
                @Override
                public void onMessage(boolean b, String s) {
                    Log.e("tag", "onMessage: ============" + s);
                }
            });
            // Phone and password are read from the view again when the response arrives, so edits
            // made while the request was pending are what get stored.
            loginData.phone = mView.getPhone();
            loginData.pwd = mView.getPassWord();
            loginData.loginType = 1;
            // The record is saved before the token is set and before navigation starts.
            AppDiskCache.setLogin(loginData);

            // hander is kept both in memory and on disk, so later requests can read it either way.
            App.setToken(loginData.hander);
            AppDiskCache.setToken(loginData.hander);

            Set<String> mTagSet = new HashSet<>();
            mTagSet.add("business");
            mView.startToMainActivity();
        }

        @Override
        public void error(String msg) {
            mView.hideProgressBar();
            mView.showMsg(msg);
        }
    };

    /**
     * This is the success path of login(). It stores loginType 0 and otherwise matches the
     * food-beverage handler.
     */
    @Override
    public void success(LoginData loginData) {
        mPushAgent.addAlias(mView.getPhone(), "account", new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean b, String s) {
                Log.e("tag", "onMessage: ============" + s);
            }
        });
        loginData.phone = mView.getPhone();
        loginData.pwd = mView.getPassWord();
        loginData.loginType = 0;
        AppDiskCache.setLogin(loginData);

        App.setToken(loginData.hander);
        AppDiskCache.setToken(loginData.hander);

        Set<String> mTagSet = new HashSet<>();
        mTagSet.add("business");
        mView.startToMainActivity();
    }

    /**
     * The message comes from the throwable in LoginInteractionImpl and may be null.
     */
    @Override
    public void error(String msg) {
        mView.hideProgressBar();
        mView.showMsg(msg);
    }

    @Override
    public void onDestroy() {

    }
}
