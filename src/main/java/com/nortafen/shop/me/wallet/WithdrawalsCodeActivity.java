/*
 * Final withdrawal step: it shows the amount passed from WithdrawalsActivity, checks the typed
 * password against the cached login's cashPwd, and then submits the withdrawal. Two values choose
 * the request. loginType 1 uses APIWrapperNew and expects a status of "success", while other login
 * types use APIWrapper and expect a Boolean. type 0 calls cash and type 1 calls cashRebate. On
 * success the entry panel is replaced by the done panel and UPDATE_MONEY is posted. The finish
 * button posts WALLET_NUMBER and closes.
 */
package com.nortafen.shop.me.wallet;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvatro.android.circle.common.InteractionFlag;
import com.ixvatro.android.common.BaseEventData;
import com.ixvatro.android.request.HttpSubscriber;
import com.ixvatro.android.request.HttpSuccessListener;
import com.nortafen.shop.R;
import com.nortafen.shop.bean.BaseData;
import com.nortafen.shop.common.APIWrapper;
import com.nortafen.shop.common.APIWrapperNew;
import com.nortafen.shop.common.AppDiskCache;
import com.nortafen.shop.common.CommonActivity;
import com.nortafen.shop.login.entity.LoginData;
import com.nortafen.shop.utils.PasswordInputView;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class WithdrawalsCodeActivity extends CommonActivity {

    @BindView(R.id.wallet_code_tv_money)
    TextView tvMoney;
    @BindView(R.id.wallet_code_et_pwd)
    PasswordInputView etPassword;
    @BindView(R.id.withdrawals_code_lin_code)
    LinearLayout llLine;
    @BindView(R.id.withdrawals_code_lin_ok)
    LinearLayout llOk;

    /**
     * Holds the amount text exactly as typed on the previous screen. It is sent to the server
     * unchanged.
     */
    private String mMoney;
    private String mBankCardId;//银行卡id

    /**
     * Any value other than 0 or 1 passes the password check but sends no request.
     */
    private int type=0;//0为余额，1为返利余额

    /**
     * Stays an empty object if the cache has no login, in which case id and cashPwd keep their
     * defaults.
     */
    private LoginData mLoginData = new LoginData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawals_code);
        ButterKnife.bind(this);

        // Rounds the corners of the password boxes to a radius of 10.
        etPassword.setBorderRadius(10);

        // Read before any click, because the request choice depends on it.
        type = getIntent().getIntExtra("type",0);

        initView();
    }

    @SuppressLint("SetTextI18n")
    private void initView() {
        if (AppDiskCache.getLogin() != null)
            mLoginData = AppDiskCache.getLogin();

        // The previous screen stored these with putExtra as Strings, so reading them as
        // Serializable and casting back to String works.
        mBankCardId = (String)getIntent().getSerializableExtra("bankCardId");
        mMoney = (String)getIntent().getSerializableExtra("money");

        DecimalFormat df = new DecimalFormat("0.00");
        // Reformats the raw amount to two decimals for display, for example "15.5" is shown as
        // "¥15.50".
        String p = df.format(Double.parseDouble(mMoney));
        tvMoney.setText("¥" + p);
    }

    @OnClick({R.id.wallet_code_btn_ok, R.id.withdrawals_code_btn_finish})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.wallet_code_btn_ok:
                // Compares the typed text with the cached cashPwd. On a mismatch no request is
                // made.
                if (!etPassword.getText().toString().equals(mLoginData.cashPwd)) {
                    showMessage("密码错误");
                    return;
                }

                // loginType 1 uses the APIWrapperNew endpoints, which return BaseData. Every other
                // loginType uses APIWrapper, which returns a Boolean.
                if(mLoginData.loginType == 1){

                    if(type == 0){//余额

                        // All four requests send the same three parameters: bussId, bankCardId and
                        // money.
                        Map<String, String> map = new HashMap<>();
                        map.put("bussId", String.valueOf(mLoginData.id));
                        map.put("bankCardId", mBankCardId);
                        map.put("money", mMoney);

                        APIWrapperNew.getInstance().cash(map).compose(HttpSubscriber.<BaseData>applySchedulers())
                                .subscribe(new HttpSubscriber<BaseData>(new HttpSuccessListener<BaseData>() {
                                    @Override
                                    public void success(BaseData entity) {
                                        // Only a status of "success" switches the panels. Any
                                        // other status leaves the password entry showing, with no
                                        // message.
                                        if (entity.status.equals("success")){
                                            llLine.setVisibility(View.GONE);
                                            // Hiding the entry panel also hides the confirm button
                                            // inside it, which stops the same withdrawal being
                                            // sent twice from this screen.
                                            llOk.setVisibility(View.VISIBLE);
                                            EventBus.getDefault().post(InteractionFlag.Event.UPDATE_MONEY);
                                        }
                                    }
                                }));

                    }else if(type == 1){//返利余额

                        Map<String,String> map = new HashMap<>();
                        map.put("bussId", String.valueOf(mLoginData.id));
                        map.put("bankCardId", mBankCardId);
                        map.put("money", mMoney);

                        APIWrapperNew.getInstance().cashRebate(map).compose(HttpSubscriber.<BaseData>applySchedulers())
                                .subscribe(new HttpSubscriber<BaseData>(new HttpSuccessListener<BaseData>() {
                                    @Override
                                    public void success(BaseData entity) {
                                        if (entity.status.equals("success")){
                                            llLine.setVisibility(View.GONE);
                                            llOk.setVisibility(View.VISIBLE);
                                            EventBus.getDefault().post(InteractionFlag.Event.UPDATE_MONEY);
                                        }
                                    }
                                }));

                    }

                }else{
                    if(type == 0){

                        Map<String, String> map = new HashMap<>();
                        map.put("bussId", String.valueOf(mLoginData.id));
                        map.put("bankCardId", mBankCardId);
                        map.put("money", mMoney);
                        APIWrapper.getInstance().cash(map).compose(HttpSubscriber.<Boolean>applySchedulers())
                                .subscribe(new HttpSubscriber<Boolean>(new HttpSuccessListener<Boolean>() {
                                    @Override
                                    public void success(Boolean entity) {
                                        // A true result is the only case that switches to the done
                                        // panel.
                                        if (entity){
                                            llLine.setVisibility(View.GONE);
                                            llOk.setVisibility(View.VISIBLE);
                                            EventBus.getDefault().post(InteractionFlag.Event.UPDATE_MONEY);
                                        }
                                    }
                                }));

                    }else if(type == 1){

                        Map<String,String> map = new HashMap<>();
                        map.put("bussId", String.valueOf(mLoginData.id));
                        map.put("bankCardId", mBankCardId);
                        map.put("money", mMoney);

                        APIWrapper.getInstance().cashRebate(map).compose(HttpSubscriber.<Boolean>applySchedulers())
                                .subscribe(new HttpSubscriber<Boolean>(new HttpSuccessListener<Boolean>() {
                                    @Override
                                    public void success(Boolean entity) {
                                        if (entity){
                                            llLine.setVisibility(View.GONE);
                                            llOk.setVisibility(View.VISIBLE);
                                            EventBus.getDefault().post(InteractionFlag.Event.UPDATE_MONEY);
                                        }
                                    }
                                }));
                    }
                }

                break;
            case R.id.withdrawals_code_btn_finish:
                // Wraps WALLET_NUMBER in BaseEventData, the type WithdrawalsActivity.event()
                // receives. That screen then finishes too, so both screens close together.
                EventBus.getDefault().post(new BaseEventData<>(InteractionFlag.Event.WALLET_NUMBER));
                finish();
                break;
        }
    }
}
