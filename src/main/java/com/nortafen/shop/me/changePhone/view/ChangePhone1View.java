package com.nortafen.shop.me.changePhone.view;

import android.app.Activity;

import com.ixvatro.android.common.IBaseView;

/**
 * Screen contract for changing the phone, step one: the code sent to the old number.
 */
public interface ChangePhone1View extends IBaseView {
    String getPhone();

    String getCode();

    String getString(int resId);

    Activity getCurrentActivity();

    void timeChange(long millisUntilFinished);

    void timeBtnSelect();

    void startToNextActivity();
}
