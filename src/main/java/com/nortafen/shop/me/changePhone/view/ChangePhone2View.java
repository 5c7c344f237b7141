package com.nortafen.shop.me.changePhone.view;

import android.app.Activity;

import com.ixvatro.android.common.IBaseView;

/**
 * Screen contract for changing the phone, step two: the new number and its code. startLoginAty
 * leaves for the login screen once the number is changed.
 */
public interface ChangePhone2View extends IBaseView {
    String getPhone();

    String getCode();

    String getString(int resId);

    Activity getCurrentActivity();

    void timeChange(long millisUntilFinished);

    void timeBtnSelect();

    void startLoginAty();
}
