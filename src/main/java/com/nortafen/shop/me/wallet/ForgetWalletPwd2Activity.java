/*
 * Second step of resetting the wallet password. The user types the new six-character password
 * twice, can tick a checkbox to show it in plain text, and then confirms. After local checks, the
 * password is sent with the cached login id through updateCashPwd. On a true response the new
 * value is written into the cached LoginData and saved with AppDiskCache.setLogin.
 * InviteWalletActivity reads that cache to decide whether a withdrawal password is set. The screen
 * then closes.
 */
package com.nortafen.shop.me.wallet;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvatro.android.request.HttpSubscriber;
import com.ixvatro.android.request.HttpSuccessListener;
import com.nortafen.shop.R;
import com.nortafen.shop.common.APIWrapper;
import com.nortafen.shop.common.AppDiskCache;
import com.nortafen.shop.common.CommonActivity;
import com.nortafen.shop.login.entity.LoginData;
import com.nortafen.shop.utils.EditUtils;

import java.util.HashMap;
import java.util.Map;

public class ForgetWalletPwd2Activity extends CommonActivity implements CompoundButton.OnCheckedChangeListener {


    @BindView(R.id.forget_wallet_pwd2_et_pwd)
    EditText forgetWalletPwd2EtPwd;
    @BindView(R.id.forget_wallet_pwd2_et_pwd2)
    EditText forgetWalletPwd2EtPwd2;
    @BindView(R.id.forget_wallet_pwd2_checkbox)
    CheckBox forgetWalletPwd2Checkbox;
    @BindView(R.id.forget_wallet_pwd2_btn_ok)
    Button forgetWalletPwd2BtnOk;
    /**
     * initView replaces this with the cached login when there is one; it supplies bussId and is
     * the object saved back after success.
     */
    private LoginData loginData = new LoginData();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_wallet_pwd2);
        ButterKnife.bind(this);
        initView();
        // LengthFilter(6) blocks input past six characters; together with the length check in
        // onViewClicked, the password must be exactly six characters long.
        forgetWalletPwd2EtPwd.setFilters(new InputFilter[]{new EditUtils(this), new InputFilter.LengthFilter(6)});
        forgetWalletPwd2EtPwd2.setFilters(new InputFilter[]{new EditUtils(this), new InputFilter.LengthFilter(6)});
    }

    private void initView() {

        if (AppDiskCache.getLogin() != null) {
            loginData = AppDiskCache.getLogin();
        }
        forgetWalletPwd2Checkbox.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        ShowOrHidePassword(isChecked);
    }

    /**
     * HideReturnsTransformationMethod shows the characters and PasswordTransformationMethod masks
     * them; both fields always switch together.
     */
    private void ShowOrHidePassword(boolean isShow) {
        if (isShow) {
            forgetWalletPwd2EtPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            forgetWalletPwd2EtPwd2.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            forgetWalletPwd2EtPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            forgetWalletPwd2EtPwd2.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    @OnClick(R.id.forget_wallet_pwd2_btn_ok)
    public void onViewClicked() {
        // The checks run in order: empty, too short, mismatch. The first failure shows its message
        // and returns. For example, 123456 and 12345 fail on the second field's length before the
        // two are compared.
        if (forgetWalletPwd2EtPwd.getText().toString().isEmpty()) {
            showMessage("密码不能为空");
            return;
        }
        if (forgetWalletPwd2EtPwd2.getText().toString().isEmpty()) {
            showMessage("密码不能为空");
            return;
        }
        if (forgetWalletPwd2EtPwd.getText().length() < 6) {
            showMessage("密码不能小于6位");
            return;
        }
        if (forgetWalletPwd2EtPwd2.getText().length() < 6) {
            showMessage("密码不能小于6位");
            return;
        }
        if (!forgetWalletPwd2EtPwd.getText().toString().equals(forgetWalletPwd2EtPwd2.getText().toString())) {
            showMessage("两次输入的密码不一致");
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("bussId", String.valueOf(loginData.id));
        params.put("cashPwd", forgetWalletPwd2EtPwd.getText().toString());
        APIWrapper.getInstance().updateCashPwd(params)
                .compose(HttpSubscriber.applySchedulers(this))
                .subscribe(new HttpSubscriber<>(new HttpSuccessListener<Boolean>() {
                    @Override
                    public void success(Boolean s) {
                        if (s) {
                            showMessage("修改提现密码成功");
                            // The cache is updated only after the server accepts the change, so a
                            // refused request leaves the stored cashPwd as it was.
                            loginData.cashPwd = forgetWalletPwd2EtPwd.getText().toString();
                            AppDiskCache.setLogin(loginData);
                            finish();
                        } else {
                            showMessage("添加提现密码失败");
                        }
                    }
                }));
    }
}
