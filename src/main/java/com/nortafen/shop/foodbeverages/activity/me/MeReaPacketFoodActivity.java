/*
 * Collects a red packet's total amount, count and message for a food item, checks them, and hands
 * them to the payment screen. Two watchers, on the amount and count fields, compute the share per
 * packet as total divided by count. When that share falls under 0.01 they show the tip text in
 * place of meRedPacketRv. A third watcher caps the message at charMaxNum characters and updates
 * the label showing how many remain. onCreate binds views before attaching the message watcher and
 * reads the Foods extra, which the push click later needs. The push click repeats every check,
 * because the watchers only change visibility and never block input.
 */
package com.nortafen.shop.foodbeverages.activity.me;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nortafen.shop.R;
import com.nortafen.shop.common.CommonActivity;
import com.nortafen.shop.foodbeverages.model.Foods;
import com.nortafen.shop.me.advertising.advertisingPay.AdvertisingPayActivity;
import com.nortafen.shop.me.advertising.advertisingPay.entity.PayInfoData;
import com.nortafen.shop.me.redPacket.ReaPacketRecordActivity;

public class MeReaPacketFoodActivity extends CommonActivity {

    @BindView(R.id.me_red_packet_rv)
    RelativeLayout meRedPacketRv;
    @BindView(R.id.me_red_packet_et_money)
    EditText etMoney;
    @BindView(R.id.me_red_packet_et_number)
    EditText etNumber;
    @BindView(R.id.me_red_packet_et_content)
    EditText etContent;
    @BindView(R.id.new_administer_tv_length)
    TextView newAdministerTvLength;
    /**
     * Message length limit, used both for the remaining counter and for trimming in
     * afterTextChanged.
     */
    private final int charMaxNum = 30;
    /**
     * Cursor span of etContent, captured in afterTextChanged to choose which character to remove.
     */
    private int editStart;
    private int editEnd;
    @BindView(R.id.me_red_packet_tv_tip)
    TextView meRedPacketTvTip;
    /**
     * Item read from the launching intent; its id and goodsType are copied into the payment data
     * on push, so it must be set before any click.
     */
    private Foods foods;

    /**
     * Keeps etContent within charMaxNum characters and refreshes the remaining-count label on each
     * edit.
     */
    TextWatcher mEditText = new TextWatcher() {

        private CharSequence temp;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
            // Keeps this text reference so afterTextChanged can test its length.
            temp = s;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {

            // Shows how many characters are left: with 12 typed it reads 18 followed by the unit
            // character. A 31st character briefly shows -1, until the deletion below runs this
            // watcher again and it shows 0.
            newAdministerTvLength.setText(charMaxNum - s.length() + "字");

        }

        @Override
        public void afterTextChanged(Editable s) {
            editStart = etContent.getSelectionStart();
            editEnd = etContent.getSelectionEnd();
            if (temp.length() > charMaxNum) {
                Toast.makeText(getApplicationContext(),
                        "你输入的字数已经超过了限制！", Toast.LENGTH_LONG)
                        .show();
                // Deletes the one character before the cursor. With 31 characters and the cursor
                // at the end, editStart and editEnd are 31, so index 30 is removed and 30 remain.
                // The deletion calls this watcher again, and this time the length is within the
                // limit.
                s.delete(editStart - 1, editEnd);
            }

        }

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_rea_packet);
        ButterKnife.bind(this);
        etContent.addTextChangedListener(mEditText);
        this.foods = (Foods) getIntentData();
        initView();

    }

    /**
     * Both watchers apply the same per-packet test, so the tip reflects whichever field changed
     * last.
     */
    private void initView() {


        etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The share is only tested when both fields hold a value. A lone "." in the amount
                // is skipped because Double.valueOf would reject it. Every other case shows the
                // form again and hides the tip.
                if (!TextUtils.isEmpty(etNumber.getText().toString())) {
                    if (!TextUtils.isEmpty(etMoney.getText().toString())
                            && !".".equals(etMoney.getText().toString())) {
                        Double ds = Double.valueOf(etMoney.getText().toString());
                        Integer is = Integer.valueOf(etNumber.getText().toString());
                        // Example: 0.05 over 10 packets gives 0.005, under 0.01, so the tip is
                        // shown. A count of 0 makes the double division infinite or NaN; either
                        // fails the comparison and keeps the tip hidden.
                        if (ds / is < 0.01) {
                            meRedPacketTvTip.setVisibility(View.VISIBLE);
                        } else {
                            meRedPacketRv.setVisibility(View.VISIBLE);
                            meRedPacketTvTip.setVisibility(View.GONE);
                        }
                    } else {

                        meRedPacketRv.setVisibility(View.VISIBLE);
                        meRedPacketTvTip.setVisibility(View.GONE);
                    }
                } else {

                    meRedPacketRv.setVisibility(View.VISIBLE);
                    meRedPacketTvTip.setVisibility(View.GONE);
                }


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(etMoney.getText().toString())
                        && !".".equals(etMoney.getText().toString())) {
                    if (!TextUtils.isEmpty(etNumber.getText().toString())) {
                        Double ds = Double.valueOf(etMoney.getText().toString());
                        Integer is = Integer.valueOf(etNumber.getText().toString());
                        // Same test as in the amount watcher, but here the form container is also
                        // hidden while the tip shows.
                        if (ds / is < 0.01) {
                            meRedPacketTvTip.setVisibility(View.VISIBLE);
                            meRedPacketRv.setVisibility(View.GONE);
                        } else {
                            meRedPacketRv.setVisibility(View.VISIBLE);
                            meRedPacketTvTip.setVisibility(View.GONE);
                        }
                    } else {

                        meRedPacketRv.setVisibility(View.VISIBLE);
                        meRedPacketTvTip.setVisibility(View.GONE);
                    }
                } else {

                    meRedPacketRv.setVisibility(View.VISIBLE);
                    meRedPacketTvTip.setVisibility(View.GONE);
                }


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    /**
     * Push runs its checks in order and stops with a message at the first failure: amount present,
     * count present, count at most 500, amount non-zero, count at least 1, then share at least
     * 0.01. The count-below-1 check comes before the division, so a count of 0 never reaches it.
     */
    @OnClick({R.id.me_red_packet_btn_push, R.id.me_red_packet_tv_record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.me_red_packet_btn_push:
                if (TextUtils.isEmpty(etMoney.getText().toString())
                        || ".".equals(etMoney.getText().toString())) {
                    showMessage("请填写红包金额");
                    return;
                }
                if (TextUtils.isEmpty(etNumber.getText().toString())) {
                    showMessage("请填写红包个数");
                    return;
                }
                if (Integer.valueOf(etNumber.getText().toString()) > 500) {
                    showMessage("红包个数不得大于500");
                    return;
                }
                if (Double.valueOf(etMoney.getText().toString()) == 0) {
                    showMessage("红包金额不能为0");
                    return;
                }

                if (Integer.valueOf(etNumber.getText().toString()) < 1) {
                    showMessage("红包个数不能小于1个");
                    return;
                }

                Double ds = Double.valueOf(etMoney.getText().toString());
                Integer is = Integer.valueOf(etNumber.getText().toString());
                // Example: amount 1 with count 200 gives 0.005 and is rejected; amount 2 with
                // count 200 gives 0.01 and passes.
                if (ds / is < 0.01) {
                    showMessage("单个红包金额低于0.01元");
                    return;
                }
                // Count, message and amount text go into PayInfoData with type "108" and the
                // item's id and goodsType; the amount travels in the status field. This screen
                // finishes once the payment activity starts.
                PayInfoData payInfoData = new PayInfoData();
                payInfoData.moneyNumber = etNumber.getText().toString();
                payInfoData.moneyContent = etContent.getText().toString();
                payInfoData.status = etMoney.getText().toString();
                payInfoData.type = "108";
                payInfoData.goodsid = this.foods.id;
                payInfoData.goodsType = this.foods.goodsType;
                startAct(this, AdvertisingPayActivity.class, payInfoData);
                finish();
                break;
            case R.id.me_red_packet_tv_record:
                // Opens the record list with an extra of 1 and leaves this screen open.
                startAct(getAty(), ReaPacketRecordActivity.class, 1);

                break;
        }
    }
}
