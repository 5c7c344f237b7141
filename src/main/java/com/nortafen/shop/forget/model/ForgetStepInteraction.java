package com.nortafen.shop.forget.model;

import android.app.Activity;

import com.ixvatro.android.common.IBaseInteraction;
import com.nortafen.shop.bean.BaseData;

/**
 * 忘记密码修改
 */

public interface ForgetStepInteraction extends IBaseInteraction {
    /**
     * 获取验证码
     * @param account 手机号
     * @param activity
     * @param listener
     */
    void getForeignPwdCode(String account, Activity activity, BaseListener<Boolean> listener);

    /**
     * 外卖
     * @param phone 手机号
     * @param activity
     * @param listener
     */
    void getForeignPwdFoodCode(String phone, Activity activity, BaseListener<BaseData> listener);

    /**
     * 验证验证码
     * @param account
     * @param code
     * @param activity
     * @param listener
     */
    void getCheckForeignPwdCode(String account, String code,Activity activity, BaseListener<Boolean> listener);

    /**
     * 外卖
     * @param phone
     * @param code
     * @param activity
     * @param listener
     */
    void getCheckForeignPwdFoodCode(String phone, String code, Activity activity, BaseListener<BaseData> listener);

    /**
     * 忘记密码修改
     * @param account
     * @param newPwd
     * @param activity
     * @param listener
     */
    void foreignPwd(String account, String newPwd, Activity activity, BaseListener<Boolean> listener);

    /**
     * 外卖忘记密码修改
     * @param account
     * @param newPwd
     * @param activity
     * @param listener
     */
    void foreignFoodPwd(String account, String newPwd,Activity activity, BaseListener<BaseData> listener);
}
