/*
 * Contract for the password network calls: checking the current password and submitting a new one
 * with its confirmation. Each comes in a Boolean-result form and a BaseData-result form whose name
 * ends in Food, and results arrive asynchronously through the passed listener.
 */
package com.nortafen.shop.me.changePass.model;

import android.app.Activity;

import com.ixvatro.android.common.IBaseInteraction;
import com.nortafen.shop.bean.BaseData;

public interface ChangePassInteraction extends IBaseInteraction {
    void checkUserPwd(String bussId, String pwd, Activity currentActivity, BaseListener<Boolean> booleanBaseListener);

    void updateUserPwd(String bussId, String pwd, String surePwd, Activity activity,
                       BaseListener<Boolean> booleanBaseListener);

    void checkUserPwdFood(String bussId, String pwd, Activity currentActivity, BaseListener<BaseData> baseListener);

    void updateUserPwdFood(String bussId, String pwd, String surePwd, Activity activity, BaseListener<BaseData> baseListener);
}
