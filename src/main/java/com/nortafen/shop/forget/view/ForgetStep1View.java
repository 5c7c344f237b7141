/*
 * View contract the first-step presenter uses to read the phone and code, show timer progress and
 * move to the next step.
 */
package com.nortafen.shop.forget.view;

import android.app.Activity;

import com.ixvatro.android.common.IBaseView;

public interface ForgetStep1View extends IBaseView {
    String getForgetPhone();

    String getForgetCode();

    String getString(int resId);

    Activity getCurrentActivity();

    void timeChange(long millisUntilFinished);

    void timeBtnSelect();

    void startToNextActivity();
}
