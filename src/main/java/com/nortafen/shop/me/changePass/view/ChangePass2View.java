/*
 * Lists what the new-password step reads from its screen and asks it to do, including a return to
 * login.
 */
package com.nortafen.shop.me.changePass.view;

import android.app.Activity;

import com.ixvatro.android.common.IBaseView;

public interface ChangePass2View extends IBaseView {
    void startLoginAty();

    String getNewPass();

    String getOldPass();

    Activity getCurrentActivity();
}
