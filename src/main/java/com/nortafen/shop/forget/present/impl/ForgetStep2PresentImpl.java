/*
 * Submits the new password for the second reset step. foreignPwd checks the password from the
 * view, then sends the phone and password through ForgetStepInteraction. loginType picks the
 * request: type 1 reports back to this presenter as a Boolean listener, and any other type uses an
 * inline BaseData listener. Either success path shows a message and sends the user to login.
 */
package com.nortafen.shop.forget.present.impl;

import com.ixvatro.android.common.IBaseInteraction;
import com.nortafen.shop.R;
import com.nortafen.shop.bean.BaseData;
import com.nortafen.shop.forget.model.ForgetStepInteraction;
import com.nortafen.shop.forget.model.impl.ForgetStepInteractionImpl;
import com.nortafen.shop.forget.present.ForgetStep2Present;
import com.nortafen.shop.forget.view.ForgetStep2View;

public class ForgetStep2PresentImpl implements ForgetStep2Present, IBaseInteraction.BaseListener<Boolean> {

    private ForgetStep2View mView;
    private ForgetStepInteraction mForgetStepInteraction;
    /**
     * Set from the constructor. The value 1 routes foreignPwd to the Boolean request and any other
     * value to the BaseData one.
     */
    private int loginType = 1;

    public ForgetStep2PresentImpl(ForgetStep2View view,int loginType) {
        this.mView = view;
        this.loginType = loginType;
        mForgetStepInteraction = new ForgetStepInteractionImpl();
    }

    @Override
    public void onStart() {

    }

    /**
     * Type-1 callback: a true reply counts as changed and returns to login; otherwise the
     * failure is shown.
     */
    @Override
    public void success(Boolean isSuccess) {
        // Boolean.TRUE.equals treats a null reply the same as false.
        if (!Boolean.TRUE.equals(isSuccess)) {
            mView.showMsg("修改失败");
            return;
        }
        mView.showMsg("修改成功");
        mView.startToLoginActivity();
    }

    @Override
    public void error(String msg) {
        mView.showMsg(msg);
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void foreignPwd() {
        // The checks run in order: empty first, then fewer than 6 characters. So "12345" gets the
        // length message and "123456" passes. The phone is sent as the view returns it, with no
        // check here.
        if (mView.getForgetPassWord().isEmpty()) {
            mView.showMsg(mView.getString(R.string.error_password_null));
            return;
        }
        if (mView.getForgetPassWord().length() < 6) {
            mView.showMsg(mView.getString(R.string.error_password_less_6));
            return;
        }
        if (loginType == 1){
            // This presenter is the listener, so the reply arrives at success and error above.
            mForgetStepInteraction.foreignPwd(mView.getForgetPhone(), mView.getForgetPassWord(), mView.getCurrentActivity(), this);

        }else {
            mForgetStepInteraction.foreignFoodPwd(mView.getForgetPhone(),mView.getForgetPassWord(),mView.getCurrentActivity(),new IBaseInteraction.BaseListener<BaseData>() {
                @Override
                public void success(BaseData data) {
                    if (data.status.equals("success")){
                        mView.showMsg("修改成功");
                        mView.startToLoginActivity();
                    }else {
                        // Any status other than "success" shows the msg text from the server.
                        mView.showMsg(data.msg);
                    }
                }

                @Override
                public void error(String msg) {
                    mView.showMsg(msg);
                }
            });
        }

    }
}
