/*
 * Second screen of a phone-number change: the user types a new number, requests a code for it and
 * confirms. Clicks on the code label and the OK button go to ChangePhone2Present. The presenter
 * calls back through ChangePhone2View to run the countdown on the label and, on success, to open
 * login. Unlike the first step, the number field stays editable and getPhone returns its typed
 * text.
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
import com.nortafen.shop.common.CommonActivity;
import com.nortafen.shop.login.LoginActivity;
import com.nortafen.shop.me.changePhone.present.ChangePhone2Present;
import com.nortafen.shop.me.changePhone.present.impl.ChangePhone2PresentImpl;
import com.nortafen.shop.me.changePhone.view.ChangePhone2View;
import com.nortafen.shop.utils.EditUtils;

public class ChangePhone2Activity extends CommonActivity implements ChangePhone2View{


    @BindView(R.id.change_phone2_et_phone)
    EditText changePhone2EtPhone;
    @BindView(R.id.change_phone2_et_code)
    EditText changePhone2EtCode;
    @BindView(R.id.change_phone2_tv_code)
    TextView changePhone2TvCode;
    private ChangePhone2Present mPresent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_phone2);
        // Binding must follow setContentView because the bindings search the window's decor view.
        ButterKnife.bind(this);
        initView();

        // Same EditUtils filter on both fields; any filters from the layout are replaced.
        changePhone2EtCode.setFilters(new InputFilter[]{new EditUtils(this)});
        changePhone2EtPhone.setFilters(new InputFilter[]{new EditUtils(this)});

    }


    private void initView() {

        // Created after binding, so the presenter calls that reach getPhone, getCode or the label
        // find bound fields.
        mPresent = new ChangePhone2PresentImpl(this);
    }

    @Override
    public String getPhone() {
        return changePhone2EtPhone.getText().toString();
    }

    @Override
    public String getCode() {
        return changePhone2EtCode.getText().toString();
    }

    @Override
    public void timeBtnSelect() {
        changePhone2TvCode.setEnabled(true);
        changePhone2TvCode.setText(getString(R.string.btn_get_verify));

    }

    @Override
    public void timeChange(long l) {
        // Disabling the label blocks another code request until timeBtnSelect enables it again.
        changePhone2TvCode.setEnabled(false);
        changePhone2TvCode.setText(getString(R.string.time_count, l));
    }

    @Override
    public void startLoginAty() {
        startAct(this, LoginActivity.class);
        // Finishing removes this screen, so Back from login does not return here.
        finish();

    }

    @Override
    public void showMsg(String msg) {
        showMessage(msg);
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

    /**
     * Both ids lead here; the switch dispatches by view id and ignores any other.
     */
    @OnClick({R.id.change_phone2_btn_ok, R.id.change_phone2_tv_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.change_phone2_btn_ok:
                mPresent.checkCode();
                break;
            case R.id.change_phone2_tv_code:
                mPresent.getCode();
                break;
        }
    }
}
