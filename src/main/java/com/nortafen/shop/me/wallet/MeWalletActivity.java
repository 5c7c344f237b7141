/*
 * Shows the merchant's wallet totals and lets the user pick a withdrawal method, then go on to
 * withdraw or to manage the withdrawal password. onCreate binds the views, registers on the
 * EventBus, then sends the wallet request and the default-card request. onResume sends the wallet
 * request again, so the totals reload each time the screen comes back to the front. Both requests
 * take the merchant id from the login cached in AppDiskCache. The three method rows set the chosen
 * method in type and the withdraw button reads it; a PAY_NUMBER event closes the screen, and
 * onDestroy undoes the EventBus registration.
 */
package com.nortafen.shop.me.wallet;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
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
import com.ixvatro.android.utils.BCDialogUtil;
import com.nortafen.shop.R;
import com.nortafen.shop.common.APIWrapper;
import com.nortafen.shop.common.AppDiskCache;
import com.nortafen.shop.common.CommonActivity;
import com.nortafen.shop.login.entity.LoginData;
import com.nortafen.shop.me.card.AddCardActivity;
import com.nortafen.shop.me.card.MeCardLvActivity;
import com.nortafen.shop.me.wallet.entity.MeWalletData;
import com.nortafen.shop.withdraw.WithCashActivity;
import com.nortafen.shop.withdraw.WithCashRecordActivity;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 商家的钱包
 */
public class MeWalletActivity extends CommonActivity {

    private static final String TAG = "MeWalletActivity";
    @BindView(R.id.me_wallet_tv_price)
    TextView meWalletTvPrice;
    @BindView(R.id.me_wallet_tv_free_price)
    TextView meWalletTvFreePrice;
    @BindView(R.id.me_wallet_tv_frezen_price)
    TextView meWalletTvFrezenPrice;
    @BindView(R.id.bank)
    TextView bank;
    @BindView(R.id.ll_bank)
    LinearLayout llBank;
    @BindView(R.id.bank_num)
    TextView bankNum;
    @BindView(R.id.ll_yinhangka)
    LinearLayout llYinhangka; //银行卡
    @BindView(R.id.ll_zhifubao)
    LinearLayout llZhifubao;
    @BindView(R.id.ll_weixin)
    LinearLayout llWeixin;
    @BindView(R.id.ll_add_bank)
    LinearLayout llAddBank;
    /**
     * Withdrawal method chosen on screen: 1 for llYinhangka, 2 for llZhifubao, 3 for llWeixin. It
     * starts at 1, and only 1 goes through the password check before WithdrawalsActivity.
     */
    private int type = 1;    //提现方式
    /**
     * Starts as an empty LoginData so reading loginData.id never meets a null reference when
     * nothing is cached; it is replaced by the cached login when one exists.
     */
    private LoginData loginData = new LoginData();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_wallet);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy; the pair must stay matched or the bus
        // keeps a reference to a finished activity.
        EventBus.getDefault().register(this);
        initView();
        getBank();
    }

    private void initView() {
        // The cache is read again on every call because WalletPwdActivity writes the updated login
        // back into it; a missing login leaves the previous loginData in place.
        if (AppDiskCache.getLogin() != null) {
            loginData = AppDiskCache.getLogin();
            Log.d(TAG, "initView: >>" + !TextUtils.isEmpty(loginData.cashPwd));
        }
        Map<String, String> map = new HashMap<>();
        map.put("bussId", String.valueOf(loginData.id));
        APIWrapper.getInstance().findBussinessWallet(map)
                .compose(HttpSubscriber.applySchedulers(this))
                .subscribe(new HttpSubscriber<>(new HttpSuccessListener<MeWalletData>() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void success(MeWalletData data) {
                        // Only a non-empty balance leads to formatting. Then allMoney goes to
                        // meWalletTvPrice and balance to meWalletTvFrezenPrice, each with two
                        // decimals, so "12.5" shows as "¥12.50" and "3" as "¥3.00".
                        if (!TextUtils.isEmpty(data.balance)) {
                            DecimalFormat decimalFormat = new DecimalFormat("0.00");
                            String allMoney = decimalFormat.format(Double.valueOf(data.allMoney));
                            meWalletTvPrice.setText("¥" + allMoney);
                            String balance = decimalFormat.format(Double.valueOf(data.balance));
                            meWalletTvFrezenPrice.setText("¥" + balance);
                        } else {
                            // With no balance only the total shows zero; meWalletTvFrezenPrice
                            // keeps whatever text it had.
                            meWalletTvPrice.setText("¥ 0");
                        }
                        // freezeMoney is handled on its own, so it is shown even when balance is
                        // empty.
                        if (!TextUtils.isEmpty(data.freezeMoney)) {
                            DecimalFormat decimalFormat = new DecimalFormat("0.00");
                            String freezeMoney = decimalFormat.format(Double.valueOf(data.freezeMoney));
                            meWalletTvFreePrice.setText("¥" + freezeMoney);
                        } else {
                            meWalletTvFreePrice.setText("¥ 0");
                        }
                    }
                }));
    }

    /**
     * Asks for the merchant's default bank card with the same bussId lookup as initView; the
     * success callback leaves every view untouched.
     */
    private void getBank() {
        if (AppDiskCache.getLogin() != null) {
            loginData = AppDiskCache.getLogin();
            Log.d(TAG, "initView: >>" + !TextUtils.isEmpty(loginData.cashPwd));
        }
        Map<String, String> map = new HashMap<>();
        map.put("bussId", String.valueOf(loginData.id));
        APIWrapper.getInstance().getBussDefaultBankCard(map)
                .compose(HttpSubscriber.applySchedulers(this))
                .subscribe(new HttpSubscriber<>(new HttpSuccessListener<MeWalletData>() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void success(MeWalletData data) {
                    }
                }));
    }

    //只显示银行卡号后四位
    private String bankForMat(String bankNum) {
        // Null or empty input gives an empty string; otherwise only the last four characters are
        // kept, so "6222020012345678" becomes "**** **** **** 5678".
        if (TextUtils.isEmpty(bankNum)) return "";
        return "**** **** **** " + bankNum.substring(bankNum.length() - 4, bankNum.length());
    }

    /**
     * Runs on the main thread; any PAY_NUMBER event closes the wallet, and other keys are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(BaseEventData eventData) {
        if (eventData.key == InteractionFlag.Event.PAY_NUMBER) {
            finish();
        }
    }

    /**
     * One handler serves every clickable view; the ids listed here must match the views wired with
     * listeners in MeWalletActivity_ViewBinding.
     */
    @OnClick({R.id.ll_bank, R.id.ll_yinhangka, R.id.ll_zhifubao, R.id.ll_weixin, R.id.me_wallet_tv_record, R.id.me_wallet_btn_withdrawals, R.id.me_wallet_tv_update, R.id.me_wallet_tv_forget, R.id.xuzhi,R.id.ll_add_bank})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_add_bank:
                startAct(this, AddCardActivity.class);
                break;
            case R.id.ll_bank:
                startAct(this, MeCardLvActivity.class);
                break;
            case R.id.ll_weixin:        //微信
                // Each method row sets type and gives itself the selected background while the
                // other two get plain white, so exactly one row looks chosen.
                type = 3;
                llYinhangka.setBackgroundResource(R.color.white_text);
                llZhifubao.setBackgroundResource(R.color.white_text);
                llWeixin.setBackgroundResource(R.mipmap.withcash_xuanzhong_bg_topbg);
                break;
            case R.id.ll_yinhangka:     //银行卡
                type = 1;
                llYinhangka.setBackgroundResource(R.mipmap.withcash_xuanzhong_bg_topbg);
                llZhifubao.setBackgroundResource(R.color.white_text);
                llWeixin.setBackgroundResource(R.color.white_text);
                break;
            case R.id.ll_zhifubao:      //支付宝
                type = 2;
                llYinhangka.setBackgroundResource(R.color.white_text);
                llZhifubao.setBackgroundResource(R.mipmap.withcash_xuanzhong_bg_topbg);
                llWeixin.setBackgroundResource(R.color.white_text);
                break;
            case R.id.me_wallet_tv_record:      //提现记录
                startAct(this, WithCashRecordActivity.class, 1);
                break;
            case R.id.me_wallet_btn_withdrawals:        //提现
                Log.d(TAG, "initView: >>" + !TextUtils.isEmpty(loginData.cashPwd));

                // Only the bank-card method needs a withdrawal password. The check reads
                // AppDiskCache directly, not loginData, so a password saved a moment ago in
                // WalletPwdActivity is seen.
                if (type == 1) {
                    if (AppDiskCache.getLogin() == null || TextUtils.isEmpty(AppDiskCache.getLogin().cashPwd)) {
                        BCDialogUtil.showDialog(MeWalletActivity.this, R.color.main_color,
                                "提示",
                                "您还未绑定提现密码，请设置",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // "1" opens WalletPwdActivity in its add-password mode;
                                        // the negative button instead closes the wallet.
                                        startAct(MeWalletActivity.this, WalletPwdActivity.class, "1");
                                    }
                                }, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        finish();
                                    }
                                });
                        return;
                    }
                    startAct(this, WithdrawalsActivity.class);
                } else {
                    // The other two methods skip the password check and open WithCashActivity with
                    // the extras Data = 0.00 and type = 1.
                    Intent intent = new Intent(this, WithCashActivity.class);
                    intent.putExtra("Data", 0.00);
                    intent.putExtra("type", 1);
                    startActivity(intent);//提现
                }
                break;
            case R.id.me_wallet_tv_update:      //修改提现密码
                // "2" makes WalletPwdActivity ask for the old password first and then the new one.
                startAct(this, WalletPwdActivity.class, "2");
                break;
            case R.id.me_wallet_tv_forget:      //忘记提现密码
                startAct(this, ForgetWalletPwd1Activity.class);
                break;
            case R.id.xuzhi:                    //注意事项
                startAct(this, TipsActivity.class);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also follows onCreate, so on first launch the wallet request is sent twice;
        // after that it refreshes the totals whenever the user returns to this screen.
        initView();
    }
}
