/*
 * View contract the profile presenter drives: it shows name, phone, avatar and sex, and supplies
 * the Activity used for requests, inflation and dialogs.
 */
package com.nortafen.shop.me.info.view;

import android.app.Activity;

import com.ixvatro.android.common.IBaseView;

public interface MeInfoView extends IBaseView {

    void setRoundedImageView(String headPic);

    void setName(String busName);

    void setPhone(String account);

    void setSex(String sex);

    Activity getCurrentActivity();

}
