/*
 * Collects a start date, an end date and a list of spend-threshold and discount rules, validates
 * them, and submits them as a coupon for the logged-in business. Dates come from a
 * TimePickerDialog. Its callback, onDateSet, fills the start or end field depending on the type
 * set by the click that opened it. Rules are edited through NewMinusAdapter, which starts with one
 * empty row. On push, the rules are read back, checked by checkContentIsEmpty, confirmed in a
 * dialog, serialized with Gson and sent by addCoupon.
 */
package com.nortafen.shop.foodbeverages.activity.me;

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
import com.nortafen.shop.bean.BaseData;
import com.nortafen.shop.common.APIWrapperNew;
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

public class FoodsMinusActivity extends CommonActivity implements OnDateSetListener {
    @BindView(R.id.new_minus_tv_start)
    TextView newMinusTvStart;
    @BindView(R.id.new_minus_tv_end)
    TextView newMinusTvEnd;
    @BindView(R.id.rv_full_sub)
    RecyclerView rvFullSub;
    /**
     * Rebuilt on every date click rather than reused.
     */
    private TimePickerDialog mDialogMonthDayHourMinute;
    /**
     * "1" for the start field, "2" for the end field. It is set before the dialog is shown and
     * read in onDateSet.
     */
    private String type;
    private NewMinusAdapter mAdapter;
    /**
     * Date-only format; times are appended as text when comparing and submitting.
     */
    SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Starts as an empty LoginData and is replaced by the cached login when one exists, so it is
     * never null here.
     */
    private LoginData mLoginData = new LoginData();
    private List<NewMinusBean> mData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_minus);
        ButterKnife.bind(this);

        mAdapter = new NewMinusAdapter();
        rvFullSub.setAdapter(mAdapter);

        initView();
    }

    private void initView() {
        if (AppDiskCache.getLogin() != null) {
            mLoginData = AppDiskCache.getLogin();
        }
        // One blank rule row, so the form opens with a rule ready to fill.
        mData.add(new NewMinusBean());
        mAdapter.setData(mData);

    }

    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        String dateTime = getDateToString(millseconds);
        if (type.equals("1")) {
            // Both branches pass the pair to compareTime as start first, end second, with midnight
            // appended. If it returns true, the new date is rejected and the field keeps its old
            // value.
            if (BCDateUtil.compareTime(dateTime + " 00:00", newMinusTvEnd.getText().toString() + " 00:00")) {
                showMessage("请选择正确时间");
            } else {
                newMinusTvStart.setText(dateTime);
            }
        } else {
            if (BCDateUtil.compareTime(newMinusTvStart.getText().toString() + " 00:00", dateTime + " 00:00")) {
                showMessage("请选择正确时间");
            } else {
                newMinusTvEnd.setText(dateTime);
            }
        }
    }

    /**
     * Formats the picked milliseconds as yyyy-MM-dd in the device's default time zone, dropping
     * the time of day.
     */
    public String getDateToString(long milSecond) {
        Date date = new Date(milSecond);
        return sf.format(date);
    }

    @OnClick({R.id.new_minus_tv_start, R.id.new_minus_tv_end, R.id.new_minus_btn_push})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.new_minus_tv_start:
                type = "1";
                // The start and end cases build identical dialogs; only type differs.
                mDialogMonthDayHourMinute = new TimePickerDialog.Builder()
                        .setType(Type.YEAR_MONTH_DAY)
                        .setThemeColor(getResources().getColor(R.color.main_color))
                        .setCallBack(FoodsMinusActivity.this)
                        .setTitleStringId("请选择时间")
                        .build();
                mDialogMonthDayHourMinute.show(getSupportFragmentManager(), "YEAR_MONTH_DAY");
                break;
            case R.id.new_minus_tv_end:
                type = "2";
                mDialogMonthDayHourMinute = new TimePickerDialog.Builder()
                        .setType(Type.YEAR_MONTH_DAY)
                        .setThemeColor(getResources().getColor(R.color.main_color))
                        .setCallBack(FoodsMinusActivity.this)
                        .setTitleStringId("请选择时间")
                        .build();
                mDialogMonthDayHourMinute.show(getSupportFragmentManager(), "YEAR_MONTH_DAY");

                break;
            case R.id.new_minus_btn_push:
                // Start is checked before end, so only the first missing date is reported.
                if (TextUtils.isEmpty(newMinusTvStart.getText().toString())) {
                    showMessage("开始时间不能为空");
                } else if (TextUtils.isEmpty(newMinusTvEnd.getText().toString())) {
                    showMessage("结束时间不能为空");
                } else {
                    mData = mAdapter.getData();//取出列表中填写的满减规则
                    String content = checkContentIsEmpty();
                    if (!TextUtils.isEmpty(content)) {//满减规则校验
                        showMessage(content);
                    } else {
                        BCDialogUtil.showDialog(getAty(), R.color.main_color, "提示", "您确定要添加此活动吗？添加后不可修改", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                BCToolsUtil.clearAllCache(getAty());
                                // Serializes the whole rule list as a JSON array, one object per
                                // NewMinusBean.
                                String jsonStr = new Gson().toJson(mData);
                                addCoupon(jsonStr);
                            }
                        }, null);
                    }
                }
                break;
        }
    }


    private void addCoupon(String jsonStr) {
        Map map = new HashMap<>();
        map.put("bussId", String.valueOf(mLoginData.id));
        // The same rule JSON is sent under both name and jsonData.
        map.put("name", jsonStr);
        // Both times are midnight, so the coupon covers whole days between the picked dates.
        map.put("beginTime", newMinusTvStart.getText().toString() + " 00:00:00");
        map.put("endTime", newMinusTvEnd.getText().toString() + " 00:00:00");
        // The day count is computed by DateDifferentExample from the two date strings.
        map.put("days", DateDifferentExample.compareTime(newMinusTvStart.getText().toString(), newMinusTvEnd.getText().toString()));
        map.put("jsonData", jsonStr);
        APIWrapperNew.getInstance()
                .addCoupon(map)
                .compose(HttpSubscriber.applySchedulers(this))
                .subscribe(new HttpSubscriber(new HttpSuccessListener<BaseData>() {
                    @Override
                    public void success(BaseData data) {
                        // If the status is not "success", no message is shown and the screen stays
                        // open.
                        if (data.status.equals("success")) {
                            showMessage("添加成功");
                            finish();
                        }
                    }
                }));
    }

    //判断自定义满减规则，满减金额是否完善
    private String checkContentIsEmpty() {
        String content = null;
        // Rows are checked in order, and the first problem found is returned. Row numbers in
        // messages start at 1. If every row passes, content stays null, which TextUtils.isEmpty
        // treats as no error.
        for (int i = 0; i < mData.size(); i++) {
            NewMinusBean data = mData.get(i);
            if (TextUtils.isEmpty(data.minMoney)) {
                content = "第" + (i + 1) + "个满减规则满足金额不能为空";
                return content;
            }
            if (TextUtils.isEmpty(data.subMoney)) {
                content = "第" + (i + 1) + "个满减规则要减金额不能为空";
                return content;
            }
            // Cannot be empty here, but non-numeric text makes parseDouble throw
            // NumberFormatException, which is reported as an error for the row.
            double minMoney;
            double subMoney;
            try {
                minMoney = Double.parseDouble(data.minMoney);
                subMoney = Double.parseDouble(data.subMoney);
            } catch (NumberFormatException e) {
                content = "第" + (i + 1) + "个满减规则金额格式不正确";
                return content;
            }
            // Equal amounts pass. For example, a threshold of 50 with 50 off is accepted, while a
            // threshold of 30 with 50 off is rejected.
            if (minMoney < subMoney) {
                content = "第" + (i + 1) + "个满减规则满足金额不能小于要减金额";
                return content;
            }
        }
        return content;
    }

}
