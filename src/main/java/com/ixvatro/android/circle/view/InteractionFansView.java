/*
 * Fans screen contract: it exposes its current activity and takes a chosen InteractionFansData
 * entry through startAty.
 */
package com.ixvatro.android.circle.view;

import android.app.Activity;

import com.ixvatro.android.circle.entity.InteractionFansData;
import com.ixvatro.android.common.IBaseView;

public interface InteractionFansView extends IBaseView {
    Activity getCurrentActivity();

    void startAty(InteractionFansData data);
}
