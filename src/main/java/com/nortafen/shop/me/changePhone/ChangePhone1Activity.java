/*
 * First screen of a phone-number change. It shows the cached number masked and read-only, and lets
 * the user request and submit a verification code. Clicks on the code label and the next button go
 * to ChangePhone1Present. The presenter drives the screen back through this class's
 * ChangePhone1View methods: timeChange and timeBtnSelect toggle the code label, and
 * startToNextActivity opens ChangePhone2Activity. getPhone returns the unmasked number from the
 * cached login, not the field's text.
 */
package com.nortafen.shop.me.changePhone;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nortafen.shop.R;
import com.nortafen.shop.common.AppDiskCache;
import com.nortafen.shop.common.CommonActivity;
import com.nortafen.shop.login.entity.LoginData;
import com.nortafen.shop.me.changePhone.present.ChangePhone1Present;
import com.nortafen.shop.me.changePhone.present.impl.ChangePhone1PresentImpl;
import com.nortafen.shop.me.changePhone.view.ChangePhone1View;
import com.nortafen.shop.utils.EditUtils;

public class ChangePhone1Activity extends CommonActivity implements ChangePhone1View {


    @BindView(R.id.change_phone_et_phone)
    EditText changePhoneEtPhone;
    @BindView(R.id.change_phone_et_code)
    EditText changePhoneEtCode;
    @BindView(R.id.change_phone_tv_code)
    TextView changePhoneTvCode;

    private ChangePhone1Present mPresent;
    private LoginData loginData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_phone1);
        // loginData starts empty and initView replaces it when a login is cached.
        this.loginData = new LoginData();
        ButterKnife.bind(this);
        // The phone field only displays the masked number, so it takes no focus or typing.
        changePhoneEtPhone.setFocusable(false);
        changePhoneEtPhone.setEnabled(false);
        initView();

        // Both fields get the same EditUtils filter; setFilters replaces any filters set on them
        // earlier, including ones from the layout.
        changePhoneEtCode.setFilters(new InputFilter[]{new EditUtils(this)});
        changePhoneEtPhone.setFilters(new InputFilter[]{new EditUtils(this)});

    }

    private void initView() {
        if (AppDiskCache.getLogin() != null) {
            loginData = AppDiskCache.getLogin();
        }
        String phone = AppDiskCache.getLogin().phone;
        // Keeps the first three and the last four of eleven characters, so 12345678901 becomes
        // 123****8901. A number shorter than 11 characters throws StringIndexOutOfBoundsException.
        String newPhone = phone.substring(0, 3) + "****" + phone.substring(7, 11);
        changePhoneEtPhone.setText(newPhone);
        // The presenter is created only after the views are bound and the number is shown.
        mPresent = new ChangePhone1PresentImpl(this);
    }


    @OnClick({R.id.change_phone_btn_next, R.id.change_phone_tv_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.change_phone_btn_next:
                mPresent.checkCode();
                break;
            case R.id.change_phone_tv_code:
                mPresent.getCode();
                break;
        }
    }

    @Override
    public void showMsg(String msg) {
        showMessage(msg);
    }

    @Override
    public String getPhone() {
        return loginData.phone;
    }

    @Override
    public String getCode() {
        return changePhoneEtCode.getText().toString();
    }

    /**
     * Re-enables the code label and restores its request-code text.
     */
    @Override
    public void timeBtnSelect() {
        changePhoneTvCode.setEnabled(true);
        changePhoneTvCode.setText(getString(R.string.btn_get_verify));

    }

    /**
     * Disables the label so no new code can be requested, and shows l through the time_count
     * format string.
     */
    @Override
    public void timeChange(long l) {
        changePhoneTvCode.setEnabled(false);
        changePhoneTvCode.setText(getString(R.string.time_count, l));
    }

    @Override
    public Activity getCurrentActivity() {
        return this;
    }

    @Override
    public void hideProgressBar() {

    }

    @Override
    public void showProgressBar() {

    }

    @Override
    public void startToNextActivity() {
        // Opens the second step; this screen is not finished here.
        startAct(this,ChangePhone2Activity.class);

    }


}
