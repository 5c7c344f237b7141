/*
 * Callbacks a second registration screen gives: its host activity and a jump to login.
 */
package com.nortafen.shop.register.view;

import android.app.Activity;

import com.ixvatro.android.common.IBaseView;

public interface RegisterStep2View extends IBaseView {

    Activity getCurrentActivity();
    void startToLogin();
}
