/*
 * Lets the presenter reach the host's activity and fragment manager beyond the base view methods.
 */
package com.nortafen.shop.home.fragment.view;

import android.app.Activity;
import android.support.v4.app.FragmentManager;

import com.ixvatro.android.common.IBaseView;

public interface HomeFragmentView extends IBaseView {
    Activity getCurrentActivity();

    FragmentManager getSupportFragmentManager();
}
