/*
 * Presenter actions for the first step: request a code, then check it.
 */
package com.nortafen.shop.me.changePhone.present;

import com.ixvatro.android.common.IBasePresent;

public interface ChangePhone1Present extends IBasePresent {
    void getCode();
    void checkCode();
}
