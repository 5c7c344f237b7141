/*
 * View contract the second-step presenter uses to read the phone and password and to return to
 * login.
 */
package com.nortafen.shop.forget.view;

import android.app.Activity;

import com.ixvatro.android.common.IBaseView;

public interface ForgetStep2View extends IBaseView {
    String getForgetPhone();

    String getForgetPassWord();

    Activity getCurrentActivity();

    void startToLoginActivity();

    String getString(int resId);

}
