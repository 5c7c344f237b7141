/*
 * Collects a list of usable date ranges and returns them to the caller. Each row in DateAdapter
 * has a start and an end. Tapping either one records the row position and which end was tapped,
 * then opens the one shared date picker, whose onDateSet callback writes the formatted date back
 * into that row. Save hands the adapter's combined string back as the "time" extra with RESULT_OK,
 * or keeps the screen open if nothing was added.
 */
package com.nortafen.shop.foodbeverages.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.nortafen.shop.R;
import com.nortafen.shop.bean.ConsumeTime;
import com.nortafen.shop.bean.DateAdapter;
import com.nortafen.shop.common.CommonActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 选择可使用日期
 */
public class ConsumeDateActivity extends CommonActivity implements OnDateSetListener{

    @BindView(R.id.recycle)
    RecyclerView recycle;
    private DateAdapter adapter;
    private TimePickerDialog mDialogMonthDayHourMinute;
    /**
     * Set by the adapter callbacks before the dialog opens; onDateSet treats any value other than
     * 1 as the end time.
     */
    private int selectTimeType = 1; // 选择开始结束时间标志，1代表开始时间
    private ConsumeTime selectData;
    private int selectTimePosition;
    /**
     * Formats in the device's default time zone: a four-digit year, a two-digit month and a
     * two-digit day, each followed by its Chinese unit character.
     */
    SimpleDateFormat sf = new SimpleDateFormat("yyyy年MM月dd日");

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consume_date);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {

        // Of the two setType calls, the last one, YEAR_MONTH_DAY, matches the day-level pattern in
        // sf.
        mDialogMonthDayHourMinute = new TimePickerDialog.Builder()
                .setType(Type.HOURS_MINS)
                .setCallBack(this)
                .setType(Type.YEAR_MONTH_DAY)
                .setTitleStringId("请选择时间")
                .setThemeColor(getResources().getColor(R.color.main_color))
                .build();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recycle.setLayoutManager(linearLayoutManager);
        adapter = new DateAdapter(this);
        recycle.setAdapter(adapter);
        adapter.setOnClickListener(new DateAdapter.onClickListener() {
            @Override
            public void setStartTime(ConsumeTime bean, int position) {
                selectTimeType = 1;
                selectTimePosition = position;
                selectData = bean;
                mDialogMonthDayHourMinute.show(getSupportFragmentManager(), "年_月_日");
            }

            @Override
            public void setEndTime(ConsumeTime bean, int position) {
                selectTimeType = 2;
                selectTimePosition = position;
                selectData = bean;
                mDialogMonthDayHourMinute.show(getSupportFragmentManager(), "年_月_日");
            }
        });
    }

    @OnClick({R.id.add, R.id.save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add:
                adapter.addItem();
                break;
            case R.id.save:
                Intent intent = new Intent();
                // Null or an empty string from the adapter both count as no dates, leaving the
                // screen open with a prompt.
                if (TextUtils.isEmpty(adapter.getSelectData())){

                    showMessage("请添加可用时间");
                    return;
                }else {

                    intent.putExtra("time", adapter.getSelectData());
                }

                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        String date = getDateToString(millseconds);

        // The picked date is stored without comparing it to the row's other end.
        if (selectTimeType == 1){
            adapter.setStartTime(date, selectTimePosition);
        }else {
            adapter.setEndTime(date, selectTimePosition);
        }
    }



    /**
     * Shared by onDateSet; turns milliseconds since the epoch into text through sf.
     */
    public String getDateToString(long milSecond) {
        Date date = new Date(milSecond);
        return sf.format(date);
    }



}
