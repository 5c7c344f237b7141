/*
 * The screen-side operations the login presenter uses to read input, show messages and navigate.
 */
package com.nortafen.shop.login.view;

import android.app.Activity;

import com.ixvatro.android.common.IBaseView;

public interface LoginView extends IBaseView {
    String getPhone();

    String getPassWord();

    Activity getCurrentActivity();

    String getString(int resId);

    void startToMainActivity();

    void startToAuth(String shopId);
}
