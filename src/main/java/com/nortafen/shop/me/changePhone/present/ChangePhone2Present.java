/*
 * Presenter actions for the second step: request a new-number code, then check it.
 */
package com.nortafen.shop.me.changePhone.present;

import com.ixvatro.android.common.IBasePresent;

public interface ChangePhone2Present extends IBasePresent {
    void getCode();
    void checkCode();
}
