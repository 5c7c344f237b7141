/*
 * Shows the business wallet totals and lets the user pick a withdrawal channel, then move on to
 * the withdrawal, password or record screens. initView reads the cached login, requests the wallet
 * for its id, and writes the formatted amounts into three labels. It runs from onCreate and again
 * from every onResume, so the figures refresh whenever the screen returns. The channel clicks set
 * type, which the withdrawal click reads to choose its path. An EventBus subscription, registered
 * in onCreate and removed in onDestroy, closes the screen when a PAY_NUMBER event arrives.
 */
package com.nortafen.shop.foodbeverages.activity.me;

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
import com.nortafen.shop.common.APIWrapperNew;
import com.nortafen.shop.common.AppDiskCache;
import com.nortafen.shop.common.CommonActivity;
import com.nortafen.shop.login.entity.LoginData;
import com.nortafen.shop.me.card.AddCardActivity;
import com.nortafen.shop.me.card.MeCardLvActivity;
import com.nortafen.shop.me.wallet.TipsActivity;
import com.nortafen.shop.me.wallet.entity.MeWalletData;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MeWalletFoodActivity extends CommonActivity {

    private static final String TAG = "MeWalletActivity";
    @BindView(R.id.me_wallet_tv_frezen_price)
    TextView meWalletTvFrezenPrice;
    @BindView(R.id.me_wallet_tv_price)
    TextView meWalletTvPrice;
    @BindView(R.id.me_wallet_tv_free_price)
    TextView meWalletTvFreePrice;
    @BindView(R.id.bank)
    TextView bank;
    @BindView(R.id.bank_num)
    TextView bankNum;
    @BindView(R.id.ll_bank)
    LinearLayout llBank;
    @BindView(R.id.ll_add_bank)
    LinearLayout llAddBank;
    @BindView(R.id.ll_yinhangka)
    LinearLayout llYinhangka;
    @BindView(R.id.ll_zhifubao)
    LinearLayout llZhifubao;
    @BindView(R.id.ll_weixin)
    LinearLayout llWeixin;
    /**
     * Starts at 1, so the bank card path applies with no click; only the three channel cases
     * change it.
     */
    private int type = 1;//1为银行卡提现，2为支付宝提现，3为微信提现
    /**
     * When no login is cached, this empty LoginData stays in use and its id is still sent as
     * bussId.
     */
    private LoginData loginData = new LoginData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_wallet);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initView();
    }

    private void initView() {
        if (AppDiskCache.getLogin() != null) {
            loginData = AppDiskCache.getLogin();
            Log.d(TAG, "initView");
        }
        Map<String, String> map = new HashMap<>();
        map.put("bussId", String.valueOf(loginData.id));
        APIWrapperNew.getInstance().findBussinessWallet(map).compose(HttpSubscriber.applySchedulers(this)).subscribe(new HttpSubscriber<>(new HttpSuccessListener<MeWalletData>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void success(MeWalletData data) {
                // A non-empty balance gates both parses: allMoney goes to meWalletTvPrice and
                // balance to meWalletTvFrezenPrice, each with two decimals, so "12.5" shows as
                // ¥12.50. With an empty balance only meWalletTvPrice is reset to ¥ 0, and
                // meWalletTvFrezenPrice keeps its earlier text.
                if (!TextUtils.isEmpty(data.balance)) {
                    DecimalFormat decimalFormat = new DecimalFormat("0.00");

                    String p = decimalFormat.format(Double.valueOf(data.allMoney));
                    meWalletTvPrice.setText("¥" + p);
                    String t = decimalFormat.format(Double.valueOf(data.balance));
                    meWalletTvFrezenPrice.setText("¥" + t);
                } else {
                    meWalletTvPrice.setText("¥ 0");
                }
                // freezeMoney is formatted the same way into meWalletTvFreePrice, which falls back
                // to ¥ 0 when the value is empty.
                if (!TextUtils.isEmpty(data.freezeMoney)){
                    DecimalFormat decimalFormat = new DecimalFormat("0.00");
                    String o = decimalFormat.format(Double.valueOf(data.freezeMoney));
                    meWalletTvFreePrice.setText("¥"+o);
                }else {
                    meWalletTvFreePrice.setText("¥ 0");

                }
            }
        }));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(BaseEventData e) {
        // Delivered on the main thread; any event whose key is not PAY_NUMBER is ignored.
        if (e.key == InteractionFlag.Event.PAY_NUMBER) {
            finish();
        }
    }

    @OnClick({R.id.me_wallet_tv_forget, R.id.me_wallet_tv_update, R.id.me_wallet_tv_record, R.id.me_wallet_btn_withdrawals,
            R.id.ll_yinhangka, R.id.ll_zhifubao, R.id.ll_weixin,R.id.xuzhi,R.id.ll_bank,R.id.ll_add_bank})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_add_bank:
                startAct(this, AddCardActivity.class, 1);
                break;
            case R.id.ll_bank:
                startAct(this, MeCardLvActivity.class);
                break;
            // Each channel case sets type and gives only the chosen row the highlighted
            // background, leaving the other two plain white.
            case R.id.ll_yinhangka://银行卡
                type = 1;
                llYinhangka.setBackgroundResource(R.mipmap.withcash_xuanzhong_bg_topbg);
                llZhifubao.setBackgroundResource(R.color.white_text);
                llWeixin.setBackgroundResource(R.color.white_text);
                break;
            case R.id.ll_zhifubao://支付宝
                type = 2;
                llYinhangka.setBackgroundResource(R.color.white_text);
                llZhifubao.setBackgroundResource(R.mipmap.withcash_xuanzhong_bg_topbg);
                llWeixin.setBackgroundResource(R.color.white_text);
                break;
            case R.id.ll_weixin://微信
                type = 3;
                llYinhangka.setBackgroundResource(R.color.white_text);
                llZhifubao.setBackgroundResource(R.color.white_text);
                llWeixin.setBackgroundResource(R.mipmap.withcash_xuanzhong_bg_topbg);
                break;
            case R.id.me_wallet_tv_record:
                startAct(this, WithCashRecordFoodActivity.class, 1);
                break;
            case R.id.me_wallet_tv_update:
                // Opens the password screen with "2"; the no-password dialog below opens it with
                // "1".
                startAct(this, WalletPwdFoodActivity.class, "2");
                break;
            case R.id.me_wallet_btn_withdrawals:
                Log.d(TAG, "initView");
                // The bank card path needs a withdrawal password on the cached login. With one, it
                // opens the withdrawal screen. Without one, a dialog appears whose first listener
                // opens the password screen and whose second closes this wallet screen.
                if (type==1){
                if (AppDiskCache.getLogin() != null && !TextUtils.isEmpty(AppDiskCache.getLogin().cashPwd)) {
                    startAct(this, WithdrawalsFoodActivity.class);
                } else {
                    BCDialogUtil.showDialog(this, R.color.main_color, "提示", "您还未绑定提现密码，请设置", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            startAct(MeWalletFoodActivity.this, WalletPwdFoodActivity.class, "1");
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            finish();
                        }
                    });
                }
                }else {
                    // Types 2 and 3 skip the password check and open WithCashFoodActivity with a
                    // double Data extra of 0.00 and an int type extra of 1.
                    Intent intent = new Intent(this, WithCashFoodActivity.class);
                    intent.putExtra("Data",0.00);
                    intent.putExtra("type",1);
                    startActivity(intent);
                }
                break;
            case R.id.me_wallet_tv_forget:
                startAct(this, ForgetWalletPwd1FoodActivity.class);
                break;
            case R.id.xuzhi:
                startAct(this, TipsActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so the bus drops its reference to this
        // activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches the wallet each time the screen resumes; on first launch this runs right after
        // the call in onCreate.
        initView();
    }
}
