/*
 * View contract that gives the presenter the host Activity and the entered feedback text.
 */
package com.nortafen.shop.me.setUp.feedBack.view;

import android.app.Activity;

import com.ixvatro.android.common.IBaseView;

public interface FeedBackView extends IBaseView {

    Activity getCurrentActivity();

    String getContent();

}
