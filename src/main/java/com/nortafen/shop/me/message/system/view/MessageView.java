package com.nortafen.shop.me.message.system.view;

import android.app.Activity;

import com.ixvatro.android.common.IBaseView;

/**
 * gotoDetail receives the id of the tapped message from the list.
 */
public interface MessageView extends IBaseView {
    void gotoDetail(String id);

    Activity getCurrentActivity();
}
