/*
 * Lets the user choose when something can be used: either all day or a list of part-day time
 * ranges. The two checkboxes are kept from both being checked, and the part-day panel shows only
 * while its box is checked. Each range row opens a shared hour-and-minute picker after recording
 * which row and which end was tapped. onDateSet then checks the new time against the row's other
 * end before storing it. Save returns a fixed all-day text or the adapter's combined ranges as the
 * "time" extra, and refuses when neither box is checked.
 */
package com.nortafen.shop.foodbeverages.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvatro.android.utils.BCDateUtil;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.nortafen.shop.R;
import com.nortafen.shop.bean.ConsumeTime;
import com.nortafen.shop.common.CommonActivity;
import com.nortafen.shop.foodbeverages.adapter.PartConsumeAdapter;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 选择可使用时间
 */
public class ConsumeTimeActivity extends CommonActivity implements OnDateSetListener{

    @BindView(R.id.check)
    CheckBox check;
    @BindView(R.id.part_check)
    CheckBox partCheck;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.ll_add_part)
    LinearLayout llAddPart;
    private PartConsumeAdapter adapter;
    private TimePickerDialog mDialogMonthDayHourMinute;
    /**
     * onDateSet reads this together with selectData and selectTimePosition; the adapter callbacks
     * set all three before the dialog opens.
     */
    private int selectTimeType = 1; // 选择开始结束时间标志，1代表开始时间
    private ConsumeTime selectData;
    private int selectTimePosition;
    /**
     * Uses a 24-hour clock in the default time zone, so a pick of half past two in the afternoon
     * becomes "14:30".
     */
    SimpleDateFormat sf = new SimpleDateFormat("HH:mm");

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consume_time);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {

        mDialogMonthDayHourMinute = new TimePickerDialog.Builder()
                .setType(Type.HOURS_MINS)
                .setCallBack(this)
                .setTitleStringId("请选择时间")
                .setThemeColor(getResources().getColor(R.color.main_color))
                .build();
        // Checking this box unchecks the other, whose own listener then hides the part-day panel.
        // Unchecking leaves the other box as it is, so both can end up unchecked.
        check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b){
                    partCheck.setChecked(false);
                }
            }
        });

        partCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b){
                    check.setChecked(false);
                    llAddPart.setVisibility(View.VISIBLE);
                }else {
                    llAddPart.setVisibility(View.GONE);
                }
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recycle.setLayoutManager(linearLayoutManager);
        adapter = new PartConsumeAdapter(this);
        recycle.setAdapter(adapter);
        adapter.setOnClickListener(new PartConsumeAdapter.onClickListener() {
            @Override
            public void setStartTime(ConsumeTime bean, int position) {
                selectTimeType = 1;
                selectTimePosition = position;
                selectData = bean;
                // The tag only names the dialog fragment; the same dialog instance serves both
                // start and end picks.
                mDialogMonthDayHourMinute.show(getSupportFragmentManager(), "HOURS_MINS");
            }

            @Override
            public void setEndTime(ConsumeTime bean, int position) {
                selectTimeType = 2;
                selectTimePosition = position;
                selectData = bean;
                mDialogMonthDayHourMinute.show(getSupportFragmentManager(), "HOURS_MINS");
            }
        });
    }

    @OnClick({R.id.ll_all_day, R.id.ll_part, R.id.add, R.id.save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Tapping either row toggles its checkbox, which runs the listeners above just as a
            // direct tap would.
            case R.id.ll_all_day:
                check.setChecked(!check.isChecked());
                break;
            case R.id.ll_part:
                partCheck.setChecked(!partCheck.isChecked());
                break;
            case R.id.add:
                adapter.addItem();
                break;
            case R.id.save:
                Intent intent = new Intent();
                // The all-day box is tested first, so its fixed text is returned ahead of any
                // ranges in the adapter.
                if (check.isChecked()){
                    intent.putExtra("time", "24小时可用");
                }else if (partCheck.isChecked()){
                    // Null or empty from the adapter means no ranges were added, and the screen
                    // stays open.
                    if (TextUtils.isEmpty(adapter.getSelectData())){

                        showMessage("请添加可用时间");
                        return;
                    }else {

                        intent.putExtra("time", adapter.getSelectData());
                    }
                }else {

                    showMessage("请选择可用时间");
                    return;
                }
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        String date = getDateToString(millseconds);

        if (selectTimeType == 1){ // 开始时间

            // A start is accepted without any check while the row has no end yet.
            if (TextUtils.isEmpty(selectData.endTime)){

                adapter.setStartTime(date, selectTimePosition);
            }else {

                boolean isCompare = BCDateUtil.compareTimeee(date, selectData.endTime); // 开始时间晚于结束时间
                if (isCompare){
                    showMessage("开始时间不得大于结束时间");
                    return;
                }else {

                    adapter.setStartTime(date, selectTimePosition);
                }
            }
        }else {

            if (TextUtils.isEmpty(selectData.startTime)){

                adapter.setEndTime(date, selectTimePosition);
            }else {

                // Both branches pass the start first and the end second, so one test rejects any
                // pair the comparator flags as start after end; with start "10:00", picking
                // "08:00" as the end calls compareTimeee("10:00", "08:00").
                boolean isCompare = BCDateUtil.compareTimeee(selectData.startTime, date);
                if (isCompare){
                    showMessage("开始时间不得大于结束时间");
                    // A rejected pick leaves the row unchanged.
                    return;
                }else {

                    adapter.setEndTime(date, selectTimePosition);
                }
            }
        }
    }



    /**
     * Converts the picker's milliseconds since the epoch to text through sf.
     */
    public String getDateToString(long milSecond) {
        Date date = new Date(milSecond);
        return sf.format(date);
    }
}
