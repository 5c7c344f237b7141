/*
 * Lets a logged-in business pick a bank card and an amount to withdraw, checks the amount, then
 * hands off to WithdrawalsCodeFoodActivity. On create it reads the cached login, asks
 * findBussinessWallet for the wallet by the login id, and fills in the balance and card views. If
 * no card is bound, a prepared dialog offers to bind one or to leave. When the "type" extra is 0
 * the shown and checked balance is the wallet's own; otherwise it is the "money" extra. EventBus
 * events swap the chosen card, reload the wallet or close the screen, so registration spans
 * onCreate to onDestroy.
 */
package com.nortafen.shop.foodbeverages.activity.me;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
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
import com.nortafen.shop.common.APIWrapperNew;
import com.nortafen.shop.common.AppDiskCache;
import com.nortafen.shop.common.CommonActivity;
import com.nortafen.shop.login.entity.LoginData;
import com.nortafen.shop.me.card.AddCardActivity;
import com.nortafen.shop.me.card.entity.MeCardLvData;
import com.nortafen.shop.me.wallet.entity.MeWalletData;
import com.nortafen.shop.utils.EditUtils;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WithdrawalsFoodActivity extends CommonActivity {

    @BindView(R.id.withdrawals_tv_bank)
    TextView tvBankName;
    @BindView(R.id.withdrawals_tv_number)
    TextView tvBankNumber;
    @BindView(R.id.withdrawals_et_price)
    EditText etMoney;
    @BindView(R.id.withdrawals_tv_price)
    TextView tvMoney;
    @BindView(R.id.withdrawals_tv_time)
    TextView tvTime;
    /**
     * Available amount in yuan, used for display, for "withdraw all" and for the submit checks; it
     * stays 0 until the wallet request succeeds, so an early submit fails the 10-yuan balance
     * check.
     */
    private double mBalance;
    /**
     * Starts as an empty LoginData so getWalletMoney can read an id even when no login is cached.
     */
    private LoginData mLoginData = new LoginData();
    // 银行卡id
    private String mBankCardId;
    /*0 取钱包余额，其他取传入的 money*/
    private int type = 0;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawals);
        // Binding must come before initView, which uses etMoney and tvTime.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // Read before the wallet request starts, because its success callback branches on type.
        type = getIntent().getIntExtra("type", 0);
        initView();
        getWalletMoney();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Dismissing on pause keeps the bind-card dialog from staying up when this screen is left,
        // for example for AddCardActivity.
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate.
        EventBus.getDefault().unregister(this);
        if (mDialog != null) {
            mDialog = null;
        }
    }

    /**
     * Built once in initView and shown only when the loaded wallet has no bank card id.
     */
    private AlertDialog mDialog;

    private void initView() {
        if (AppDiskCache.getLogin() != null) {
            mLoginData = AppDiskCache.getLogin();
        }
        // Every edit to the amount field goes through EditUtils as an input filter.
        etMoney.setFilters(new InputFilter[]{new EditUtils(this)});
        mDialog = new AlertDialog.Builder(this).setTitle("提示")
                .setMessage("您还未绑定银行卡，请先绑定银行卡")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        getAty().finish();
                    }
                }).setPositiveButton("绑定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The two buttons lead away from the form: cancel closes this activity,
                        // bind opens AddCardActivity with 1 passed to startAct.
                        startAct(getAty(), AddCardActivity.class, 1);
                    }
                }).create();
        tvTime.setText("1.每次提现不得低于10元\n2.每次提现金额不得超过1000元\n3.到账时间1--2个工作日");
    }

    private void getWalletMoney() {
        Map<String, String> map = new HashMap<>();
        // The wallet is looked up by business id; with no cached login this is the id of an empty
        // LoginData.
        map.put("bussId", String.valueOf(mLoginData.id));
        APIWrapperNew.getInstance()
                .findBussinessWallet(map)
                .compose(HttpSubscriber.applySchedulers())
                .subscribe(new HttpSubscriber<>(new HttpSuccessListener<MeWalletData>() {
                    @Override
                    public void success(MeWalletData data) {
                        // With type 0 a balance string such as "12.5" is stored as 12.5 and shown
                        // as "12.50" through the 0.00 pattern; an empty string counts as 0.
                        if (type == 0) {
                            if (!TextUtils.isEmpty(data.balance)) {
                                mBalance = Double.parseDouble(data.balance);
                                String moneyString = new DecimalFormat("0.00").format(mBalance);
                                tvMoney.setText("可用余额 " + moneyString + " 元");
                            } else {
                                mBalance = 0;
                                tvMoney.setText("可用余额 " + "0" + " 元");
                            }
                        } else {
                            // Any nonzero type ignores the wallet balance and parses the "money"
                            // extra instead, so that extra must be a numeric string.
                            mBalance = Double.parseDouble(getIntent().getStringExtra("money"));
                            String moneyString = new DecimalFormat("0.00").format(mBalance);
                            tvMoney.setText("可用余额 " + moneyString + " 元");
                        }
                        // A non-empty card id marks a bound card; its id is kept for submit and
                        // only the last four digits are displayed.
                        if (!TextUtils.isEmpty(data.bankCard.id)) {
                            mBankCardId = data.bankCard.id;
                            tvBankName.setText(data.bankCard.bankTypeName);
                            tvBankNumber.setText("尾号" + bankForMat(data.bankCard.cardNumber));
                        } else {
                            if (mDialog != null)
                                mDialog.show();
                        }
                    }
                }));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(BaseEventData data) {
        // A selection event carries a MeCardLvData that replaces both the shown card and the id
        // sent on submit.
        if (data.type == InteractionFlag.Event.ME_ADDRESS_SELECT.ordinal()) {
            MeCardLvData bankCard = (MeCardLvData) data.value;
            tvBankName.setText(bankCard.bankTypeName);
            tvBankNumber.setText("尾号" + bankForMat(bankCard.cardNumber));
            mBankCardId = bankCard.id;
        } else if (data.key == InteractionFlag.Event.UPDATE_MONEY) {
            getWalletMoney();
        }
        // Checked apart from the chain above, so a WALLET_NUMBER event closes the screen.
        if (data.key == InteractionFlag.Event.WALLET_NUMBER) {
            finish();
        }
    }

    @OnClick({R.id.withdrawals_rl_bank, R.id.withdrawals_tv_all_price, R.id.withdrawals_btn_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.withdrawals_rl_bank:
                // Opens the card list in "select" mode; the chosen card comes back through the
                // event handler.
                startAct(this, MeCardLvFoodActivity.class, "select");
                break;
            case R.id.withdrawals_tv_all_price:
                // 全部提现
                etMoney.setText(new DecimalFormat("0.00").format(mBalance));
                break;
            case R.id.withdrawals_btn_ok:
                // The checks run in order: a card is shown, an amount is typed, the balance is at
                // least 10, the amount lies between 10 and 1000, and it does not exceed the
                // balance. For example, with a balance of 50 an amount of 60 passes the range
                // check but fails the last one.
                if (TextUtils.isEmpty(tvBankName.getText().toString())) {
                    showMessage("请选择提现银行卡");
                    return;
                }
                if (TextUtils.isEmpty(etMoney.getText().toString())) {
                    showMessage("提现金额不能为空");
                    return;
                }
                if (mBalance < 10) {
                    showMessage("可提现金额不能小于10元");
                    return;
                }
                double allMoney = Double.parseDouble(etMoney.getText().toString());
                if (allMoney < 10) {
                    showMessage("提现金额不能小于10元");
                    return;
                }
                if (allMoney > 1000) {
                    showMessage("提现金额不能大于1000元");
                    return;
                }
                if (mBalance - allMoney < 0) {
                    showMessage("输入金额不能大于可提现金额");
                    return;
                }
                // The amount is sent on as the typed text, not the parsed double, together with
                // the card id and type.
                Intent intent = new Intent(this, WithdrawalsCodeFoodActivity.class);
                intent.putExtra("bankCardId", mBankCardId);
                intent.putExtra("money", etMoney.getText().toString());
                intent.putExtra("type", type);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * 银行卡后4位
     */
    private String bankForMat(String card) {
        if (TextUtils.isEmpty(card)) {
            return "";
        }
        return "" + card.substring(card.length() - 4, card.length());
    }
}
