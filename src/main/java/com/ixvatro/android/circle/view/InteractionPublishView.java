package com.ixvatro.android.circle.view;

import android.app.Activity;

import com.ixvatro.android.circle.entity.InteractionTypeData;
import com.ixvatro.android.common.IBaseView;

/**
 * Publish screen contract: setModel receives the template the user picked; publishSuccess is
 * called once the post is sent (a paid one has then been handed on to be paid).
 */
public interface InteractionPublishView extends IBaseView {
    Activity getContext();

    void setModel(InteractionTypeData model);

    void publishSuccess();
}
