/*
 * Contract for a home list screen: it supplies its Activity and a type string, and opens a detail
 * or photo screen.
 */
package com.nortafen.shop.home.all.view;

import android.app.Activity;

import com.ixvatro.android.common.IBaseView;
import com.nortafen.shop.home.all.entity.HomeAllData;

public interface HomeAllView extends IBaseView {
    Activity getCurrentActivity();

    void startToDetailActivity(HomeAllData data);

    void startToPhotoActivity(String uri);

    String getType();
}
