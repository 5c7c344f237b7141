/*
 * Shows a confirmation after opening an applet plan, reading the plan that AppletPayActivity
 * cached in AppDiskCache rather than from the intent, and closes when the finish view is tapped.
 */
package com.nortafen.shop.me.applet;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nortafen.shop.R;
import com.nortafen.shop.common.AppDiskCache;
import com.nortafen.shop.common.CommonActivity;
import com.nortafen.shop.me.advertising.advertisingPay.entity.QueryPaymentTypeData;

public class OpenAppletSuccessActivity extends CommonActivity {
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.time)
    TextView time;

    private QueryPaymentTypeData data;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_applet_success);
        ButterKnife.bind(this);
        // Data comes only from the cache, so the screen shows the plan written by the most recent
        // pay attempt.
        if(null!=AppDiskCache.getAppletData()){
            data=AppDiskCache.getAppletData();
        }
        initView();
    }

    private void initView() {
            money.setText(data.money);
            // The duration line always gives the months followed by a fixed free-trial note,
            // whatever the plan's unit.
            time.setText("时长"+data.months+"个月,首次开通免费试用1个月");
    }

    @OnClick(R.id.finish)
    public void onViewClicked() {
        finish();
    }
}
