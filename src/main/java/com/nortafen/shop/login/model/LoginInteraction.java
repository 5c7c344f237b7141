/*
 * Contract for sending a phone-and-password login and reporting either the resulting LoginData or
 * an error message to a BaseListener.
 */
package com.nortafen.shop.login.model;

import android.app.Activity;

import com.ixvatro.android.common.IBaseInteraction;
import com.nortafen.shop.login.entity.LoginData;

public interface LoginInteraction extends IBaseInteraction {

    void login(String phone, String pwd, Activity activity, IBaseInteraction.BaseListener<LoginData> listener);

    /**
     * Takes the same arguments and callback as login, but LoginInteractionImpl sends it through
     * APIWrapperNew instead of APIWrapper.
     */
    void loginfoodBeverage(String phone, String pwd, Activity activity, IBaseInteraction.BaseListener<LoginData> listener);
}
