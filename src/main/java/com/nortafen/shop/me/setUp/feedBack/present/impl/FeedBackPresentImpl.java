/*
 * Validates the feedback text from the view, builds the request parameters and sends them through
 * the feedback interaction. The endpoint is chosen by the cached login's loginType. A successful
 * reply shows a confirmation and closes the current activity, and an error shows its message. The
 * login data is read from AppDiskCache when the presenter is created and is not re-read
 * afterwards.
 */
package com.nortafen.shop.me.setUp.feedBack.present.impl;

import android.text.TextUtils;

import com.ixvatro.android.common.IBaseInteraction;
import com.nortafen.shop.bean.BaseData;
import com.nortafen.shop.common.AppDiskCache;
import com.nortafen.shop.login.entity.LoginData;
import com.nortafen.shop.me.setUp.feedBack.model.FeedBackInteraction;
import com.nortafen.shop.me.setUp.feedBack.model.impl.FeedBackInteractionImpl;
import com.nortafen.shop.me.setUp.feedBack.present.FeedBackPresent;
import com.nortafen.shop.me.setUp.feedBack.view.FeedBackView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FeedBackPresentImpl implements FeedBackPresent {

    /**
     * The constructor reads the cache again and overwrites this only when the result is non-null.
     * feedBack dereferences this value, so a login must be stored before feedBack is called.
     */
    private LoginData mLoginData = AppDiskCache.getLogin();
    private FeedBackView mView;
    private FeedBackInteraction mInt;
    private List<String> list = new ArrayList<>();
    private String mOrderpath;


    public FeedBackPresentImpl(FeedBackView view) {
        this.mView = view;
        mInt = new FeedBackInteractionImpl();
        if (AppDiskCache.getLogin() != null) {
            mLoginData = AppDiskCache.getLogin();
        }
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void feedBack() {

        // TextUtils.isEmpty treats null and "" alike, so either stops the request after a message.
        // Whitespace-only text passes this check.
        if (TextUtils.isEmpty(mView.getContent())) {
            mView.showMsg("反馈内容不能为空");
            return;
        }

        Map<String, String> params = new HashMap<>();
        // bussId is the login id converted with String.valueOf, and the content is read from the
        // view a second time rather than reusing the checked value.
        params.put("bussId", String.valueOf(mLoginData.id));
        params.put("content", mView.getContent());
        // A loginType of 0 uses the Boolean endpoint and 1 uses the BaseData one. Any other value
        // sends nothing and shows no message.
        if (mLoginData.loginType == 0) {
            mInt.addfeedback(params, mView.getCurrentActivity(), new IBaseInteraction.BaseListener<Boolean>() {
                @Override
                public void success(Boolean status) {
                    // Unboxing expects a non-null reply. A false status leaves the screen open
                    // with no message.
                    if (status) {
                        mView.showMsg("反馈成功");
                        mView.getCurrentActivity().finish();
                    }
                }

                @Override
                public void error(String error) {
                    mView.showMsg(error);
                }
            });
        } else if (mLoginData.loginType == 1) {
            mInt.addfeedbackFood(params, mView.getCurrentActivity(), new IBaseInteraction.BaseListener<BaseData>() {
                @Override
                public void success(BaseData basedata) {
                    // Success is recognised only when status equals the text "success". Any other
                    // status leaves the screen open silently.
                    if (basedata.status.equals("success")) {
                        mView.showMsg("反馈成功");
                        mView.getCurrentActivity().finish();
                    }
                }

                @Override
                public void error(String error) {
                    mView.showMsg(error);
                }
            });

        }


    }

    private void feedback(String picPath) {
        Map<String, String> params = new HashMap<>();
        params.put("bussId", String.valueOf(mLoginData.id));
        params.put("content", mView.getContent());
        params.put("picPath", picPath);

        mInt.addfeedback(params, mView.getCurrentActivity(), new IBaseInteraction.BaseListener<Boolean>() {
            @Override
            public void success(Boolean status) {
                if (status) {
                    mView.showMsg("反馈成功");
                    mView.getCurrentActivity().finish();
                }
            }

            @Override
            public void error(String error) {

            }
        });
    }


}
