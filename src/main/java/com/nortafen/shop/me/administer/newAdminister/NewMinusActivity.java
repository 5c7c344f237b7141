/*
 * Screen for creating a threshold-and-reduction activity. The user picks a start day and an end
 * day with a year-month-day picker, edits one or more amount rules shown by NewMinusAdapter, and
 * submits. Both day pickers share onDateSet, and the type field records which picker is open so
 * the callback knows which text view to fill. On submit the screen checks both days and every rule
 * and asks for confirmation. It then serializes the rules with Gson and posts them with the days
 * through APIWrapper.addCoupon, and it closes only when the server answers true.
 */
package com.nortafen.shop.me.administer.newAdminister;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvatro.android.request.HttpSubscriber;
import com.ixvatro.android.request.HttpSuccessListener;
import com.ixvatro.android.utils.BCDateUtil;
import com.ixvatro.android.utils.BCDialogUtil;
import com.ixvatro.android.utils.BCToolsUtil;
import com.google.gson.Gson;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.nortafen.shop.R;
import com.nortafen.shop.common.APIWrapper;
import com.nortafen.shop.common.AppDiskCache;
import com.nortafen.shop.common.CommonActivity;
import com.nortafen.shop.login.entity.LoginData;
import com.nortafen.shop.me.administer.newAdminister.adapter.NewMinusAdapter;
import com.nortafen.shop.me.administer.newAdminister.model.NewMinusBean;
import com.nortafen.shop.utils.DateDifferentExample;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewMinusActivity extends CommonActivity implements OnDateSetListener {
    /**
     * Shared by getDateToString and uses the device's default time zone; the day text views hold
     * text in this yyyy-MM-dd form, so addCoupon only appends a time part to it.
     */
    SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Rebuilt on every day-picker click, so it only refers to the last dialog built.
     */
    private TimePickerDialog mDialogMonthDayHourMinute;
    @BindView(R.id.new_minus_tv_start)
    TextView newMinusTvStart;
    @BindView(R.id.new_minus_tv_end)
    TextView newMinusTvEnd;
    @BindView(R.id.rv_full_sub)
    RecyclerView rvFullSub;
    private NewMinusAdapter mAdapter;
    /**
     * Set to "1" by the start picker and "2" by the end picker before the dialog is shown, so it
     * is already set when onDateSet runs; any value other than "1" takes the end branch.
     */
    private String type;
    /**
     * Stays an empty LoginData until initView replaces it with the cached login; addCoupon sends
     * its id as bussId.
     */
    private LoginData mLoginData = new LoginData();
    /**
     * Rule rows behind the adapter; starts with one blank bean so the form shows one rule to fill.
     */
    private List<NewMinusBean> mData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_minus);
        ButterKnife.bind(this);
        // The adapter must be attached before initView, which hands it the initial row.
        mAdapter = new NewMinusAdapter();
        rvFullSub.setAdapter(mAdapter);
        initView();
    }

    private void initView() {
        // If nothing is cached, the empty LoginData created with the field stays in place.
        if (AppDiskCache.getLogin() != null) {
            mLoginData = AppDiskCache.getLogin();
        }
        mData.add(new NewMinusBean());
        mAdapter.setData(mData);
    }

    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        // The picked instant becomes day text in yyyy-MM-dd form; both branches then add " 00:00",
        // so BCDateUtil.compareTime compares two whole days at midnight.
        String text = getDateToString(millseconds);
        // Start branch: a true result from compareTime(picked day, current end day) rejects the
        // pick with a message and keeps the old start text.
        if (type.equals("1")) {
            boolean isCompare = BCDateUtil.compareTime(text + " 00:00", newMinusTvEnd.getText().toString() + " 00:00");
            if (isCompare) {
                showMessage("请选择正确时间");
            } else {
                newMinusTvStart.setText(text);
            }
        } else {
            // End branch: the arguments are the current start day and then the picked day, the
            // same order as the start branch, so both checks judge the (start, end) pair the same
            // way.
            boolean isCompare = BCDateUtil.compareTime(newMinusTvStart.getText().toString() + " 00:00", text + " 00:00");
            if (isCompare) {
                showMessage("请选择正确时间");
            } else {
                newMinusTvEnd.setText(text);
            }
        }
    }

    /**
     * Formats epoch milliseconds with sf and drops the time of day, so any instant within one day
     * gives the same text.
     */
    public String getDateToString(long time) {
        Date d = new Date(time);
        return sf.format(d);
    }

    /**
     * One click handler for all three bound views, branching on the view id; the two picker cases
     * differ only in the type value they record.
     */
    @OnClick({R.id.new_minus_tv_start, R.id.new_minus_tv_end, R.id.new_minus_btn_push})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.new_minus_tv_start:
                type = "1";
                mDialogMonthDayHourMinute = new TimePickerDialog.Builder()
                        .setType(Type.YEAR_MONTH_DAY)
                        .setThemeColor(getResources().getColor(R.color.main_color))
                        .setCallBack(this)
                        .setTitleStringId("请选择时间")
                        .build();
                // Both pickers use the same fragment tag.
                mDialogMonthDayHourMinute.show(getSupportFragmentManager(), "YEAR_MONTH_DAY");
                break;
            case R.id.new_minus_tv_end:
                type = "2";
                mDialogMonthDayHourMinute = new TimePickerDialog.Builder()
                        .setType(Type.YEAR_MONTH_DAY)
                        .setThemeColor(getResources().getColor(R.color.main_color))
                        .setCallBack(this)
                        .setTitleStringId("请选择时间")
                        .build();
                mDialogMonthDayHourMinute.show(getSupportFragmentManager(), "YEAR_MONTH_DAY");
                break;

            case R.id.new_minus_btn_push:
                // Both days are checked before the rules, so an empty day is reported even when
                // rules are also incomplete.
                if (TextUtils.isEmpty(newMinusTvStart.getText().toString())) {
                    showMessage("开始时间不能为空");
                    return;
                }
                if (TextUtils.isEmpty(newMinusTvEnd.getText().toString())) {
                    showMessage("结束时间不能为空");
                    return;
                }
                // Re-reads the rows from the adapter so that validation and the JSON below use
                // what the user entered.
                mData = mAdapter.getData();
                String msg = checkContentIsEmpty();
                if (!TextUtils.isEmpty(msg)) {
                    showMessage(msg);
                    return;
                }
                // The negative action is null, so cancelling only dismisses the dialog and nothing
                // is sent.
                BCDialogUtil.showDialog(getAty(), R.color.main_color, "提示", "您确定要添加此活动吗？添加后不可修改", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        BCToolsUtil.clearAllCache(getAty());
                        // mData is serialized when the user confirms, not when the button was
                        // pressed.
                        String json = new Gson().toJson(mData);
                        addCoupon(json);
                    }
                }, null);

                break;
        }
    }

    private void addCoupon(String json) {
        Map<String, String> map = new HashMap<>();
        // Payload: beginTime and endTime are the day texts with " 00:00:00" added, days is
        // DateDifferentExample.compareTime of the two day texts, and the same rule JSON goes out
        // as both name and jsonData.
        map.put("bussId", String.valueOf(mLoginData.id));
        map.put("name", json);
        map.put("beginTime", newMinusTvStart.getText().toString() + " 00:00:00");//开始的时间
        map.put("endTime", newMinusTvEnd.getText().toString() + " 00:00:00");
        map.put("days", DateDifferentExample.compareTime(newMinusTvStart.getText().toString(), newMinusTvEnd.getText().toString()));
        map.put("jsonData", json);
        APIWrapper.getInstance()
                .addCoupon(map)
                .compose(HttpSubscriber.applySchedulers(this))
                .subscribe(new HttpSubscriber<>(new HttpSuccessListener<Boolean>() {
                    @Override
                    public void success(Boolean result) {
                        // A false result shows nothing and keeps the screen open, so the user can
                        // submit again.
                        if (result) {
                            showMessage("添加成功");
                            finish();
                        }
                    }
                }));
    }


    /**
     * Returns the message for the first failing rule, numbered from 1, or null when every rule
     * passes. Equal amounts pass; only a threshold below the reduction is rejected. An amount that
     * is not numeric text is reported as a format error.
     */
    private String checkContentIsEmpty() {
        // Rules are checked in list order and the first failure ends the loop, so only one message
        // is shown at a time.
        for (int i = 0; i < mData.size(); i++) {
            NewMinusBean bean = mData.get(i);
            // Emptiness is checked first, so parseDouble never receives empty or null text.
            if (TextUtils.isEmpty(bean.minMoney)) {
                return "第" + (i + 1) + "个满减规则满足金额不能为空";
            }
            if (TextUtils.isEmpty(bean.subMoney)) {
                return "第" + (i + 1) + "个满减规则要减金额不能为空";
            }
            try {
                // Example: minMoney "50" with subMoney "60" gives 50 < 60 and is rejected for that
                // rule; "100" with "20" passes.
                if (Double.parseDouble(bean.minMoney) < Double.parseDouble(bean.subMoney)) {
                    return "第" + (i + 1) + "个满减规则满足金额不能小于要减金额";
                }
            } catch (NumberFormatException e) {
                return "第" + (i + 1) + "个满减规则金额格式不正确";
            }
        }
        return null;
    }
}
