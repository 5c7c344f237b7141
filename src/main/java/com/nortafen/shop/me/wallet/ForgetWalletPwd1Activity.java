/*
 * First step of resetting the wallet withdrawal password. It fills the phone field from the cached
 * login, lets the user request an SMS code, and then sends the phone and code to be checked. A
 * successful code request starts the BCTimeCount. Its onTick and onFinish callbacks disable the
 * code button with a countdown and later enable it again. When the server confirms the code,
 * ForgetWalletPwd2Activity is opened and this screen finishes, so going back skips it. The timer
 * is destroyed in onDestroy.
 */
package com.nortafen.shop.me.wallet;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvatro.android.request.HttpErrorListener;
import com.ixvatro.android.request.HttpSubscriber;
import com.ixvatro.android.request.HttpSuccessListener;
import com.ixvatro.android.utils.BCTimeCount;
import com.nortafen.shop.R;
import com.nortafen.shop.common.APIWrapper;
import com.nortafen.shop.common.AppDiskCache;
import com.nortafen.shop.common.CommonActivity;
import com.nortafen.shop.login.entity.LoginData;
import com.nortafen.shop.utils.EditUtils;

import java.util.HashMap;
import java.util.Map;

public class ForgetWalletPwd1Activity extends CommonActivity implements BCTimeCount.TimeCountListener {

    @BindView(R.id.forget_wallet_pwd_et_phone)
    TextView forgetWalletPwdEtPhone;
    @BindView(R.id.forget_wallet_pwd_et_code)
    EditText forgetWalletPwdEtCode;
    @BindView(R.id.forget_wallet_pwd_tv_code)
    TextView forgetWalletPwdTvCode;
    /**
     * Starts as an empty LoginData so initView can read phone even when no login is cached;
     * initView replaces it with the cached one when there is one.
     */
    private LoginData loginData = new LoginData();

    private BCTimeCount bcTimeCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_wallet_pwd1);
        ButterKnife.bind(this);
        initView();
        // The filter is set after ButterKnife.bind, because the field is null until binding has
        // run.
        forgetWalletPwdEtCode.setFilters(new InputFilter[]{new EditUtils(this)});
    }

    private void initView() {
        if (AppDiskCache.getLogin() != null) {
            loginData = AppDiskCache.getLogin();
        }
        forgetWalletPwdEtPhone.setText(loginData.phone);
        // The timer is created here but only started in getCode once the server accepts a code
        // request; this activity receives its ticks as listener.
        bcTimeCount = BCTimeCount.create(59000, 1000);
        bcTimeCount.setListener(this);

    }

    @OnClick({R.id.forget_wallet_pwd_btn_next, R.id.forget_wallet_pwd_tv_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.forget_wallet_pwd_tv_code://获取验证码
                // The phone view is a TextView filled from the cached login, so an empty value
                // means no phone came from the cache; no request is sent then.
                if (TextUtils.isEmpty(forgetWalletPwdEtPhone.getText().toString())) {
                    showMessage("手机号不能为空");
                    return;
                }
                getCode();
                break;
            case R.id.forget_wallet_pwd_btn_next:
                if (TextUtils.isEmpty(forgetWalletPwdEtPhone.getText().toString())) {
                    showMessage("手机号不能为空");
                    return;
                }
                if (TextUtils.isEmpty(forgetWalletPwdEtCode.getText().toString())) {
                    showMessage("验证码不能为空");
                    return;
                }

                // The check sends the keys phone and code, while getCode sends the number under
                // the key mobile.
                Map<String, String> map = new HashMap<>();
                map.put("phone", forgetWalletPwdEtPhone.getText().toString());
                map.put("code", forgetWalletPwdEtCode.getText().toString());

                APIWrapper.getInstance().getCheckForeignPwdCode(map)
                        .compose(HttpSubscriber.applySchedulers(this))
                        .subscribe(new HttpSubscriber<>(new HttpSuccessListener<Boolean>() {
                            @Override
                            public void success(Boolean s) {
                                // Success is decided by the Boolean body, not just by the request
                                // completing; false keeps the user on this screen to try again.
                                if (s) {
                                    showMessage("验证成功");
                                    startAct(ForgetWalletPwd1Activity.this, ForgetWalletPwd2Activity.class);
                                    // Finishing after opening step two removes step one from the
                                    // back stack.
                                    finish();
                                } else {
                                    showMessage("验证失败");
                                }
                            }
                        }, new HttpErrorListener() {
                            @Override
                            public void error(Throwable e) {
                                showMessage(e.getMessage());
                            }
                        }));
                break;
        }
    }

    //请求验证码
    private void getCode() {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", forgetWalletPwdEtPhone.getText().toString());
        // Only a true response starts the countdown, so the button stays usable after a refused
        // request.
        APIWrapper.getInstance().getForeignPwdCode(map)
                .compose(HttpSubscriber.applySchedulers(this))
                .subscribe(new HttpSubscriber<>(new HttpSuccessListener<Boolean>() {
                    @Override
                    public void success(Boolean s) {
                        if (s) {
                            showMessage(R.string.tips_success_code);
                            bcTimeCount.start();
                        } else {
                            showMessage(R.string.error_register_code);
                        }
                    }
                }));
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // The button is disabled on every tick, so it stays unclickable for the whole countdown;
        // the remaining time goes in milliseconds as the format argument of R.string.time_count.
        forgetWalletPwdTvCode.setEnabled(false);
        forgetWalletPwdTvCode.setText(getString(R.string.time_count, millisUntilFinished));
    }

    @Override
    public void onFinish() {
        // Enables the button again so a new code can be requested.
        forgetWalletPwdTvCode.setEnabled(true);
        forgetWalletPwdTvCode.setText(getString(R.string.btn_get_verify));
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the timer together with the activity; the null check covers an onCreate that
        // did not reach initView.
        if (null != bcTimeCount) {
            bcTimeCount.destroy();
        }
    }
}
