/*
 * Confirms a withdrawal. The screen shows the amount passed in the intent and checks the entered
 * password against the cached login's cashPwd. When type is 0 and the password matches, it sends a
 * cash request with the business id, bank card id and amount. A response whose status is "success"
 * swaps the code panel for the done panel and posts an UPDATE_MONEY event. The finish button posts
 * a WALLET_NUMBER event and closes the screen.
 */
package com.nortafen.shop.foodbeverages.activity.me;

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
import com.nortafen.shop.common.APIWrapperNew;
import com.nortafen.shop.common.AppDiskCache;
import com.nortafen.shop.common.CommonActivity;
import com.nortafen.shop.login.entity.LoginData;
import com.nortafen.shop.utils.PasswordInputView;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class WithdrawalsCodeFoodActivity extends CommonActivity {

    @BindView(R.id.wallet_code_tv_money)
    TextView tvMoney;
    @BindView(R.id.wallet_code_et_pwd)
    PasswordInputView etPassword;
    @BindView(R.id.withdrawals_code_lin_code)
    LinearLayout llLine;
    @BindView(R.id.withdrawals_code_lin_ok)
    LinearLayout llOk;

    /**
     * Taken from the "type" extra (default 0). Only 0 sends the cash request after the password
     * check.
     */
    private int type=0;
    private String mBankCardId;
    private String mMoney;
    /**
     * Starts as an empty LoginData so later field reads need no null check; it is replaced by the
     * cached login when one exists.
     */
    private LoginData mLoginData=new LoginData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawals_code);
        ButterKnife.bind(this);
        etPassword.setBorderRadius(10);
        type = getIntent().getIntExtra("type",0);
        initView();

    }

    @SuppressLint("SetTextI18n")
    private void initView() {
        if (AppDiskCache.getLogin() != null) {
            mLoginData = AppDiskCache.getLogin();
        }
        // Both extras are read as Serializable and cast to String; the money string is later sent
        // unchanged as the request amount.
        mBankCardId = (String) getIntent().getSerializableExtra("bankCardId");
        mMoney = (String) getIntent().getSerializableExtra("money");
        // The money extra must parse as a number. Example: "12.5" is shown as "¥12.50", because
        // the pattern always gives two decimals.
        tvMoney.setText("¥"+new DecimalFormat("0.00").format(Double.parseDouble(mMoney)));

    }

    @OnClick({R.id.wallet_code_btn_ok, R.id.withdrawals_code_btn_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.wallet_code_btn_ok:
                String s = etPassword.getText().toString();
                // The entered text must equal the cached cashPwd exactly; on a mismatch a message
                // is shown and no request is made.
                if(!s.equals(mLoginData.cashPwd)){
                    showMessage("密码错误");
                    return;
                }
                if(type ==0){

                    Map<String, String> map = new HashMap<>();
                    map.put("bussId", String.valueOf(mLoginData.id));
                    map.put("bankCardId", mBankCardId);
                    map.put("money", mMoney);
                    APIWrapperNew.getInstance().cash(map)
                            .compose(HttpSubscriber.<BaseData>applySchedulers())
                            .subscribe(new HttpSubscriber<>(new HttpSuccessListener<BaseData>() {
                                @Override
                                public void success(BaseData baseData) {
                                    // Any status other than "success" leaves the code panel
                                    // showing with no message.
                                    if(baseData.status.equals("success")) {
                                        llLine.setVisibility(View.GONE);
                                        llOk.setVisibility(View.VISIBLE);
                                        // Posts the event constant directly, while the finish
                                        // button wraps its constant in BaseEventData, so
                                        // subscribers must expect the matching type.
                                        EventBus.getDefault().post(InteractionFlag.Event.UPDATE_MONEY);
                                    }
                                }
                            }));
                }
                break;
            case R.id.withdrawals_code_btn_finish:
                // Tells subscribers to refresh the wallet before this screen closes.
                EventBus.getDefault().post(new BaseEventData<>(InteractionFlag.Event.WALLET_NUMBER));
                finish();
                break;
        }
    }
}
