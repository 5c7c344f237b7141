/*
 * Wallet screen that shows an amount with two decimals and offers withdrawal plus changing or
 * resetting the withdrawal password. The login cache is read again in onResume, so the screen
 * reflects changes saved by the password screens when the user comes back. Withdrawal only opens
 * WithdrawalsActivity when the cached login holds a non-empty cashPwd; otherwise a dialog leads to
 * WalletPwdActivity. The activity is registered with EventBus from onCreate to onDestroy and
 * closes itself on a PAY_NUMBER or WALLET_NUMBER event.
 */
package com.nortafen.shop.me.wallet;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvatro.android.circle.common.InteractionFlag;
import com.ixvatro.android.common.BaseEventData;
import com.ixvatro.android.utils.BCDialogUtil;
import com.nortafen.shop.R;
import com.nortafen.shop.common.AppDiskCache;
import com.nortafen.shop.common.CommonActivity;
import com.nortafen.shop.login.entity.LoginData;

import java.text.DecimalFormat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InviteWalletActivity extends CommonActivity {

    @BindView(R.id.me_wallet_tv_price)
    TextView meWalletTvPrice;
    private LoginData loginData = new LoginData();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_wallet);
        ButterKnife.bind(this);
        // Registration is undone in onDestroy; in between, event() receives posts on the main
        // thread.
        EventBus.getDefault().register(this);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs initView again so the cached login and the shown amount are refreshed after
        // returning from another screen.
        initView();
    }

    private void initView() {
        if (AppDiskCache.getLogin() != null) {
            loginData = AppDiskCache.getLogin();
            Log.d("InviteWalletActivity", "initView: >>"+(loginData.cashPwd != null && !loginData.cashPwd.isEmpty()));
        }
        // The pattern 0.00 always gives two decimals: 12.5 shows as 12.50 and 3 as 3.00.
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        double number = (double) getIntentData();
        String p = decimalFormat.format(number);
        meWalletTvPrice.setText(p);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(BaseEventData data) {
        // Keys are compared with ==; either key closes this screen.
        if (data.key == InteractionFlag.Event.PAY_NUMBER) {
            finish();
        }
        if (data.key == InteractionFlag.Event.WALLET_NUMBER) {
            finish();
        }
    }

    @OnClick({R.id.me_wallet_btn_withdrawals, R.id.me_wallet_tv_update, R.id.me_wallet_tv_forget})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.me_wallet_btn_withdrawals:
                Log.d("InviteWalletActivity", "initView: >>"+(loginData.cashPwd != null && !loginData.cashPwd.isEmpty()));
                // Reads the cache directly, not loginData. No cached login, or a missing or empty cashPwd,
                // leads to the dialog instead of the withdrawal screen.
                if (AppDiskCache.getLogin() == null || AppDiskCache.getLogin().cashPwd == null || AppDiskCache.getLogin().cashPwd.isEmpty()) {
                    BCDialogUtil.showDialog(InviteWalletActivity.this, R.color.main_color, "提示", "您还未绑定提现密码，请设置", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Passes "1" here and "2" from the update link, so WalletPwdActivity
                            // can tell the two entry points apart.
                            startAct(InviteWalletActivity.this, WalletPwdActivity.class, "1");
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Declining closes the wallet screen itself, not only the dialog.
                            finish();
                        }
                    });
                } else {
                    Intent intent = new Intent(this, WithdrawalsActivity.class);
                    // The amount is sent as shown, already formatted to two decimals, together
                    // with type 1.
                    intent.putExtra("type", 1);
                    intent.putExtra("money", meWalletTvPrice.getText().toString().trim());
                    startActivity(intent);
                }
                break;
            case R.id.me_wallet_tv_update:
                startAct(InviteWalletActivity.this, WalletPwdActivity.class, "2");

                break;
            case R.id.me_wallet_tv_forget:
                startAct(InviteWalletActivity.this, ForgetWalletPwd1Activity.class);
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }


}
