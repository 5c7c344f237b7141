/*
 * Displays the outcome of a withdrawal as a status line, the amount and the destination, and
 * closes on the OK button.
 */
package com.nortafen.shop.withdraw;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.nortafen.shop.R;
import com.nortafen.shop.common.CommonActivity;
import com.nortafen.shop.withdraw.bean.WithCashResult;

/**
 * 提现结果
 *
 * Shows how a withdrawal request went: the amount and the account type it goes to, from the
 * WithCashResult passed as "Data".
 */
public class WithCashResultActivity extends CommonActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_cash_result);
        TextView tvState = findViewById(R.id.with_cash_result_state);
        TextView tvMoney = findViewById(R.id.with_cash_result_money);
        TextView tvAccount = findViewById(R.id.with_cash_result_account);

        // The intent data must be a WithCashResult: another type throws ClassCastException here,
        // and null fails at result.success.
        WithCashResult result = (WithCashResult) getIntentData();
        if (result.success) {
            tvState.setText("提现申请已提交，预计1-2个工作日到账");
        } else {
            tvState.setText("提现申请失败");
        }
        // The money string is shown as given, with no formatting of its own.
        tvMoney.setText("¥" + result.money);
        // Only type 2 reads as WeChat; any other value, including 1, shows Alipay.
        tvAccount.setText(result.type == 2 ? "提现到微信" : "提现到支付宝");

        findViewById(R.id.with_cash_result_btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes without setting a result.
                finish();
            }
        });
    }
}
