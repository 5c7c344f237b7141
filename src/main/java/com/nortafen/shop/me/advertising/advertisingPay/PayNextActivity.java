/*
 * Shows the result page after an advertising payment. onCreate inflates the layout, binds the
 * views with ButterKnife, and initView picks which of two panels to keep from the "type" extra.
 * The two finish buttons handled in onViewClicked both close the activity.
 */
package com.nortafen.shop.me.advertising.advertisingPay;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nortafen.shop.R;
import com.nortafen.shop.common.CommonActivity;

public class PayNextActivity extends CommonActivity {
    @BindView(R.id.pay_next_tv_top)
    TextView payNextTvTop;
    @BindView(R.id.next2_tv_time)
    TextView next2TvTime;
    @BindView(R.id.next2_lin_ok)
    LinearLayout next2LinOk;
    @BindView(R.id.next2_lin_no)
    LinearLayout next2LinNo;
    private String type = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_next);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // The launching intent must carry a String "type" extra. "ok" keeps the success panel and
        // hides the other. Any other value hides the success panel instead.
        type = (String) getIntent().getSerializableExtra("type");
        if (type.equals("ok")){
            next2LinNo.setVisibility(View.GONE);
        } else {
            next2LinOk.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.next2_btn_finish, R.id.next2_btn_finish2})
    public void onViewClicked(View view) {
        // Both finish buttons do the same thing; the switch only tells them apart by id.
        switch (view.getId()) {
            case R.id.next2_btn_finish:
                finish();
                break;
            case R.id.next2_btn_finish2:
                finish();
                break;
        }
    }
}
