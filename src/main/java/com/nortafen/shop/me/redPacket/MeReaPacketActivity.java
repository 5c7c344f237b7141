/*
 * Collects a red packet's total amount, packet count and a message of up to 30 characters, then
 * hands them to the payment screen. Watchers on the amount and count fields show a tip when the
 * amount per packet drops below 0.01. A watcher on the message field updates a remaining-character
 * counter and removes input past the limit. The publish button checks the fields in turn, stops at
 * the first problem with a message, then builds a PayInfoData, opens the payment activity and
 * closes this one; the record link opens the history screen.
 */
package com.nortafen.shop.me.redPacket;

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
import com.nortafen.shop.me.advertising.advertisingPay.AdvertisingPayActivity;
import com.nortafen.shop.me.advertising.advertisingPay.entity.PayInfoData;

public class MeReaPacketActivity extends CommonActivity {
    @BindView(R.id.me_red_packet_et_money)
    EditText etMoney;
    @BindView(R.id.me_red_packet_et_number)
    EditText etNumber;
    @BindView(R.id.me_red_packet_et_content)
    EditText etContent;
    /**
     * Goods id taken from the intent data; it is copied unchanged into PayInfoData.goodsid.
     */
    private String  goodsid;
    @BindView(R.id.new_administer_tv_length)
    TextView newAdministerTvLength;
    /**
     * Cursor range of the message field, read after each change to locate the characters to
     * remove.
     */
    private int editStart;
    private int editEnd;
    /**
     * Limit on message characters; the remaining-count text is also computed from it.
     */
    private final int charMaxNum = 30;
    @BindView(R.id.me_red_packet_tv_tip)
    TextView meRedPacketTvTip;
    @BindView(R.id.me_red_packet_rv)
    RelativeLayout meRedPacketRv;


    TextWatcher mEditText = new TextWatcher() {
        private CharSequence temp;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            temp = s;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Shows how many characters are left: 25 typed gives "5字", and 31 gives "-1字".
            newAdministerTvLength.setText(charMaxNum - s.length() + "字");
        }

        @Override
        public void afterTextChanged(Editable s) {

            editStart = etContent.getSelectionStart();
            editEnd = etContent.getSelectionEnd();
            // Over the limit, a toast is shown and the range from one character before the cursor
            // to the selection end is deleted; that deletion changes the text again, so the
            // watcher runs once more on the shorter text.
            if (temp.length() > charMaxNum) {
                Toast.makeText(getApplicationContext(), "你输入的字数已经超过了限制！", Toast.LENGTH_LONG).show();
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
        // The intent data is cast to String, so the starting screen has to pass the goods id as a
        // String or this cast throws.
        goodsid = (String) getIntentData();
        initView();
    }

    private void initView() {
        etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The field text already includes the change here; a lone "." is excluded because
                // Double.valueOf would throw on it.
                if (!TextUtils.isEmpty(etNumber.getText().toString())) {

                    if (!TextUtils.isEmpty(etMoney.getText().toString()) && !".".equals(etMoney.getText().toString())) {

                        double money = Double.valueOf(etMoney.getText().toString());
                        int number = Integer.valueOf(etNumber.getText().toString());
                        // Compares the amount per packet with 0.01: 1.00 over 200 packets gives
                        // 0.005 and shows the tip, while 1.00 over 100 gives exactly 0.01 and
                        // passes.
                        if (money / number < 0.01) {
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

                // The same per-packet check runs from the count side, so editing either field
                // updates the tip.
                if (!TextUtils.isEmpty(etMoney.getText().toString()) && !".".equals(etMoney.getText().toString())) {
                    if (!TextUtils.isEmpty(etNumber.getText().toString())) {
                        double money = Double.valueOf(etMoney.getText().toString());
                        int number = Integer.valueOf(etNumber.getText().toString());
                        if (money / number < 0.01) {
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

    @OnClick({R.id.me_red_packet_btn_push, R.id.me_red_packet_tv_record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.me_red_packet_btn_push:
                // The checks run in this order and stop at the first failure: empty or "." amount,
                // empty count, more than 500 packets, zero amount, fewer than 1 packet, then less
                // than 0.01 per packet.
                if (TextUtils.isEmpty(etMoney.getText().toString()) || ".".equals(etMoney.getText().toString())) {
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

                double money = Double.valueOf(etMoney.getText().toString());
                int number = Integer.valueOf(etNumber.getText().toString());
                if (money / number < 0.01) {
                    showMessage("单个红包金额低于0.01元");

                    return;
                }

                PayInfoData payInfoData = new PayInfoData();
                // PayInfoData fields are reused: the count goes in moneyNumber, the message in
                // moneyContent and the amount in status, and type is the fixed code "8".
                payInfoData.moneyNumber = etNumber.getText().toString();
                payInfoData.moneyContent = etContent.getText().toString();
                payInfoData.status = etMoney.getText().toString();
                payInfoData.type = "8";
                payInfoData.goodsid = goodsid;
                startAct(this, AdvertisingPayActivity.class, payInfoData);
                // This form is closed once the payment screen starts, so going back from payment
                // does not return to it.
                finish();

                break;
            case R.id.me_red_packet_tv_record:
                // The record link starts ReaPacketRecordActivity without data and leaves this
                // screen open.
                startAct(getAty(), ReaPacketRecordActivity.class);

                break;
        }
    }


}
