/*
 * Verifies the user's current password as the first step of a password change. Next reads the old
 * password from the view and rejects an empty one. It then picks the check request by the cached
 * login's loginType. Type 0 answers through this class's Boolean callback and type 1 through
 * checkListener's BaseData callback. Either success path calls startAty on the view.
 */
package com.nortafen.shop.me.changePass.present.impl;

import android.text.TextUtils;

import com.ixvatro.android.common.IBaseInteraction;
import com.nortafen.shop.bean.BaseData;
import com.nortafen.shop.common.AppDiskCache;
import com.nortafen.shop.login.entity.LoginData;
import com.nortafen.shop.me.changePass.model.ChangePassInteraction;
import com.nortafen.shop.me.changePass.model.impl.ChangePassInteractionImpl;
import com.nortafen.shop.me.changePass.present.ChangePass1Present;
import com.nortafen.shop.me.changePass.view.ChangePass1View;

public class ChangePass1PresentImpl implements ChangePass1Present, IBaseInteraction.BaseListener<Boolean>{

    private ChangePass1View mView;
    private ChangePassInteraction mInteraction;
    private LoginData mLoginData;

    public ChangePass1PresentImpl(ChangePass1View view) {
        this.mView = view;
        this.mInteraction = new ChangePassInteractionImpl();
        // Defaults to an empty LoginData, replaced by the cached login when one exists, so
        // mLoginData is never null when Next reads it.
        this.mLoginData = new LoginData();
        if (AppDiskCache.getLogin() != null) {
            mLoginData = AppDiskCache.getLogin();
        }

    }


    @Override
    public void Next() {
        if (TextUtils.isEmpty(mView.getOldPass())) {
            mView.showMsg("密码不能为空");
            return;
        }


        // A loginType other than 0 or 1 sends no request and shows no message.
        if (mLoginData.loginType == 0) {
            mInteraction.checkUserPwd(String.valueOf(
                    mLoginData.id), mView.getOldPass(), mView.getCurrentActivity(), this);

        } else if (mLoginData.loginType == 1) {
            mInteraction.checkUserPwdFood(String.valueOf(
                    mLoginData.id), mView.getOldPass(), mView.getCurrentActivity(), checkListener);

        }

    }

    @Override
    public void success(Boolean aBoolean) {
        // A false result leaves the screen unchanged and shows nothing.
        if (aBoolean) {
            mView.startAty();
        }
    }

    @Override
    public void error(String s) {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onDestroy() {

    }


    /**
     * Callback for the loginType 1 check; only a status equal to "success" moves the user on.
     */
    private IBaseInteraction.BaseListener<BaseData> checkListener = new IBaseInteraction.BaseListener<BaseData>() {
        @Override
        public void success(BaseData baseData) {
            if (baseData.status.equals("success")) {
                mView.startAty();
            }
        }

        @Override
        public void error(String s) {

        }
    };
}
