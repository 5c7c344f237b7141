/*
 * Second step of a password change, which shows an entry box for the new password with a
 * visibility toggle and keeps the old password received from the first step. The activity is the
 * view of a ChangePass2PresentImpl presenter. The presenter can pull the new text through
 * getNewPass, the old one through getOldPass and the activity through getCurrentActivity, and can
 * send the user to LoginActivity through startLoginAty. The old password is read from the intent
 * once, in initView.
 */
package com.nortafen.shop.me.changePass;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputFilter;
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
import com.nortafen.shop.login.LoginActivity;
import com.nortafen.shop.me.changePass.present.ChangePass2Present;
import com.nortafen.shop.me.changePass.present.impl.ChangePass2PresentImpl;
import com.nortafen.shop.me.changePass.view.ChangePass2View;
import com.nortafen.shop.utils.EditUtils;

public class ChangePass2Activity extends CommonActivity implements ChangePass2View, CompoundButton.OnCheckedChangeListener {


    @BindView(R.id.change_et_new_pwd)
    EditText changeEtNewPwd;
    @BindView(R.id.register_checkbox)
    CheckBox changeCheckbox;

    /**
     * Old password passed on from ChangePass1Activity as intent data; it stays null when there is
     * no intent data.
     */
    private String pwd;

    private ChangePass2Present mPresent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_pass2);
        //绑定上下文环境
        ButterKnife.bind(this);

        initView();

        changeEtNewPwd.setFilters(new InputFilter[]{new EditUtils(this)});
    }

    private void initView() {
        if (getIntentData() != null) {
            // The cast expects a String, which matches the text that ChangePass1Activity.startAty
            // sends.
            pwd = (String) getIntentData();
        }
        changeCheckbox.setOnCheckedChangeListener(this);
        //实例化Present
        mPresent = new ChangePass2PresentImpl(this);
    }

    @Override
    public void showMsg(String msg) {
        showMessage(msg);
    }

    @OnClick(R.id.change_btn_next)
    public void onViewClicked() {
        // Validation and the update request are left to the presenter, which can read both
        // passwords back through getNewPass and getOldPass.
        mPresent.updateUserPwd();
    }

    @Override
    public String getNewPass() {
        return changeEtNewPwd.getText().toString();
    }

    @Override
    public String getOldPass() {
        return pwd;
    }

    @Override
    public void startLoginAty() {
        startAct(this, LoginActivity.class);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        ShowOrHidePassword(isChecked);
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


    /**
     * Checked shows the new password as plain text and unchecked masks it; the field's text is
     * never changed.
     */
    private void ShowOrHidePassword(boolean isChecked) {
        if (isChecked) {
            changeEtNewPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            changeEtNewPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }
}
