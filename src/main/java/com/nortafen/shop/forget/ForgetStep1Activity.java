/*
 * Runs the first step of password recovery, where the user enters a phone number and a
 * verification code. Both button actions go to a ForgetStep1PresentImpl, which initView builds
 * with the type read from the intent. The presenter reads input through getForgetPhone and
 * getForgetCode. timeChange and timeBtnSelect switch the get-code text between a disabled
 * countdown and an enabled prompt. startToNextActivity passes the phone and type to
 * ForgetStep2Activity and closes this screen.
 */
package com.nortafen.shop.forget;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nortafen.shop.R;
import com.nortafen.shop.common.CommonActivity;
import com.nortafen.shop.forget.present.ForgetStep1Present;
import com.nortafen.shop.forget.present.impl.ForgetStep1PresentImpl;
import com.nortafen.shop.forget.view.ForgetStep1View;

/**
 * 忘记密码第一步----验证验证码
 */

public class ForgetStep1Activity extends CommonActivity implements ForgetStep1View{

    @BindView(R.id.forget_et_phone)
    EditText etPhone;
    @BindView(R.id.forget_et_code)
    EditText etCode;
    @BindView(R.id.forget_tv_code)
    TextView tvGet;
    private ForgetStep1Present mPresent;
    /**
     * Set from the intent data in initView, passed to the presenter and sent on to step 2 as the
     * 'Data' extra; 1 holds only until initView runs.
     */
    private int type=1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_step1);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // Must run before the presenter is built, because the presenter takes type in its
        // constructor.
        type= (int) getIntentData();
        mPresent=new ForgetStep1PresentImpl(this,type);
    }

    @OnClick({R.id.forget_tv_code, R.id.forget_btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.forget_tv_code:
                mPresent.getCode();
                break;
            case R.id.forget_btn_next:
                mPresent.checkCode();
                break;
        }
    }

    @Override
    public void startToNextActivity() {
        Intent intent=new Intent(this,ForgetStep2Activity.class);
        intent.putExtra("phone",etPhone.getText().toString());
        intent.putExtra("Data",type);
        startActivity(intent);
        // Closing this screen means Back on step 2 does not return to the code entry.
        finish();
    }
    @Override
    public String getForgetPhone() {
        return etPhone.getText().toString();
    }

    @Override
    public String getForgetCode() {
        return etCode.getText().toString();
    }

    @Override
    public void hideProgressBar() {

    }

    @Override
    public void showProgressBar() {

    }

    @Override
    public void timeBtnSelect() {
        tvGet.setEnabled(true);
        tvGet.setText(getString(R.string.btn_get_verify));
    }

    @Override
    public void timeChange(long l) {
        tvGet.setEnabled(false);
        // The text stays disabled while l is shown, so no new code can be requested until
        // timeBtnSelect enables it again; l fills the time_count format argument.
        tvGet.setText(getString(R.string.time_count,l));
    }

    @Override
    public void showMsg(String msg) {
        showMessage(msg);
    }

    @Override
    protected void onDestroy() {
        mPresent.onDestroy();
        super.onDestroy();
    }

    @Override
    public Activity getCurrentActivity() {
        return this;
    }
}
