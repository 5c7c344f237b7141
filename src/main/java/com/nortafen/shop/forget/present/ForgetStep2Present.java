/*
 * Presenter contract for the second reset step, which submits the new password.
 */
package com.nortafen.shop.forget.present;

import com.ixvatro.android.common.IBasePresent;

public interface ForgetStep2Present extends IBasePresent {
    void foreignPwd();
}
