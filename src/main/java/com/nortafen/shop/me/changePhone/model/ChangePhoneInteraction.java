/*
 * Declares the calls of a phone-number change: request an SMS code, check a code against a phone,
 * and bind a new number to an account. Each call comes in a Boolean form and a Food form, and each
 * reports back through an IBaseInteraction.BaseListener.
 */
package com.nortafen.shop.me.changePhone.model;

import android.app.Activity;

import com.ixvatro.android.common.IBaseInteraction;
import com.nortafen.shop.bean.BaseData;

public interface ChangePhoneInteraction extends IBaseInteraction {
//    获取验证码验证
    void getCodeForChangePhone(String bussId, Activity mContext, BaseListener<Boolean> listener);
    /**
     * Food variants hand back the raw BaseData, so callers read its status instead of a Boolean.
     */
    void getCodeForChangePhoneFood(String bussId, Activity mContext, BaseListener<BaseData> listener);

//检测验证码
    void getCheckCodeTrue(String newAccount,String mobileCode, Activity mContext, BaseListener<Boolean> listener);
    void getCheckCodeTrueFood(String newAccount,String mobileCode, Activity mContext, BaseListener<BaseData> listener);

    /**
     * The two change calls take no Activity, unlike the code and check calls.
     */
    void changePhone(String newAccount,String bussId, BaseListener<Boolean> listener);
    void changePhoneFood(String newAccount,String bussId, BaseListener<BaseData> listener);

    //获取换绑手机号的验证码
    void getChangeAccountNewMobileMsg(String mobile, Activity mContext, BaseListener<Boolean> listener);
    void getChangeAccountNewMobileMsgFood(String mobile, Activity mContext, BaseListener<BaseData> listener);

}
