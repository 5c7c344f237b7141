/*
 * Handles login by phone number and SMS verification code in two modes chosen by the radio group.
 * Type 1 uses APIWrapper and any other value uses APIWrapperNew, both to request a code and to log
 * in. A code request checks the phone number, and a positive reply starts a countdown that
 * disables the code button until onFinish enables it again. Login checks the phone and a
 * 6-character code, and on success it registers the phone as a push alias, stores the login data
 * and token, and opens MainActivity. The countdown is created in initView and destroyed in
 * onDestroy.
 */
package com.nortafen.shop.login;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvatro.android.request.HttpErrorListener;
import com.ixvatro.android.request.HttpSubscriber;
import com.ixvatro.android.request.HttpSuccessListener;
import com.ixvatro.android.utils.BCTimeCount;
import com.nortafen.shop.R;
import com.nortafen.shop.bean.BaseData;
import com.nortafen.shop.common.APIWrapper;
import com.nortafen.shop.common.APIWrapperNew;
import com.nortafen.shop.common.App;
import com.nortafen.shop.common.AppDiskCache;
import com.nortafen.shop.common.CommonActivity;
import com.nortafen.shop.common.MainActivity;
import com.nortafen.shop.forget.ForgetStep1Activity;
import com.nortafen.shop.login.entity.LoginData;
import com.nortafen.shop.register.RegisterStep1Activity;
import com.nortafen.shop.utils.EditUtils;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public class MsgLoginActivity extends CommonActivity implements BCTimeCount.TimeCountListener {


    @BindView(R.id.login_et_phone)
    EditText loginEtPhone;
    @BindView(R.id.login_et_password)
    EditText loginEtPassword;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.card_code_tv_code)
    TextView cardCodeTvCode;
    /**
     * Built in initView with this activity as its listener, and destroyed in onDestroy.
     */
    private BCTimeCount mTimeCount;
    /**
     * 1 by default, 2 after can_yin is checked; this value picks the API wrapper for both the code
     * request and the login.
     */
    private int type = 1;
    /**
     * Obtained before initView runs; used in the login success callbacks to register the alias.
     */
    private PushAgent mPushAgent;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg_login);
        ButterKnife.bind(this);
        mPushAgent = PushAgent.getInstance(this);
        initView();
        loginEtPassword.setFilters(new InputFilter[]{new EditUtils(this)});
        loginEtPhone.setFilters(new InputFilter[]{new EditUtils(this)});
    }

    private void initView() {
        // With intent data present, the stored login is cleared to null; unlike LoginActivity, no
        // exit flag is set here.
        if (getIntentData() != null) {
            AppDiskCache.getLogin();
            AppDiskCache.setLogin(null);
        }
        // Runs for 59 × 1000 = 59000 ms in total with a tick every 1000 ms; it only starts when a
        // code request succeeds.
        mTimeCount = BCTimeCount.create(59 * 1000L, 1000L).setListener(this);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.can_yin:
                        type = 2;
                        break;
                    case R.id.pu_tong:
                        type = 1;
                        break;
                }
            }
        });
    }

    @OnClick({R.id.card_code_tv_code, R.id.login_btn_login, R.id.login_btn_register, R.id.login_btn_msglogin, R.id.login_btn_forget})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both the code button and the login button branch on type in the same way: 1 goes to
            // the APIWrapper path, and anything else goes to the APIWrapperNew path.
            case R.id.card_code_tv_code:
                if (type == 1) {
                    getCode();
                } else {
                    getFoodCode();
                }
                break;
            case R.id.login_btn_login:
                if (type == 1) {
                    login();
                } else {
                    foodLogin();
                }
                break;
            case R.id.login_btn_register:
                startAct(this, RegisterStep1Activity.class);
                break;
            // Returns to password login and finishes this screen, so the two login screens replace
            // each other.
            case R.id.login_btn_msglogin:
                startAct(this, LoginActivity.class);
                finish();
                break;
            case R.id.login_btn_forget:
                startAct(MsgLoginActivity.this, ForgetStep1Activity.class, type);
                break;
        }
    }

    private void login() {
        // The checks run in order and stop at the first failure. Here the phone is only checked
        // for being empty; unlike in getCode, its length is not checked.
        if (loginEtPhone.getText().toString().trim().isEmpty()) {
            showMessage(R.string.tips_please_input_phone);
            return;
        }
        if (loginEtPassword.getText().toString().trim().isEmpty()) {
            showMessage("请输入验证码");
            return;
        }
        // The trimmed code must be exactly 6 characters; an entry of "12345" passes the empty
        // check but stops here with a message.
        if (loginEtPassword.getText().toString().trim().length() != 6) {
            showMessage("请输入正确de验证码");
            return;
        }
        // The request sends the trimmed phone under "mobile" and the trimmed code under "code".
        Map<String, String> map = new HashMap<>();
        map.put("mobile", loginEtPhone.getText().toString().trim());
        map.put("code", loginEtPassword.getText().toString().trim());
        // A failed request shows the exception message and leaves the user on this screen.
        APIWrapper.getInstance().mobileMsgLogin(map).compose(HttpSubscriber.applySchedulers(this)).subscribe(new HttpSubscriber<>(new HttpSuccessListener<LoginData>() {
            @Override
            public void success(final LoginData data) {
                // The alias result is only logged, and the login carries on without waiting for
                // it.
                mPushAgent.addAlias(loginEtPhone.getText().toString().trim(), "account", new UTrack.ICallBack() {
                    @Override
                    public void onMessage(boolean isSuccess, String message) {
                        Log.e("tag", "onMessage: ============" + message);
                    }
                });
                // The phone and the entered code are copied onto the response before it is saved,
                // so the stored LoginData holds both.
                data.phone = loginEtPhone.getText().toString().trim();
                data.pwd = loginEtPassword.getText().toString().trim();
                AppDiskCache.setLogin(data);
                // The token is set both in App and in AppDiskCache.
                App.setToken(data.hander);
                AppDiskCache.setToken(data.hander);
                HashSet<String> tags = new HashSet<>();
                tags.add("business");
                startAct(MsgLoginActivity.this, MainActivity.class);
                // Finishing keeps back on the main screen from returning to this login.
                finish();
            }

        }, new HttpErrorListener() {

            @Override
            public void error(Throwable e) {
                showMessage(e.getMessage());
            }
        }));
    }

    /**
     * Same checks and request shape as login, but it uses APIWrapperNew and marks the saved data
     * with loginType before storing it.
     */
    private void foodLogin() {
        if (loginEtPhone.getText().toString().trim().isEmpty()) {
            showMessage(R.string.tips_please_input_phone);
            return;
        }
        if (loginEtPassword.getText().toString().trim().isEmpty()) {
            showMessage("请输入验证码");
            return;
        }
        if (loginEtPassword.getText().toString().trim().length() != 6) {
            showMessage("请输入正确de验证码");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("mobile", loginEtPhone.getText().toString().trim());
        map.put("code", loginEtPassword.getText().toString().trim());
        APIWrapperNew.getInstance().mobileMsgLogin(map).compose(HttpSubscriber.applySchedulers(this)).subscribe(new HttpSubscriber<>(new HttpSuccessListener<LoginData>() {
            @Override
            public void success(final LoginData data) {
                mPushAgent.addAlias(loginEtPhone.getText().toString().trim(), "account", new UTrack.ICallBack() {
                    @Override
                    public void onMessage(boolean isSuccess, String message) {
                        Log.e("tag", "onMessage: ============" + message);
                    }
                });
                data.phone = loginEtPhone.getText().toString().trim();
                data.pwd = loginEtPassword.getText().toString().trim();
                // Of the two login paths, only this one sets loginType before saving.
                data.loginType = 1;
                AppDiskCache.setLogin(data);
                App.setToken(data.hander);
                AppDiskCache.setToken(data.hander);
                HashSet<String> tags = new HashSet<>();
                tags.add("business");
                startAct(MsgLoginActivity.this, MainActivity.class);
                finish();
            }

        }, new HttpErrorListener() {

            @Override
            public void error(Throwable e) {
                showMessage(e.getMessage());
            }
        }));
    }

    private void getCode() {
        // The phone must be non-empty and exactly 11 characters after trimming, so a 10-character
        // entry gets the format message.
        if (loginEtPhone.getText().toString().trim().isEmpty()) {
            showMessage("请输入手机号");
            return;
        }
        if (loginEtPhone.getText().toString().trim().length() != 11) {
            showMessage("请输入正确的手机号");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("mobile", loginEtPhone.getText().toString().trim());
        APIWrapper.getInstance().getBankCode(map).compose(HttpSubscriber.applySchedulers(getAty())).subscribe(new HttpSubscriber<>(new HttpSuccessListener<Boolean>() {
            @Override
            public void success(Boolean b) {
                // Only a true reply starts the countdown; on false the button stays enabled, so
                // the user can try again at once.
                if (b) {
                    mTimeCount.start();
                    showMessage("获取成功，请注意查收");
                } else {
                    showMessage("获取失败");
                }
            }
        }));
    }

    private void getFoodCode() {
        if (loginEtPhone.getText().toString().trim().isEmpty()) {
            showMessage("请输入手机号");
            return;
        }
        if (loginEtPhone.getText().toString().trim().length() != 11) {
            showMessage("请输入正确的手机号");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("mobile", loginEtPhone.getText().toString().trim());
        APIWrapperNew.getInstance().getLoginMsg(map).compose(HttpSubscriber.applySchedulers(getAty())).subscribe(new HttpSubscriber<>(new HttpSuccessListener<BaseData>() {
            @Override
            public void success(BaseData data) {
                // Success is judged only by status being equal to "success"; any other status
                // shows the failure message and leaves the button enabled.
                if (data.status.equals("success")) {
                    mTimeCount.start();
                    showMessage("获取成功，请注意查收");
                } else {
                    showMessage("获取失败");
                }
            }
        }));
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // The button is disabled again on every tick, which blocks new code requests while the
        // countdown runs.
        cardCodeTvCode.setEnabled(false);
        cardCodeTvCode.setText(getString(R.string.time_count, millisUntilFinished));
    }

    @Override
    public void onFinish() {
        // Enables the button and restores its label so a new code can be requested.
        cardCodeTvCode.setEnabled(true);
        cardCodeTvCode.setText(getString(R.string.btn_get_verify));
    }

    @Override
    protected void onDestroy() {
        // The timer is destroyed before super.onDestroy, so it does not outlive the activity.
        if (mTimeCount != null) {
            mTimeCount.destroy();
        }
        super.onDestroy();
    }
}
