/*
 * Shows a bill list screen: it reads a title from the intent, writes today's date into the date
 * label and sets both query bounds to the current timestamp, then hands the RecyclerView to a
 * MeBillPresentImpl presenter. The presenter reads the range back through getStartTime and
 * getEndTime, and pushes results through setAllCount, setAllMoney, the progress callbacks and
 * showMsg. It calls startAty to open the detail screen for a tapped row. Confirming a range in the
 * date dialog, or pulling to refresh, asks the presenter for a new query. initView needs the bound
 * views and the year, month and day fields, so it runs after ButterKnife.bind and the Calendar
 * reads.
 */
package com.nortafen.shop.me.bill;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvatro.android.utils.BCDateUtil;
import com.nortafen.shop.R;
import com.nortafen.shop.common.CommonActivity;
import com.nortafen.shop.foodbeverages.activity.TakeOutOrderDetailActivity;
import com.nortafen.shop.foodbeverages.activity.TogetherOrderDetailActivity;
import com.nortafen.shop.home.orderDetail.OrderDetailActivity;
import com.nortafen.shop.me.bill.entity.MeBillData;
import com.nortafen.shop.me.bill.present.MeBillPresent;
import com.nortafen.shop.me.bill.present.impl.MeBillPresentImpl;
import com.nortafen.shop.me.bill.view.MeBillView;
import com.nortafen.shop.order.fragment.subscribe.detail.SubscribeOrderDetailActivity;

import java.text.DecimalFormat;
import java.util.Calendar;

public class MeBillActivity extends CommonActivity implements MeBillView, SwipeRefreshLayout.OnRefreshListener {
    private static final String TAG = "MeBillActivity";
    @BindView(R.id.me_bill_tv_top)
    TextView meBillTvTop;
    @BindView(R.id.me_shopDetail_rv_list)
    RecyclerView meShopDetailRvList;
    @BindView(R.id.me_shopDetail_refresh)
    SwipeRefreshLayout meShopDetailRefresh;
    @BindView(R.id.me_bill_tv_day)
    TextView meBillTvDay;
    @BindView(R.id.me_bill_tv_money)
    TextView meBillTvMoney;
    @BindView(R.id.me_bill_tv_count)
    TextView meBillTvCount;
    private String top;
    private MeBillPresent mPresent;
    /**
     * Today's date, read once in onCreate; month holds the zero-based Calendar.MONTH value, so
     * every display adds 1.
     */
    int year;
    int month;
    int day;
    /**
     * Query bounds in "yyyy-MM-dd HH:mm:ss" form; the presenter reads them through the getters
     * rather than receiving them as arguments.
     */
    private String startTime = "";
    private String endTime = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_bill);
        // Must come before initView, which writes to the bound fields.
        ButterKnife.bind(this);
        Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);
        day = c.get(Calendar.DAY_OF_MONTH);
        initView();
    }

    @SuppressLint("SetTextI18n")
    private void initView() {
        // The title and date label are only set when the intent carries data; otherwise top stays
        // null.
        if (getIntentData() != null) {
            top = (String) getIntentData();
            meBillTvTop.setText(top);
            if (top.equals("账单")) {
                // Month and day are not zero-padded here, so a month index of 2 and day 5 appear
                // as "-3-5".
                meBillTvDay.setText(year + "-" + (month + 1) + "-" + day);
            } else {
                meBillTvDay.setText(year + "-" + (month + 1) + "-" + day);
            }
        }
        // Both bounds get the same current timestamp, so until a range is picked the start and end
        // are equal.
        startTime = BCDateUtil.getCurrentDate("yyyy-MM-dd HH:mm:ss");
        endTime = BCDateUtil.getCurrentDate("yyyy-MM-dd HH:mm:ss");
        Log.d(TAG, "initView: "+startTime+"   "+endTime);
        meShopDetailRefresh.setColorSchemeResources(R.color.cm_wait_color);
        meShopDetailRefresh.setOnRefreshListener(this);
        // The presenter is created here, before onStart runs, because onStart calls into it.
        mPresent = new MeBillPresentImpl(this);
        mPresent.attachRecyclerView(meShopDetailRvList);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs each time the activity becomes visible, not just on first creation.
        mPresent.onStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Activity getCurrentActivity() {
        return this;
    }

    @OnClick(R.id.me_bill_tv_time)
    public void onViewClicked() {
        showTimeDialog();
    }

    private void showTimeDialog() {
        final DatePicker datePicker1;
        final DatePicker datePicker2;
        LayoutInflater inflater = LayoutInflater.from(this);
        // One dialog layout holds two pickers: date1 gives the start day and date2 the end day.
        View dialogView = inflater.inflate(R.layout.dialog_date, null, false);
        datePicker1 = (DatePicker) dialogView.findViewById(R.id.date1);
        datePicker2 = (DatePicker) dialogView.findViewById(R.id.date2);

        AlertDialog dialog = new AlertDialog.Builder(this).setView(dialogView)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Builds "yyyy-MM-dd" with zero-padded month and day, e.g. a month index
                        // of 0 and day 7 give "-01-07"; getMonth is zero-based, hence the +1.
                        String time1 = datePicker1.getYear() + "-" + (datePicker1.getMonth() + 1 < 10 ?
                                "0" + (datePicker1.getMonth() + 1) : (datePicker1.getMonth() + 1)) + "-"
                                + (datePicker1.getDayOfMonth() < 10 ? "0" +
                                datePicker1.getDayOfMonth() : datePicker1.getDayOfMonth());
                        String time2 = datePicker2.getYear() + "-" + (datePicker2.getMonth() + 1 < 10 ?
                                "0" + (datePicker2.getMonth() + 1) : (datePicker2.getMonth() + 1)) + "-"
                                + (datePicker2.getDayOfMonth() < 10 ? "0" +
                                datePicker2.getDayOfMonth() : datePicker2.getDayOfMonth());

                        // When compareTime returns true for the two midnight times, the range is
                        // rejected with a message and the previous bounds stay in place.
                        if (BCDateUtil.compareTime(time1 + " 00:00", time2 + " 00:00")) {
                            showMessage("开始时间不能大于结束时间");
                        } else {
                            // Both bounds are set to 00:00:00 of their chosen day.
                            startTime =time1 + " 00:00:00";
                            endTime = time2 + " 00:00:00";
                            if ("账单".equals(top)) {
                                meBillTvDay.setText(time1 + "至" + time2);
                            } else {
                                meBillTvDay.setText(time1 + "至" + time2);
                            }
                            // The presenter fetches the new bounds through getStartTime and
                            // getEndTime, so they must be assigned before this call.
                            mPresent.dateOrderSearch();
                        }
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
        // AlertDialog only creates its buttons once shown, so the colours are set after show().
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.main_color));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.main_color));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void setAllCount(String text) {
        meBillTvCount.setText("共" + text + "单");
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void setAllMoney(Double money) {
        // Positive totals get a "+" and two decimals, e.g. 12.5 shows "+12.50"; zero or negative
        // totals show "0.00" with no sign.
        if (money > 0) {
            meBillTvMoney.setText("+" + new DecimalFormat("0.00").format(money));
        } else {
            meBillTvMoney.setText("0.00");
        }

    }

    @Override
    public void startAty(MeBillData.BillList item) {
        // Maps the orderType code to a detail screen and passes the order number: codes 1, 3, 4
        // and 5 share one screen, while 2, 11 and 12 each have their own. Any other code opens
        // nothing.
        if (item.orderType.equals("1") || item.orderType.equals("3") ||
                item.orderType.equals("4") ||
                item.orderType.equals("5")) {
            startAct(getAty(), OrderDetailActivity.class, item.orderNumber);
        } else if (item.orderType.equals("2")) {
            startAct(getAty(), SubscribeOrderDetailActivity.class, item.orderNumber);
        } else if (item.orderType.equals("11")) {
            startAct(getAty(), TakeOutOrderDetailActivity.class, item.orderNumber);
        } else if (item.orderType.equals("12")) {
            startAct(getAty(), TogetherOrderDetailActivity.class, item.orderNumber);
        }
    }

    @Override
    public String getStartTime() {
        return startTime;
    }

    @Override
    public String getEndTime() {
        return endTime;
    }

    @Override
    public void showProgressBar() {
        // The swipe-refresh spinner also serves as the loading indicator for presenter requests.
        meShopDetailRefresh.setRefreshing(true);
    }

    @Override
    public void hideProgressBar() {
        meShopDetailRefresh.setRefreshing(false);
    }

    @Override
    public void showMsg(String msg) {
        showMessage(msg);
    }

    @Override
    public void onRefresh() {
        // A pull gesture re-runs the presenter's query; the presenter clears the spinner through
        // hideProgressBar.
        mPresent.refresh();
    }
}
