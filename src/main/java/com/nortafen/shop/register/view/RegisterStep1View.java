/*
 * Callbacks a first registration screen gives its presenter: reading the entered phone, code and
 * password, driving a countdown button, storing region ids and opening the main screen with login
 * data.
 */
package com.nortafen.shop.register.view;

import android.app.Activity;

import com.ixvatro.android.common.IBaseView;
import com.nortafen.shop.login.entity.LoginData;

public interface RegisterStep1View extends IBaseView {

    Activity getCurrentActivity();

    void gotoMainActivity(LoginData loginData);

    String getString(int id);

    String getRegisterPhone();

    String getRegisterCode();

    void timeBtnSelect();

    void timeChange(long time);

    String getPwd();

    void setProvinceId(String id);

    void setCityId(String id);
    
}
