/*
 * View contract for the user message screen; it adds access to the hosting activity, which the
 * presenter passes to the adapter as its context.
 */
package com.nortafen.shop.me.message.user.view;

import android.app.Activity;

import com.ixvatro.android.common.IBaseView;

public interface UserMessageView extends IBaseView {
    Activity getCurrentActivity();
}
