/*
 * First step of a password change, where the user types the current password, can toggle whether
 * it is shown, and taps next. The activity is the view for a ChangePass1PresentImpl presenter,
 * which can read the typed text through getOldPass and the activity through getCurrentActivity.
 * When the presenter calls startAty, that same text is passed to ChangePass2Activity as intent
 * data. Views are bound in onCreate before the listener, the presenter and the input filter use
 * them.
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
import com.nortafen.shop.me.changePass.present.ChangePass1Present;
import com.nortafen.shop.me.changePass.present.impl.ChangePass1PresentImpl;
import com.nortafen.shop.me.changePass.view.ChangePass1View;
import com.nortafen.shop.utils.EditUtils;

public class ChangePass1Activity extends CommonActivity implements ChangePass1View, CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.change_et_pwd)
    EditText changeEtPwd;
    @BindView(R.id.change_checkbox)
    CheckBox changeCheckbox;

    private ChangePass1Present mPass1Present;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_pass1);
        //绑定上下文环境
        ButterKnife.bind(this);

        initView();

        // Installed after ButterKnife.bind, because the field is null until binding runs; the
        // EditUtils filter then applies to every later edit of the field.
        changeEtPwd.setFilters(new InputFilter[]{new EditUtils(this)});

    }

    private void initView() {
        changeCheckbox.setOnCheckedChangeListener(this);

        //实例化Present
        mPass1Present = new ChangePass1PresentImpl(this);
    }

    @Override
    public void showMsg(String msg) {
        showMessage(msg);
    }

    @OnClick(R.id.change_btn_next)
    public void onViewClicked() {

        // No checks happen here; any validation of the typed password is left to the presenter.
        mPass1Present.Next();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        ShowOrHidePassword(isChecked);
    }

    /**
     * Checked shows plain text and unchecked masks the characters again; the text itself is never
     * changed.
     */
    private void ShowOrHidePassword(boolean isChecked) {
        if (isChecked) {
            changeEtPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            changeEtPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    @Override
    public void showProgressBar() {

    }

    @Override
    public void hideProgressBar() {

    }

    @Override
    public String getOldPass() {
        return changeEtPwd.getText().toString();
    }

    @Override
    public void startAty() {
        // Reads the field again rather than caching it, so the next screen gets whatever is in the
        // box at this moment.
        startAct(this, ChangePass2Activity.class, changeEtPwd.getText().toString());
    }

    @Override
    public Activity getCurrentActivity() {
        return this;
    }

}
