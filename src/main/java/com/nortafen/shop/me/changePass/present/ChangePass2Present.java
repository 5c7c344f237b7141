/*
 * Presenter contract for the step that submits a new password.
 */
package com.nortafen.shop.me.changePass.present;

import com.ixvatro.android.common.IBasePresent;

public interface ChangePass2Present extends IBasePresent {
    void updateUserPwd();
}
