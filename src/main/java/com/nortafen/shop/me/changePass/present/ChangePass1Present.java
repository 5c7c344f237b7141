/*
 * Presenter contract for the step that verifies the current password.
 */
package com.nortafen.shop.me.changePass.present;

import com.ixvatro.android.common.IBasePresent;

public interface ChangePass1Present extends IBasePresent {
    void Next();
}
