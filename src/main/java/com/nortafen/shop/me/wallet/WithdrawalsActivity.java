/*
 * Withdrawal entry screen: it loads the signed-in user's wallet, shows the available balance and
 * bound bank card, checks the amount typed in, and then hands the request to
 * WithdrawalsCodeActivity. onCreate reads the "type" extra, sets up the views and the no-card
 * dialog, then fetches the wallet. The response sets mBalance and mBankCardId, or shows the dialog
 * when no card is bound. Event-bus events can later change the card, reload the wallet or close
 * the screen. The click handler checks against those same two fields before moving on to the code
 * screen.
 */
package com.nortafen.shop.me.wallet;

import android.annotation.SuppressLint;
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
import com.nortafen.shop.common.APIWrapper;
import com.nortafen.shop.common.AppDiskCache;
import com.nortafen.shop.common.CommonActivity;
import com.nortafen.shop.login.entity.LoginData;
import com.nortafen.shop.me.card.AddCardActivity;
import com.nortafen.shop.me.card.MeCardLvActivity;
import com.nortafen.shop.me.card.entity.MeCardLvData;
import com.nortafen.shop.me.wallet.entity.MeWalletData;
import com.nortafen.shop.utils.EditUtils;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("SetTextI18n")
public class WithdrawalsActivity extends CommonActivity {

    /**
     * Starts as an empty object so mLoginData.id can still be read when the disk cache has no
     * login.
     */
    private LoginData mLoginData = new LoginData();

    @BindView(R.id.withdrawals_tv_price)
    TextView tvMoney;
    @BindView(R.id.withdrawals_tv_bank)
    TextView tvBankName;
    @BindView(R.id.withdrawals_tv_number)
    TextView tvBankNumber;
    @BindView(R.id.withdrawals_et_price)
    EditText etMoney;
    @BindView(R.id.withdrawals_tv_time)
    TextView tvTime;


    private String mBankCardId;//银行卡id
    private double mBalance;//总余额

    private AlertDialog mDialog;

    /**
     * Copied from the intent and passed on. 0 takes the balance from the wallet response, and any
     * other value takes it from the "money" extra.
     */
    private int type = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawals);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so event() receives events only while
        // this screen exists.
        EventBus.getDefault().register(this);

        type = getIntent().getIntExtra("type",0);

        // initView has to run first, because getWalletMoney reads mLoginData.id and may show
        // mDialog.
        initView();

        getWalletMoney();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Dismisses the no-card prompt whenever the screen leaves the foreground.
        if (mDialog != null)
            mDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mDialog != null)
            mDialog = null;
    }

    /**
     * 初始化UI
     */
    private void initView() {
        if (AppDiskCache.getLogin() != null)
            mLoginData = AppDiskCache.getLogin();

        etMoney.setFilters(new InputFilter[]{new EditUtils(this)});

        // Built once here and shown only from the wallet callback. Cancel closes this screen, and
        // Bind opens AddCardActivity.
        mDialog = new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("您还未绑定银行卡，请先绑定银行卡")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        getAty().finish();
                    }
                })
                .setPositiveButton("绑定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startAct(getAty(), AddCardActivity.class);
                    }
                }).create();

        // These limits of 10 and 1000 are the same numbers checked in onViewClicked, so any change
        // must be made in both places.
        tvTime.setText("1.每次提现不得低于" + 10 + "元\n" +
                "2.每次提现金额不得超过" + 1000 + "元\n" +
                "3.到账时间1--2个工作日");
    }

    /**
     * 获取余额
     */
    private void getWalletMoney() {
        Map<String, String> map = new HashMap<>();
        map.put("bussId", String.valueOf(mLoginData.id));

        APIWrapper.getInstance().findBussinessWallet(map).compose(HttpSubscriber.applySchedulers())
                .subscribe(new HttpSubscriber<MeWalletData>(new HttpSuccessListener<MeWalletData>() {
                    @Override
                    public void success(MeWalletData entity) {
                        if(type == 0) {
                            // An empty balance counts as 0. Otherwise it is parsed and shown with
                            // two decimals, for example "123.4" becomes 123.4 and is shown as
                            // "可用余额 123.40 元".
                            mBalance = TextUtils.isEmpty(entity.balance) ? 0 : Double.parseDouble(entity.balance);
                            if (!TextUtils.isEmpty(entity.balance)) {
                                DecimalFormat df = new DecimalFormat("0.00");
                                String p = df.format(mBalance);
                                tvMoney.setText("可用余额 " + p + " 元");
                            } else {
                                tvMoney.setText("可用余额 " + 0 + " 元");
                            }
                        }else{
                            // For any non-zero type the server balance is ignored. The balance
                            // shown and checked comes from the "money" string the caller passed
                            // in.
                            mBalance = Double.parseDouble(getIntent().getStringExtra("money"));
                            DecimalFormat df = new DecimalFormat("0.00");
                            String p = df.format(mBalance);
                            tvMoney.setText("可用余额 " + p + " 元");
                        }

                        // Reads entity.bankCard.id directly, so the response is expected to
                        // include a bankCard object. An empty id means no card is bound, which
                        // triggers the bind prompt.
                        if (!TextUtils.isEmpty(entity.bankCard.id)) {
                            mBankCardId = entity.bankCard.id;
                            tvBankName.setText(entity.bankCard.bankTypeName);
                            tvBankNumber.setText("尾号" + bankForMat(entity.bankCard.cardNumber));
                        } else {
                            if (mDialog != null)
                                mDialog.show();
                        }
                    }
                }));
    }

    /**
     * Runs on the main thread because it touches views. The events it handles are a card choice, a
     * wallet reload and a close request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(BaseEventData type) {
        if (type.type == InteractionFlag.Event.ME_ADDRESS_SELECT.ordinal()) {
            // The payload is cast to MeCardLvData, and that card replaces the one shown and
            // mBankCardId.
            MeCardLvData entity = (MeCardLvData) type.value;
            tvBankName.setText(entity.bankTypeName);
            tvBankNumber.setText("尾号" + bankForMat(entity.cardNumber));
            mBankCardId = entity.id;
        } else if (type.key == InteractionFlag.Event.UPDATE_MONEY) {
            getWalletMoney();
        }

        // This check is separate from the branches above, so WALLET_NUMBER closes the screen.
        // WithdrawalsCodeActivity posts that event from its finish button.
        if(type.key == InteractionFlag.Event.WALLET_NUMBER){
            finish();
        }
    }

    @OnClick({R.id.withdrawals_rl_bank, R.id.withdrawals_tv_all_price, R.id.withdrawals_btn_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.withdrawals_rl_bank:
                // Opens the card list with the "select" argument.
                startAct(this, MeCardLvActivity.class, "select");
                break;
            case R.id.withdrawals_tv_all_price:
                // Fills the field with the whole balance to two decimals, for example 56.789
                // becomes "56.79".
                DecimalFormat df = new DecimalFormat("0.00");
                String p = df.format(mBalance);
                etMoney.setText(p);
                break;
            case R.id.withdrawals_btn_ok:
                // A card counts as chosen when a bank name is shown. The checks run in order:
                // card, non-empty amount, balance at least 10, amount from 10 to 1000, and amount
                // not above the balance. For example, with a balance of 500 an input of 600 passes
                // the limit checks but fails the last one.
                if (TextUtils.isEmpty(tvBankName.getText().toString())) {
                    showMessage("请选择提现银行卡");
                    return;
                }
                if (TextUtils.isEmpty(etMoney.getText().toString())) {
                    showMessage("提现金额不能为空");
                    return;
                }
                if (mBalance < 10) {
                    showMessage("可提现金额不能小于" + 10 + "元");
                    return;
                }
                double money = Double.parseDouble(etMoney.getText().toString());
                if (money < 10) {
                    showMessage("提现金额不能小于" + 10 + "元");
                    return;
                }
                if (money > 1000) {
                    showMessage("提现金额不能大于" + 1000 + "元");
                    return;
                }
                if (mBalance - money < 0) {
                    showMessage("输入金额不能大于可提现金额");
                    return;
                }

                Intent intent = new Intent(this, WithdrawalsCodeActivity.class);
                intent.putExtra("bankCardId", mBankCardId);
                // Passes the amount exactly as typed, not the formatted value. The code screen
                // formats it again for display.
                intent.putExtra("money", etMoney.getText().toString());
                intent.putExtra("type",type);
                startActivity(intent);
                break;
        }
    }

    /**
     * Returns the last four characters of the card number, or "" for null or empty input. For
     * example, "1234567812345678" gives "5678".
     */
    private String bankForMat(String bank) {
        String isNumber = "";
        if (TextUtils.isEmpty(bank))
            return isNumber;
        isNumber = bank.substring(bank.length() - 4, bank.length());
        return isNumber + "";
    }
}
