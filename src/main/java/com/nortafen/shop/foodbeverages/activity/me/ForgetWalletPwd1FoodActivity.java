/*
 * First step of resetting the wallet withdrawal password. It shows the cached login's phone
 * number, asks the server to send a verification code, and submits the typed code for checking; on
 * success it opens ForgetWalletPwd2FoodActivity and closes itself. Requests go through
 * APIWrapperNew with schedulers applied by HttpSubscriber, and results come back to anonymous
 * listeners that post messages. A countdown object drives the code button: it is started once a
 * code is sent, onTick disables and relabels the button, and onFinish re-enables it. onDestroy
 * tears the countdown down.
 */
package com.nortafen.shop.foodbeverages.activity.me;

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
import com.nortafen.shop.bean.BaseData;
import com.nortafen.shop.common.APIWrapperNew;
import com.nortafen.shop.common.AppDiskCache;
import com.nortafen.shop.common.CommonActivity;
import com.nortafen.shop.login.entity.LoginData;
import com.nortafen.shop.utils.EditUtils;

import java.util.HashMap;
import java.util.Map;

public class ForgetWalletPwd1FoodActivity extends CommonActivity implements BCTimeCount.TimeCountListener  {


    @BindView(R.id.forget_wallet_pwd_et_phone)
    TextView forgetWalletPwdEtPhone;
    @BindView(R.id.forget_wallet_pwd_et_code)
    EditText forgetWalletPwdEtCode;
    @BindView(R.id.forget_wallet_pwd_tv_code)
    TextView forgetWalletPwdTvCode;
    /**
     * Created in initView and started only after a successful code request, with this activity as
     * its listener.
     */
    private BCTimeCount bcTimeCount;
    /**
     * Starts as an empty LoginData so initView can read its phone even when no login is cached.
     */
    private LoginData loginData = new LoginData();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_wallet_pwd1);
        ButterKnife.bind(this);
        initView();
        // Filters are set after ButterKnife.bind, because the field stays null until binding
        // assigns it.
        forgetWalletPwdEtCode.setFilters(new InputFilter[]{new EditUtils(this)});
    }

    private void initView()
    {
        // The default object stays in place when no login is cached.
        if(AppDiskCache.getLogin()!=null){
            loginData = AppDiskCache.getLogin();
        }
        forgetWalletPwdEtPhone.setText(loginData.phone);
        // The arguments are 59 * 1000 = 59000 ms in total and 1000 ms per tick.
        bcTimeCount = BCTimeCount.create(59 * 1000, 1000).setListener(this);
    }


    @OnClick({R.id.forget_wallet_pwd_btn_next, R.id.forget_wallet_pwd_tv_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.forget_wallet_pwd_btn_next:
                // The phone view is filled from the cached login, so this check fails only when
                // that login has no phone.
                if(TextUtils.isEmpty(forgetWalletPwdEtPhone.getText().toString()))
                {
                    showMessage("手机号不能为空");
                    return;
                }
                if(TextUtils.isEmpty(forgetWalletPwdEtCode.getText().toString()))
                {
                    showMessage("验证码不能为空");
                    return;
                }
                Map<String, String> map = new HashMap<>();
                map.put("phone", forgetWalletPwdEtPhone.getText().toString());
                map.put("code", forgetWalletPwdEtCode.getText().toString());

                // Sends the phone and the typed code. The next step opens only when the response
                // status equals "success", and finish() removes this screen so that Back does not
                // return to it.
                APIWrapperNew.getInstance().getCheckForeignPwdCode(map)
                        .compose(HttpSubscriber.applySchedulers(this))
                        .subscribe(new HttpSubscriber<BaseData>(new HttpSuccessListener<BaseData>() {
                            @Override
                            public void success(BaseData baseData) {
                                if(baseData.status.equals("success"))
                                {
                                    showMessage("验证成功");
                                    startAct(ForgetWalletPwd1FoodActivity.this,ForgetWalletPwd2FoodActivity.class);
                                    finish();
                                }
                                else{
                                    showMessage("验证失败");
                                }
                            }
                        }, new HttpErrorListener() {
                            @Override
                            public void error(Throwable e) {
                                // Request failures show the throwable's message as it is.
                                showMessage(e.getMessage());
                            }
                        }));
                break;
            case R.id.forget_wallet_pwd_tv_code:
                if(TextUtils.isEmpty(forgetWalletPwdEtPhone.getText().toString()))
                {
                    showMessage("手机号不能为空");
                    return;
                }
                getCode();
                break;
        }
    }

    private void getCode()
    {
        Map<String, String> map = new HashMap<>();
        // The send-code request uses the key mobile, while the check request uses phone.
        map.put("mobile", forgetWalletPwdEtPhone.getText().toString());
        APIWrapperNew.getInstance().getForeignPwdCode(map)
                .compose(HttpSubscriber.applySchedulers(this))
                .subscribe(new HttpSubscriber<BaseData>(new HttpSuccessListener<BaseData>() {
                    @Override
                    public void success(BaseData baseData) {
                        if(baseData.status.equals("success"))
                        {
                            showMessage(R.string.tips_success_code);
                            // The countdown starts only on a success status, so a failed send
                            // leaves the button enabled for a retry.
                            bcTimeCount.start();
                        }
                        else{
                            showMessage(R.string.error_register_code);
                        }
                    }
                }));
    }
    @Override
    public void onTick(long millisUntilFinished) {
        // Disabling the button on every tick keeps it locked for the whole countdown.
        forgetWalletPwdTvCode.setEnabled(false);
        forgetWalletPwdTvCode.setText(getString(R.string.time_count, millisUntilFinished));
    }

    @Override
    public void onFinish() {
        forgetWalletPwdTvCode.setEnabled(true);
        forgetWalletPwdTvCode.setText(getString(R.string.btn_get_verify));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guards against onCreate not having reached initView.
        if (bcTimeCount!=null)
            bcTimeCount.destroy();
    }
}
