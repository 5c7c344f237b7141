/*
 * Presenter contract for the first reset step: request a code, then verify it.
 */
package com.nortafen.shop.forget.present;

import com.ixvatro.android.common.IBasePresent;

public interface ForgetStep1Present extends IBasePresent {
    void getCode();
    void checkCode();
}
