/*
 * Second step of the wallet password reset. The user types the new withdrawal password twice and
 * may toggle its visibility with a checkbox. On confirm, the code validates the pair and sends it
 * to the server together with the cached user's id. On a success status, the new password is
 * written into the cached LoginData and saved back through AppDiskCache before the screen closes.
 * After onCreate, the checkbox callback and the confirm click are the only entry points.
 */
package com.nortafen.shop.foodbeverages.activity.me;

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
import com.nortafen.shop.bean.BaseData;
import com.nortafen.shop.common.APIWrapperNew;
import com.nortafen.shop.common.AppDiskCache;
import com.nortafen.shop.common.CommonActivity;
import com.nortafen.shop.login.entity.LoginData;
import com.nortafen.shop.utils.EditUtils;

import java.util.HashMap;
import java.util.Map;

public class ForgetWalletPwd2FoodActivity extends CommonActivity implements CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.forget_wallet_pwd2_et_pwd)
    EditText forgetWalletPwd2EtPwd;
    @BindView(R.id.forget_wallet_pwd2_et_pwd2)
    EditText forgetWalletPwd2EtPwd2;
    @BindView(R.id.forget_wallet_pwd2_checkbox)
    CheckBox forgetWalletPwd2Checkbox;
    @BindView(R.id.forget_wallet_pwd2_btn_ok)
    Button forgetWalletPwd2BtnOk;
    /**
     * Replaced by the cached login when one exists; its id becomes the bussId sent to the server.
     */
    private LoginData loginData = new LoginData();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_wallet_pwd2);
        ButterKnife.bind(this);
        initView();
        // Together with the length checks in onViewClicked, LengthFilter(6) means only exactly six
        // characters pass: five are rejected, and a seventh cannot be typed.
        forgetWalletPwd2EtPwd.setFilters(new InputFilter[]{new EditUtils(this),new InputFilter.LengthFilter(6)});
        forgetWalletPwd2EtPwd2.setFilters(new InputFilter[]{new EditUtils(this),new InputFilter.LengthFilter(6)});
    }

    private void initView()
    {
        if(AppDiskCache.getLogin()!=null){
            loginData = AppDiskCache.getLogin();
        }

        // This activity is the checkbox listener, so ticking the box calls
        // ShowOrHidePassword(true).
        forgetWalletPwd2Checkbox.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        ShowOrHidePassword(isChecked);
    }

    /**
     * Both fields switch together on each checkbox change, so they are shown or hidden as a pair.
     */
    private void ShowOrHidePassword(boolean isShow) {
        if (isShow) {
            // 设置密码可见
            forgetWalletPwd2EtPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            forgetWalletPwd2EtPwd2.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            // 设置密码隐藏
            forgetWalletPwd2EtPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            forgetWalletPwd2EtPwd2.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    @OnClick(R.id.forget_wallet_pwd2_btn_ok)
    public void onViewClicked() {
        // Empty checks run before the length checks so that an empty field gets its own message.
        if(forgetWalletPwd2EtPwd.getText().toString().isEmpty()){
            showMessage("密码不能为空");
            return;
        }
        if(forgetWalletPwd2EtPwd2.getText().toString().isEmpty()){
            showMessage("密码不能为空");
            return;
        }
        if(forgetWalletPwd2EtPwd.getText().length()<6){
            showMessage("密码不能小于6位");
            return;
        }
        if(forgetWalletPwd2EtPwd2.getText().length()<6){
            showMessage("密码不能小于6位");
            return;
        }
        // The passwords are compared as strings; for example, 123456 and 123465 stop here with the
        // mismatch message.
        if(!forgetWalletPwd2EtPwd.getText().toString().equals(forgetWalletPwd2EtPwd2.getText().toString())){
            showMessage("两次输入的密码不一致");
            return;
        }
        Map<String, String> map = new HashMap<>();
        // If no login was cached, this sends the id of the default LoginData.
        map.put("bussId", String.valueOf(loginData.id));
        map.put("cashPwd", forgetWalletPwd2EtPwd.getText().toString());
        APIWrapperNew.getInstance().updateCashPwdForgectPwd(map)
                .compose(HttpSubscriber.applySchedulers(this))
                .subscribe(new HttpSubscriber<BaseData>(new HttpSuccessListener<BaseData>() {
                    @Override
                    public void success(BaseData baseData) {
                        if(baseData.status.equals("success"))
                        {
                            showMessage("修改提现密码成功");
                            // The cached copy is updated only after the server reports success,
                            // which keeps it in step with the server.
                            loginData.cashPwd = forgetWalletPwd2EtPwd.getText().toString();
                            AppDiskCache.setLogin(loginData);
                            finish();
                        }
                        else{
                            showMessage("添加提现密码失败");
                        }
                    }
                }));
    }
}
