/*
 * Edits a shop's opening and closing hours. onCreate takes a ResturantShopDetail from the intent
 * and shows its start and end times in two text views. Tapping either view opens an
 * hours-and-minutes picker, and the start field records which view the pick belongs to. onDateSet
 * formats the picked time as HH:mm and writes it only if it passes an ordering check against the
 * other field. The push button sends both texts with the business id and, on success, returns them
 * as the activity result before finishing.
 */
package com.nortafen.shop.foodbeverages.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvatro.android.request.HttpSubscriber;
import com.ixvatro.android.request.HttpSuccessListener;
import com.ixvatro.android.utils.BCDateUtil;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.nortafen.shop.R;
import com.nortafen.shop.bean.BaseData;
import com.nortafen.shop.bean.ResturantShopDetail;
import com.nortafen.shop.common.APIWrapperNew;
import com.nortafen.shop.common.AppDiskCache;
import com.nortafen.shop.common.CommonActivity;
import com.nortafen.shop.login.entity.LoginData;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class ShopTimeActivity extends CommonActivity implements OnDateSetListener {

    private LoginData loginData;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_shop_time);
        ButterKnife.bind(this);
        if (AppDiskCache.getLogin() != null) {
            loginData = AppDiskCache.getLogin();
        }
        // initView dereferences detail, so this screen requires a ResturantShopDetail as its
        // intent data, and it must be assigned before initView runs.
        detail = (ResturantShopDetail) getIntentData();
        initView();
    }

    @BindView(R.id.address_et_am)
    TextView addressEtAm;
    @BindView(R.id.address_et_pm)
    TextView addressEtPm;
    /**
     * Rebuilt on every tap; both time fields use an identical picker configuration.
     */
    private TimePickerDialog mDialogMonthDayHourMinute;
    /**
     * Holds "1" when the start view opened the picker and "2" for the end view. onDateSet treats
     * any value other than "1" as the end field.
     */
    private String start = "";
    private ResturantShopDetail detail;

    private void initView() {
        addressEtAm.setText(detail.startTime);
        addressEtPm.setText(detail.endTime);
    }

    @OnClick({R.id.address_et_am, R.id.address_et_pm, R.id.address_tv_push})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.address_et_am:
                // Set before the dialog is shown because the onDateSet callback carries no hint of
                // which field asked.
                start = "1";
                mDialogMonthDayHourMinute = new TimePickerDialog.Builder()
                        .setType(Type.HOURS_MINS)
                        .setCallBack(this)
                        .setTitleStringId("请选择时间")
                        .setThemeColor(getResources().getColor(R.color.main_color)).build();
                mDialogMonthDayHourMinute.show(getSupportFragmentManager(), "HOURS_MINS");
                break;
            case R.id.address_et_pm:
                start = "2";
                mDialogMonthDayHourMinute = new TimePickerDialog.Builder()
                        .setType(Type.HOURS_MINS)
                        .setCallBack(this)
                        .setTitleStringId("请选择时间")
                        .setThemeColor(getResources().getColor(R.color.main_color)).build();
                mDialogMonthDayHourMinute.show(getSupportFragmentManager(), "HOURS_MINS");
                break;
            case R.id.address_tv_push:
                if (loginData != null) {
                    Map<String, String> map = new HashMap<>();
                    map.put("bussId", loginData.id + "");
                    // The texts are sent as displayed: either an HH:mm pick or the values copied
                    // from detail.
                    map.put("startTime", addressEtAm.getText().toString());
                    map.put("endTime", addressEtPm.getText().toString());
                    APIWrapperNew.getInstance().updateBussHours(map)
                            .compose(HttpSubscriber.<BaseData>applySchedulers(ShopTimeActivity.this))
                            .subscribe(new HttpSubscriber<BaseData>(new HttpSuccessListener<BaseData>() {
                                @Override
                                public void success(BaseData result) {
                                    if (result.status.equals("success")) {
                                        Intent intent = new Intent();
                                        // The caller reads the range from the "time" extra. For
                                        // example, start "09:00" and end "21:30" give
                                        // "09:00-21:30".
                                        intent.putExtra("time", addressEtAm.getText().toString() + "-" + addressEtPm.getText().toString());
                                        setResult(10086, intent);
                                        finish();
                                    }
                                }
                            }));
                }
                break;
        }
    }

    /**
     * HH:mm gives a 24-hour, zero-padded time, so 9:05 in the evening becomes "21:05". The date
     * part of the picked instant is dropped.
     */
    SimpleDateFormat sf = new SimpleDateFormat("HH:mm");

    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        String text = getDateToString(millseconds);
        // If the other field is empty, the pick is accepted without comparison. Otherwise
        // compareTimeee gets the start time first and the end time second. A true result rejects
        // the pick with a message and leaves the field unchanged.
        if (start.equals("1")) {
            if (TextUtils.isEmpty(addressEtPm.getText().toString())) {
                addressEtAm.setText(text);
            } else {
                if (BCDateUtil.compareTimeee(text, addressEtPm.getText().toString().trim())) {
                    showMessage("营业时间不得大于结束时间");
                } else {
                    addressEtAm.setText(text);
                }
            }
        } else {
            if (TextUtils.isEmpty(addressEtAm.getText().toString().trim())) {
                addressEtPm.setText(text);
            } else {
                // Same argument order as the start branch: the existing start time, then the newly
                // picked end time.
                if (BCDateUtil.compareTimeee(addressEtAm.getText().toString().trim(), text)) {
                    showMessage("营业时间不得大于结束时间");
                } else {
                    addressEtPm.setText(text);
                }
            }
        }
    }

    /**
     * Turns the picker's millisecond value into text through the shared sf pattern.
     */
    public String getDateToString(long milSecond) {
        Date date = new Date(milSecond);
        return sf.format(date);
    }
}
