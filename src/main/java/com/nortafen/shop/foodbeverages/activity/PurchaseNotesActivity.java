/*
 * Form for the purchase notes of an item, built from six switches, a pair of booking checkboxes,
 * three text fields and a popup choice about combining with other offers. Nothing is sent anywhere
 * here. The save click packs every value into an Intent, sets it as an OK result and closes, so
 * the caller must have started this screen for a result to receive them. The checkbox listeners
 * and the popup handlers only adjust on-screen state and the isOtherActivity code that save reads.
 */
package com.nortafen.shop.foodbeverages.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ch.ielse.view.SwitchView;

import com.nortafen.shop.R;
import com.nortafen.shop.common.CommonActivity;
import com.nortafen.shop.widget.CommonPopupWindow;

/**
 * 购买须知
 */
public class PurchaseNotesActivity extends CommonActivity {

    @BindView(R.id.sw_tuikuan)
    SwitchView swTuikuan;
    @BindView(R.id.sw_wifi)
    SwitchView swWifi;
    @BindView(R.id.sw_fapiao)
    SwitchView swFapiao;
    @BindView(R.id.sw_dabao)
    SwitchView swDabao;
    @BindView(R.id.sw_baojian)
    SwitchView swBaojian;
    @BindView(R.id.sw_waidai)
    SwitchView swWaidai;
    @BindView(R.id.no_subscribe)
    CheckBox noSubscribe;
    @BindView(R.id.need_subscribe)
    CheckBox needSubscribe;
    @BindView(R.id.subscribe_edit)
    EditText subscribeEdit;
    @BindView(R.id.max_edit)
    EditText maxEdit;
    @BindView(R.id.buy_count_edit)
    EditText buyCountEdit;
    @BindView(R.id.other_consume)
    TextView otherConsume;

    /**
     * Only the popup handlers change it, and save sends it as it stands, so without a popup choice
     * the caller receives 1.
     */
    private int isOtherActivity = 1;//1表示不可以，2表示可以，3表示可以一半
    /**
     * Held in a field so the option handlers inside the popup can dismiss the window that contains
     * them.
     */
    private CommonPopupWindow popupWindow;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase_notes);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // The two listeners make the checkboxes exclusive: checking one unchecks the other, while
        // unchecking leaves the other alone, so both may end up clear.
        noSubscribe.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    needSubscribe.setChecked(false);
                }
            }
        });

        needSubscribe.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    noSubscribe.setChecked(false);
                }
            }
        });
    }

    @OnClick({R.id.save, R.id.ll_no_subscribe, R.id.ll_other, R.id.ll_other_subscribe})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.save:
                Intent intent = new Intent();
                // Switch states travel as int flags, 1 when open and 0 when closed.
                intent.putExtra("isSpeedRefund", swTuikuan.isOpened() ? 1 : 0);
                intent.putExtra("isWifi", swWifi.isOpened() ? 1 : 0);
                intent.putExtra("isInvoice", swFapiao.isOpened() ? 1 : 0);
                intent.putExtra("isFreePack", swDabao.isOpened() ? 1 : 0);
                intent.putExtra("isTakeAway", swWaidai.isOpened() ? 1 : 0);
                intent.putExtra("isPrivateRoom", swBaojian.isOpened() ? 1 : 0);
                intent.putExtra("isOtherActivity", isOtherActivity);
                // Only the need-booking box decides isBespeak; with both boxes clear it is 0, the
                // same as ticking no booking.
                intent.putExtra("isBespeak", needSubscribe.isChecked() ? 1 : 0);
                // The counts are sent as trimmed strings, with an empty or blank field sent as
                // "0"; for example "  5 " becomes "5".
                intent.putExtra("buysNumLimit", TextUtils.isEmpty(buyCountEdit.getText().toString().trim()) ? "0" : buyCountEdit.getText().toString().trim());
                intent.putExtra("totalNum", TextUtils.isEmpty(maxEdit.getText().toString().trim()) ? "0" : maxEdit.getText().toString().trim());
                // A blank booking note falls back to the default text 需要预约.
                intent.putExtra("beapeakContent", TextUtils.isEmpty(subscribeEdit.getText().toString().trim()) ? "需要预约" : subscribeEdit.getText().toString().trim());
                this.setResult(RESULT_OK, intent);
                this.finish();
                break;
            case R.id.ll_no_subscribe:
                // Tapping the row toggles the box, which fires its change listener and so keeps
                // the pair exclusive.
                noSubscribe.setChecked(!noSubscribe.isChecked());
                break;
            case R.id.ll_other_subscribe:
                needSubscribe.setChecked(!needSubscribe.isChecked());
                break;
            case R.id.ll_other:
                initConsumePop();
                break;
        }
    }

    /**
     * 同时享受其他优惠活动
     */
    private void initConsumePop() {
        // A new popup is built each time the row is clicked; the 0.5f level goes to
        // CommonPopupWindow's background setting.
        popupWindow = new CommonPopupWindow.Builder(this)
                .setView(R.layout.popup_favourable)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.AnimDown)
                .setBackGroundLevel(0.5f)
                .setViewOnclickListener(new CommonPopupWindow.ViewInterface() {
                    @Override
                    public void getChildView(View view, int layoutResId) {
                        TextView no_both = (TextView) view.findViewById(R.id.no_both);
                        TextView both = (TextView) view.findViewById(R.id.both);
                        TextView half_both = (TextView) view.findViewById(R.id.half_both);
                        // Each option writes the matching label and code and then closes the
                        // popup; for example the half option shows 可以享受部分优惠,详询商家 and sets
                        // isOtherActivity to 3.
                        no_both.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                otherConsume.setText("不可以同时享有");
                                isOtherActivity = 1;
                                popupWindow.dismiss();
                            }
                        });
                        both.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                otherConsume.setText("可以享受其他所有优惠");
                                isOtherActivity = 2;
                                popupWindow.dismiss();
                            }
                        });
                        half_both.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                otherConsume.setText("可以享受部分优惠,详询商家");
                                isOtherActivity = 3;
                                popupWindow.dismiss();
                            }
                        });
                    }
                })
                .setOutsideTouchable(true)
                .create();
        // Anchored to the decor view with Gravity.BOTTOM and zero offsets, so the popup sits at
        // the bottom edge of the window.
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }
}
