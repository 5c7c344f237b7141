/*
 * Lists what the old-password step reads from its screen and asks it to do.
 */
package com.nortafen.shop.me.changePass.view;

import android.app.Activity;

import com.ixvatro.android.common.IBaseView;

public interface ChangePass1View extends IBaseView {
    void startAty();
    String getOldPass();
    Activity getCurrentActivity();
}
