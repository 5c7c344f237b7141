/*
 * Submits a new password as the second step of a password change and sends the user back to login
 * when it is accepted. updateUserPwd rejects an empty new password, then chooses the request by
 * the cached login's loginType. It uses the same callback split as the verification step:
 * loginType 0 answers through this class and 1 through updateListener. Both success paths show a
 * re-login message and then open the login screen.
 */
package com.nortafen.shop.me.changePass.present.impl;

import android.text.TextUtils;

import com.ixvatro.android.common.IBaseInteraction;
import com.nortafen.shop.bean.BaseData;
import com.nortafen.shop.common.AppDiskCache;
import com.nortafen.shop.login.entity.LoginData;
import com.nortafen.shop.me.changePass.model.ChangePassInteraction;
import com.nortafen.shop.me.changePass.model.impl.ChangePassInteractionImpl;
import com.nortafen.shop.me.changePass.present.ChangePass2Present;
import com.nortafen.shop.me.changePass.view.ChangePass2View;

public class ChangePass2PresentImpl implements ChangePass2Present ,IBaseInteraction.BaseListener<Boolean> {

    private ChangePass2View mView;
    private ChangePassInteraction mInteraction;
    private LoginData mLoginData;


    public ChangePass2PresentImpl(ChangePass2View view) {
        this.mView = view;
        this.mInteraction = new ChangePassInteractionImpl();
        // Defaults to an empty LoginData, replaced by the cached login when one exists, so
        // mLoginData is never null.
        this.mLoginData = new LoginData();
        if (AppDiskCache.getLogin() != null) {
            mLoginData = AppDiskCache.getLogin();
        }

    }


    @Override
    public void updateUserPwd() {
        if (TextUtils.isEmpty(mView.getNewPass())) {
            mView.showMsg("密码不能为空");
            return;
        }


        // Other loginType values send nothing.
        if (mLoginData.loginType == 0) {
            // The value from getNewPass fills both password arguments of the request.
            mInteraction.updateUserPwd(String.valueOf(mLoginData.id), mView.getNewPass(), mView.getNewPass(),
                    mView.getCurrentActivity(), this);

        } else if (mLoginData.loginType == 1) {
            mInteraction.updateUserPwdFood(String.valueOf(mLoginData.id), mView.getNewPass(), mView.getNewPass(),
                    mView.getCurrentActivity(), updateListener);

        }



    }

    @Override
    public void success(Boolean aBoolean) {
        if (aBoolean) {
            mView.showMsg("修改成功，请重新登录！！！");
            mView.startLoginAty();
        }
    }

    /**
     * Errors on the loginType 0 path are shown to the user; updateListener's error handler shows
     * nothing.
     */
    @Override
    public void error(String s) {
        mView.showMsg(s);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onDestroy() {

    }

    /**
     * Callback for the loginType 1 update; only a status equal to "success" leads to the login
     * screen.
     */
    private IBaseInteraction.BaseListener<BaseData> updateListener = new IBaseInteraction.BaseListener<BaseData>() {
        @Override
        public void success(BaseData baseData) {

            if (baseData.status.equals("success")) {
                mView.showMsg("修改成功，请重新登录！！！");
                mView.startLoginAty();
            }
        }

        @Override
        public void error(String s) {

        }
    };
}
