/*
 * Collects a real name and an Alipay account, then makes two requests in a row to the backend
 * chosen by the intent data. The first inserts the account and yields its id; the second makes
 * that id the default. One progress dialog covers both requests. It is dismissed on each way out:
 * a refused id, an error at either step, or the finish. The screen then ends with the built
 * account in its result, so the caller can show it without reloading its list.
 */
package com.nortafen.shop.withdraw;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.ixvatro.android.request.HttpErrorListener;
import com.ixvatro.android.request.HttpSubscriber;
import com.ixvatro.android.request.HttpSuccessListener;
import com.ixvatro.android.utils.BCDialogUtil;
import com.nortafen.shop.R;
import com.nortafen.shop.bean.BaseData;
import com.nortafen.shop.common.APIWrapper;
import com.nortafen.shop.common.APIWrapperNew;
import com.nortafen.shop.common.AppDiskCache;
import com.nortafen.shop.common.CommonActivity;
import com.nortafen.shop.login.LoginActivity;
import com.nortafen.shop.login.entity.LoginData;
import com.nortafen.shop.utils.EditUtils;
import com.nortafen.shop.withdraw.bean.AliAccount;

import java.util.HashMap;
import java.util.Map;

/**
 * 添加支付宝账户
 *
 * Adds an Alipay account and makes it the default one. "Data" 1 sends the requests to the
 * restaurant backend, anything else to the general shop's. On success the screen ends with result
 * code 10011 and the new AliAccount under "data" in the extras.
 */
public class AddAccountActivity extends CommonActivity {
    /**
     * The caller compares its resultCode with this; a back press sets no result, so
     * RESULT_CANCELED arrives then and nothing was added.
     */
    public static final int RESULT_ADDED = 10011;

    EditText etName;
    EditText etAccount;

    /**
     * Read once in onCreate; while it is null, each press of the button opens LoginActivity
     * instead of sending a request.
     */
    private LoginData loginData;
    private boolean isFood;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_account);
        etName = findViewById(R.id.add_account_et_name);
        etAccount = findViewById(R.id.add_account_et_account);
        etName.setFilters(new InputFilter[]{new EditUtils(this)});
        etAccount.setFilters(new InputFilter[]{new EditUtils(this)});
        findViewById(R.id.add_account_btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addAccount();
            }
        });
        loginData = AppDiskCache.getLogin();
        // Only the Integer 1 selects the restaurant backend; null, a String "1" or any other
        // number gives false.
        isFood = Integer.valueOf(1).equals(getIntentData());
    }

    private void addAccount() {
        if (loginData == null) {
            startAct(this, LoginActivity.class);
            return;
        }
        final String realName = etName.getText().toString().trim();
        final String payAccount = etAccount.getText().toString().trim();
        // Both values are trimmed, so an entry of only spaces counts as empty; the name is checked
        // first, so with both fields empty only the name prompt shows.
        if (TextUtils.isEmpty(realName)) {
            showMessage("请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(payAccount)) {
            showMessage("请输入支付宝账号");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("bussId", String.valueOf(loginData.id));
        map.put("payAccount", payAccount);
        map.put("realName", realName);
        // type 1 marks an Alipay account, the same code finishWith puts in the returned
        // AliAccount.
        map.put("type", "1");
        // Stays up across both requests; only errorListener, added and finishWith dismiss it.
        BCDialogUtil.showProgressDialog(this, "");
        if (isFood) {
            // The restaurant API answers with a BaseData envelope whose data field holds the new
            // id, while the other API hands the Integer id over directly.
            APIWrapperNew.getInstance()
                    .insertUserAliWx(map)
                    .compose(HttpSubscriber.<BaseData>applySchedulers())
                    .subscribe(new HttpSubscriber<BaseData>(new HttpSuccessListener<BaseData>() {
                        @Override
                        public void success(BaseData data) {
                            added(data.data, realName, payAccount);
                        }
                    }, errorListener));
        } else {
            APIWrapper.getInstance()
                    .insertUserAliWx(map)
                    .compose(HttpSubscriber.<Integer>applySchedulers())
                    .subscribe(new HttpSubscriber<Integer>(new HttpSuccessListener<Integer>() {
                        @Override
                        public void success(Integer id) {
                            added(id, realName, payAccount);
                        }
                    }, errorListener));
        }
    }

    /**
     * Shared by both steps on both backends, so a failure anywhere dismisses the dialog and shows
     * the error's message, or a fixed text when it has none. It is created with the activity, so
     * it is set before any click can reach it.
     */
    private HttpErrorListener errorListener = new HttpErrorListener() {
        @Override
        public void error(Throwable e) {
            BCDialogUtil.dismissProgressDialog();
            showMessage(e.getMessage() == null ? "添加账号失败" : e.getMessage());
        }
    };

    /**
     * A positive id is the new account; it is made the default before the screen answers.
     */
    private void added(final int id, final String realName, final String payAccount) {
        // Zero or a negative id stops here, so no default request is sent for an account the
        // backend did not report as created.
        if (id <= 0) {
            BCDialogUtil.dismissProgressDialog();
            showMessage("添加账号失败");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("id", String.valueOf(id));
        if (isFood) {
            APIWrapperNew.getInstance()
                    .setUserDefaultAliWx(map)
                    .compose(HttpSubscriber.<BaseData>applySchedulers())
                    .subscribe(new HttpSubscriber<BaseData>(new HttpSuccessListener<BaseData>() {
                        @Override
                        public void success(BaseData data) {
                            // The reply's content is not read; reaching success is enough to
                            // finish.
                            finishWith(id, realName, payAccount);
                        }
                    }, errorListener));
        } else {
            APIWrapper.getInstance()
                    .setUserDefaultAliWx(map)
                    .compose(HttpSubscriber.<Boolean>applySchedulers())
                    .subscribe(new HttpSubscriber<Boolean>(new HttpSuccessListener<Boolean>() {
                        @Override
                        public void success(Boolean aBoolean) {
                            finishWith(id, realName, payAccount);
                        }
                    }, errorListener));
        }
    }

    private void finishWith(int id, String realName, String payAccount) {
        BCDialogUtil.dismissProgressDialog();
        // Built from the typed values and the returned id rather than fetched again; isDefault 1
        // matches the default just set.
        AliAccount account = new AliAccount();
        account.id = id;
        account.type = 1;
        account.realName = realName;
        account.payAccount = payAccount;
        account.isDefault = 1;
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", account);
        Intent intent = new Intent();
        intent.putExtras(bundle);
        setResult(RESULT_ADDED, intent);
        finish();
    }
}
