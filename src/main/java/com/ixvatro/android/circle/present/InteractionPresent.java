/*
 * Presenter contract whose only added method binds a root View.
 */
package com.ixvatro.android.circle.present;

import android.view.View;

import com.ixvatro.android.common.IBasePresent;

public interface InteractionPresent extends IBasePresent {
    void attachView(View view);
}
