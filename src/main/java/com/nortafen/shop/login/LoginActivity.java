/*
 * Runs the password login screen and passes the login itself to a LoginPresent built with this
 * activity as its LoginView. The LoginView methods here supply the typed phone and password and
 * carry out the outcomes: opening the main screen, showing the verification prompt or showing a
 * message. A radio group sets the type field, and that field decides between the presenter's login
 * and loginFoodBeverage. The same field is also handed to the forget-password screen.
 * ButterKnife.bind must run in onCreate before initView, because initView and the input filters
 * use the bound views.
 */
package com.nortafen.shop.login;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.InputFilter;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nortafen.shop.R;
import com.nortafen.shop.base.ActivityUtil;
import com.nortafen.shop.common.AppDiskCache;
import com.nortafen.shop.common.CommonActivity;
import com.nortafen.shop.common.MainActivity;
import com.nortafen.shop.forget.ForgetStep1Activity;
import com.nortafen.shop.login.present.LoginPresent;
import com.nortafen.shop.login.present.impl.LoginPresentImpl;
import com.nortafen.shop.login.view.LoginView;
import com.nortafen.shop.register.RegisterStep1Activity;
import com.nortafen.shop.register.RegisterStep2Activity;
import com.nortafen.shop.register.entity.RegisterData;
import com.nortafen.shop.utils.EditUtils;

import java.util.HashSet;

public class LoginActivity extends CommonActivity implements LoginView, CompoundButton.OnCheckedChangeListener {
    @BindView(R.id.login_et_password)
    EditText etPassword;
    @BindView(R.id.login_et_phone)
    EditText etPhone;
    @BindView(R.id.login_checkbox)
    CheckBox registerCheckbox;
    /**
     * Created in initView, so it stays null until onCreate has run that far; every login click
     * goes through it.
     */
    private LoginPresent mPresent;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    /**
     * Login mode set by the radio group. It starts at 1, checking can_yin sets 2, and checking
     * pu_tong sets 1 again.
     */
    private int type = 1;
    /**
     * Becomes true only when the activity was started with intent data; the back key then also
     * calls exitSystem after finishing.
     */
    public boolean isExit = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        initView();
        // setFilters swaps in a new filter array, so each field ends up with just this one
        // EditUtils filter and loses any filters set before this call.
        etPassword.setFilters(new InputFilter[]{new EditUtils(this)});
        etPhone.setFilters(new InputFilter[]{new EditUtils(this)});
        // The checkbox drives password visibility through onCheckedChanged below.
        registerCheckbox.setOnCheckedChangeListener(this);
    }

    @Override
    public void back(View view) {
        onBackPressed();
    }


    private void initView() {
        // Intent data marks this as a forced return to login, so the stored login is set to null
        // and the back key will exit the app.
        if (getIntentData() != null) {
            isExit = true;
            HashSet<String> tags = new HashSet<>();
            tags.add("business");
            AppDiskCache.getLogin();
            AppDiskCache.setLogin(null);
        }
        mPresent = new LoginPresentImpl(this);

        // A checked id other than these two leaves type unchanged.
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


    @Override
    public String getPhone() {
        // The text is returned untrimmed, so leading and trailing spaces reach whoever reads it.
        return etPhone.getText().toString();
    }

    @Override
    public String getPassWord() {
        return etPassword.getText().toString();
    }

    /**
     * 进入首页
     */
    @Override
    public void startToMainActivity() {
        // finish removes this screen from the back stack, so pressing back on the main screen does
        // not return to login.
        startAct(LoginActivity.this, MainActivity.class);
        finish();
    }

    @Override
    public void startToAuth(final String account) {
        // Because the dialog cannot be cancelled, the user must pick one of its two buttons.
        // Picking verify opens RegisterStep2Activity with the account and isAuth set, then
        // finishes this screen. Picking not now opens MainActivity but leaves this activity
        // running underneath.
        new AlertDialog.Builder(LoginActivity.this)
                .setTitle("提示")
                .setMessage("尊敬的示例商城商家您好，您还未认证您的商家信息，暂不支持示例商城线上销售；" +
                        "请尽快认证以确保您在示例商城正常营业，感谢您使用示例商城，示例商城祝您生意兴隆！")
                .setPositiveButton("认证", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        RegisterData data = new RegisterData();
                        data.account = account;
                        data.isAuth = true;
                        startAct(getAty(), RegisterStep2Activity.class, data);
                        getAty().finish();
                    }
                })
                .setNegativeButton("暂不认证", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startAct(getAty(), MainActivity.class);
                    }
                })
                .setCancelable(false)
                .show();
    }


    @Override
    public void showMsg(String msg) {
        showMessage(msg);
    }

    @Override
    public void showProgressBar() {
    }

    @Override
    public void hideProgressBar() {
    }

    @Override
    public Activity getCurrentActivity() {
        return this;
    }


    @OnClick({R.id.login_btn_login, R.id.login_btn_register, R.id.login_btn_forget, R.id.login_btn_msglogin})
    public void onViewClicked(View view) {
        // Any id not listed in the annotation is ignored.
        switch (view.getId()) {
            case R.id.login_btn_login:
                // Type 1 uses the presenter's login, and any other value, which is 2 in practice,
                // uses loginFoodBeverage.
                if (type == 1) {
                    mPresent.login();
                } else {
                    mPresent.loginFoodBeverage();
                }
                break;
            case R.id.login_btn_register:
                startAct(LoginActivity.this, RegisterStep1Activity.class);
                break;
            case R.id.login_btn_forget:
                // The current type is passed along so the forget-password flow gets the same mode.
                startAct(LoginActivity.this, ForgetStep1Activity.class, type);
                break;
            case R.id.login_btn_msglogin:
                // The switch to code login finishes this screen, matching MsgLoginActivity, which
                // does the same in reverse, so the two screens replace each other rather than
                // stacking.
                startAct(LoginActivity.this, MsgLoginActivity.class);
                finish();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the ACTION_DOWN of back is handled. Returning true consumes it, so super never sees
        // it. finish always runs, and exitSystem runs only when isExit is set.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            finish();
            if (isExit) {
                ActivityUtil.getInstance().exitSystem();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        ShowOrHidePassword(isChecked);
    }

    /**
     * When checked, HideReturnsTransformationMethod shows plain text; when unchecked,
     * PasswordTransformationMethod masks the characters.
     */
    private void ShowOrHidePassword(boolean isShow) {
        if (isShow) {
            etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }


}
