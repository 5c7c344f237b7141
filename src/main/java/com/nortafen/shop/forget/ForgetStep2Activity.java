/*
 * Runs the second step of password recovery, where the user enters a new password and submits it
 * through a ForgetStep2PresentImpl built with the type from the intent. The phone number comes
 * from the 'phone' extra set by step 1. The presenter gets it from getForgetPhone and the typed
 * password from getForgetPassWord. A checkbox switches the password between shown and masked.
 * startToLoginActivity opens LoginActivity and closes this screen.
 */
package com.nortafen.shop.forget;

import android.app.Activity;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nortafen.shop.R;
import com.nortafen.shop.common.CommonActivity;
import com.nortafen.shop.forget.present.ForgetStep2Present;
import com.nortafen.shop.forget.present.impl.ForgetStep2PresentImpl;
import com.nortafen.shop.forget.view.ForgetStep2View;
import com.nortafen.shop.login.LoginActivity;

/**
 * 忘记密码第二步----更改密码
 */

public class ForgetStep2Activity extends CommonActivity implements ForgetStep2View,CompoundButton.OnCheckedChangeListener{
    @BindView(R.id.forget_et_pwd)
    EditText etPwd;
    @BindView(R.id.forget_checkbox)
    CheckBox checkbox;
    private ForgetStep2Present mPresent;
    private String phone;
    private int type=1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_step2);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        type= (int) getIntentData();
        // Only changes made after this call reach ShowOrHidePassword, so the field starts in
        // whatever mode the layout gives it.
        checkbox.setOnCheckedChangeListener(this);
        mPresent =new ForgetStep2PresentImpl(this,type);
        // Step 1 stores the phone as a String extra, and String is Serializable, so this read
        // returns it; if the extra is absent it yields null, and getForgetPhone then returns null.
        phone= (String) getIntent().getSerializableExtra("phone");
    }

    @Override
    public void startToLoginActivity() {
        startAct(this, LoginActivity.class);
        // Finishing here means Back from the login screen does not reopen the reset form.
        finish();
    }

    @Override
    public String getForgetPassWord() {
        return etPwd.getText().toString();
    }

    @Override
    public String getForgetPhone() {
        return phone;
    }


    @Override
    public void hideProgressBar() {

    }

    @Override
    public void showProgressBar() {

    }

    @Override
    public void showMsg(String msg) {
        showMessage(msg);
    }

    @Override
    public Activity getCurrentActivity() {
        return this;
    }

    @OnClick(R.id.forget_btn_forget)
    public void onViewClicked() {
        mPresent.foreignPwd();
    }
    //控制密码显示和隐藏
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        ShowOrHidePassword(b);
    }
    /**
     * 显示或隐藏密码
     *
     * @param isShow : 是否显示
     */
    private void ShowOrHidePassword(boolean isShow) {
        if (isShow) {
            // HideReturnsTransformationMethod shows the characters as typed and hides only
            // carriage returns, while PasswordTransformationMethod masks every character.
            etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }
}
