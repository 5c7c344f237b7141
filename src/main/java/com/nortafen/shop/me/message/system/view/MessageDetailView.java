package com.nortafen.shop.me.message.system.view;

import android.app.Activity;

import com.ixvatro.android.common.IBaseView;

/**
 * Detail screen shown as a web page; the activity goes to request scheduling.
 */
public interface MessageDetailView extends IBaseView {
    void showWebView(String url);

    Activity getCurrentActivity();
}
