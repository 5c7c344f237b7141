/*
 * Shows the user's charity-merchant status, which comes from the launching intent, and sends an
 * application only from status 0. onCreate reads the status and the cached login, and initView
 * turns the status into the text of the status button. A tap on that text takes one of two request
 * paths, chosen by loginData.loginType. A successful reply sets status to 2, so later taps send
 * nothing.
 */
package com.nortafen.shop.me.aixin;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvatro.android.request.HttpSubscriber;
import com.ixvatro.android.request.HttpSuccessListener;
import com.nortafen.shop.R;
import com.nortafen.shop.bean.BaseData;
import com.nortafen.shop.common.APIWrapper;
import com.nortafen.shop.common.APIWrapperNew;
import com.nortafen.shop.common.AppDiskCache;
import com.nortafen.shop.common.CommonActivity;
import com.nortafen.shop.login.entity.LoginData;

import java.util.HashMap;
import java.util.Map;

//申请爱心商家
public class ApplyAixinActivity extends CommonActivity {

    @BindView(R.id.status_txt)
    TextView statusTxt;
    /**
     * Application state from the intent. As the texts in initView show, 0 is not applied, 1
     * approved, 2 under review and 3 rejected.
     */
    private int status;
    /**
     * Cached login, left null when none is cached; both request methods read its id.
     */
    private LoginData loginData;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_aixin);
        ButterKnife.bind(this);
        // The intent extra is unboxed to int, so it must be an Integer.
        status = (int) getIntentData();
        if (AppDiskCache.getLogin() != null) {
            loginData = AppDiskCache.getLogin();
        }
        initView();
    }

    private void initView() {
        // A status outside 0 to 3 leaves the layout's own text in place.
        if (status == 0) {
            statusTxt.setText("申请入驻");
        } else if (status == 1) {
            statusTxt.setText("您已经是星橙爱心商家了");
        } else if (status == 2) {
            statusTxt.setText("您申请的爱心商家正在审核...");
        } else if (status == 3) {
            statusTxt.setText("很遗憾,您未通过审核");
        }
    }

    @OnClick({R.id.status_txt, R.id.back_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.status_txt:
                // States 1 to 3 ignore the tap. After a successful apply, status becomes 2, so a
                // second tap does not resend.
                if (status == 0) {
                    // loginType 0 goes through APIWrapper and expects a Boolean; any other type
                    // goes through APIWrapperNew and expects a BaseData.
                    if (loginData.loginType == 0) {
                        applyAixin();
                    }else {
                        applyAixinFood();
                    }
                }
                break;
        }
    }

    private void applyAixin() {
        Map<String, String> map = new HashMap<>();
        map.put("bussId", "" + loginData.id);
        APIWrapper.getInstance().applyBussLove(map)
                .compose(HttpSubscriber.applySchedulers(this))
                .subscribe(new HttpSubscriber<>(new HttpSuccessListener<Boolean>() {
                    @Override
                    public void success(Boolean baseDatas) {
                        // A false reply leaves status at 0, so the user can tap again.
                        if (baseDatas) {
                            // Same status and text as a screen opened with status 2.
                            status = 2;
                            statusTxt.setText("您申请的爱心商家正在审核...");
                            showMessage("申请成功,等待审核");
                        }
                    }
                }));
    }
    private void applyAixinFood() {
        Map<String, String> map = new HashMap<>();
        map.put("bussId", "" + loginData.id);
        APIWrapperNew.getInstance().applyBussLove(map)
                .compose(HttpSubscriber.applySchedulers(this))
                .subscribe(new HttpSubscriber<>(new HttpSuccessListener<BaseData>() {
                    @Override
                    public void success(BaseData baseDatas) {
                        // Here success is the string "success" in BaseData.status rather than a
                        // Boolean; any other value leaves the screen unchanged.
                        if (baseDatas.status.equals("success")) {
                            status = 2;
                            statusTxt.setText("您申请的爱心商家正在审核...");
                            showMessage("申请成功,等待审核");
                        }
                    }
                }));
    }
}
