/*
 * Lets the merchant add or change the withdrawal password, in a mode chosen by the string passed
 * in: "1" adds and "2" changes. Both fields accept at most six characters through their filters,
 * and the confirm handler rejects fewer than six, so a password must be exactly six characters
 * long. When the server replies true, the new password is written into the cached login and the
 * screen closes. MeWalletActivity reads that cached password before allowing a bank-card
 * withdrawal. Adding also posts a CASHPWD event.
 */
package com.nortafen.shop.me.wallet;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvatro.android.circle.common.InteractionFlag;
import com.ixvatro.android.common.BaseEventData;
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

import org.greenrobot.eventbus.EventBus;

public class WalletPwdActivity extends CommonActivity implements CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.wallet_et_pwd)
    EditText walletEtPwd;
    @BindView(R.id.wallet_et_pwd2)
    EditText walletEtPwd2;
    @BindView(R.id.wallet_checkbox)
    CheckBox walletCheckbox;
    @BindView(R.id.wallet_tv_title)
    TextView walletTvTitle;

    /**
     * Empty by default, so the equals checks have a non-null receiver even without intent data;
     * any value other than "1" or "2" leaves the layout's title and hints and makes the confirm
     * button only validate.
     */
    private String type = "";
    private LoginData loginData = new LoginData();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_pwd);
        ButterKnife.bind(this);
        initView();
        // The filters are set after initView; EditUtils runs first and LengthFilter(6) then caps
        // the result at six characters.
        walletEtPwd.setFilters(new InputFilter[]{new EditUtils(this), new InputFilter.LengthFilter(6)});
        walletEtPwd2.setFilters(new InputFilter[]{new EditUtils(this), new InputFilter.LengthFilter(6)});
    }

    private void initView() {
        if (getIntentData() != null) {
            // The cast assumes the caller passed a String through startAct, as MeWalletActivity
            // does with "1" and "2".
            type = (String) getIntentData();
        }
        if (AppDiskCache.getLogin() != null) {
            loginData = AppDiskCache.getLogin();
        }
        if (type.equals("1")) {
            walletTvTitle.setText("添加提现密码");
            walletEtPwd.setHint("请输入提现密码");
            walletEtPwd2.setHint("请再次输入提现密码");
        } else if (type.equals("2")) {
            walletTvTitle.setText("修改提现密码");
            walletEtPwd.setHint("请输入旧提现密码");
            walletEtPwd2.setHint("请输入新提现密码");
        }
        walletCheckbox.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        ShowOrHidePassword(isChecked);
    }


    /**
     * Only walletEtPwd2 switches between visible and masked text; walletEtPwd keeps its layout
     * setting.
     */
    private void ShowOrHidePassword(boolean isShow) {
        if (isShow) {
            walletEtPwd2.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            walletEtPwd2.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }


    @OnClick(R.id.wallet_btn_ok)
    public void onViewClicked() {
        // Checks run in this order and stop at the first failure: both fields non-empty, then both
        // at least six characters. With the six-character cap, "12345" is rejected and "123456"
        // passes.
        if (walletEtPwd.getText().toString().isEmpty()) {
            showMessage("密码不能为空");
            return;
        }
        if (walletEtPwd2.getText().toString().isEmpty()) {
            showMessage("密码不能为空");
            return;
        }
        if (walletEtPwd.getText().length() < 6) {
            showMessage("密码不能小于6位");
            return;
        }
        if (walletEtPwd2.getText().length() < 6) {
            showMessage("密码不能小于6位");
            return;
        }
        if (type.equals("1")) {

            // In add mode the two fields are the password and its repeat, so they must match
            // before anything is sent.
            if (!walletEtPwd.getText().toString().equals(walletEtPwd2.getText().toString())) {
                showMessage("两次输入的密码不一致");
                return;
            }
            Map<String, String> map = new HashMap<>();
            map.put("bussId", String.valueOf(loginData.id));
            map.put("cashPwd", walletEtPwd2.getText().toString());
            APIWrapper.getInstance().addCashPwd(map)
                    .compose(HttpSubscriber.applySchedulers(this))
                    .subscribe(new HttpSubscriber<Boolean>(new HttpSuccessListener<Boolean>() {
                        @Override
                        public void success(Boolean list) {
                            if (list) {
                                showMessage("添加提现密码成功");
                                // Updating the cache lets MeWalletActivity's next check of cashPwd
                                // see the new password without logging in again.
                                loginData.cashPwd = walletEtPwd2.getText().toString();
                                AppDiskCache.setLogin(loginData);
                                finish();
                                // The event is posted after finish(); finish only schedules the
                                // close, so the rest of this callback still runs.
                                EventBus.getDefault().post(new BaseEventData<>(InteractionFlag.Event.CASHPWD));
                            }else {
                                showMessage("添加提现密码失败");
                            }
                        }
                    }));
        } else if (type.equals("2")) {

            // In change mode the first field holds the old password and is compared on the device
            // against the cached cashPwd; only the second field, the new password, goes to the
            // server.
            if (!walletEtPwd.getText().toString().equals(loginData.cashPwd)) {
                showMessage("原提现密码不正确");
                return;
            }
            Map<String, String> map = new HashMap<>();
            map.put("bussId", String.valueOf(loginData.id));
            map.put("cashPwd", walletEtPwd2.getText().toString());
            APIWrapper.getInstance().updateCashPwd(map)
                    .compose(HttpSubscriber.applySchedulers(this))
                    .subscribe(new HttpSubscriber<Boolean>(new HttpSuccessListener<Boolean>() {
                        @Override
                        public void success(Boolean list) {
                            if (list) {
                                showMessage("修改提现密码成功");
                                loginData.cashPwd = walletEtPwd2.getText().toString();
                                AppDiskCache.setLogin(loginData);
                                // Unlike adding, a change posts no event.
                                finish();

                            }else {
                                showMessage("添加提现密码失败");
                            }
                        }
                    }));
        }
    }
}
