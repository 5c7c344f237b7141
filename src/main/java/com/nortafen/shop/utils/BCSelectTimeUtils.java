/*
 * Shows bottom or centred popup pickers over an Activity and hands the picked values to
 * caller-supplied callbacks. Two pickers choose hour:minute strings with looping wheels, and two
 * choose "yyyy-MM-dd" dates on a month grid. All picker state lives in static fields that are
 * shared across calls. Each picker method resets or presets the fields it uses before building its
 * view, and its listeners update them until the confirm button reads them back. calculateCalendar
 * builds the cells for the month that is currently shown and also writes the shown year, month and
 * header text, so the header must be read after calling it.
 */
package com.nortafen.shop.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.ixvatro.android.utils.BCDateUtil;
import com.example.zhouwei.library.CustomPopWindow;
import com.nortafen.shop.R;
import com.wx.wheelview.adapter.ArrayWheelAdapter;
import com.wx.wheelview.widget.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 时间选择工具类
 */
public class BCSelectTimeUtils {

    /**
     * These fields are shared by both hour/minute pickers. Each picker sets the fields it uses to
     * what its wheels show when it opens (the preset, or "00" without one), so a wheel the user
     * never moves contributes the value it shows.
     */
    private static String timeHour1 = "00";
    private static String timeHour2 = "00";
    private static String timeMin1 = "00";
    private static String timeMin2 = "00";

    /**
     * 选择开始时分和结束时分
     * startTime 格式示例(00:00)
     * endTime 格式示例(00:00)
     */
    public static void selectDateInHourMin(final Activity mContext, String startTime, String endTime, final OnSelectTimeCallBack selectTimeCallBack) {
        // Presets are read by fixed position as "HH:mm", for example "09:30" gives hour "09" and
        // minute "30". An empty or null string falls back to "00", so a confirm without touching
        // the wheels yields "00:00" for that side.
        timeHour1 = TextUtils.isEmpty(startTime) ? "00" : startTime.substring(0, 2);
        timeMin1 = TextUtils.isEmpty(startTime) ? "00" : startTime.substring(3, 5);
        timeHour2 = TextUtils.isEmpty(endTime) ? "00" : endTime.substring(0, 2);
        timeMin2 = TextUtils.isEmpty(endTime) ? "00" : endTime.substring(3, 5);
        // The layout is inflated with a null parent because the view becomes the content of a
        // PopupWindow rather than part of the Activity's hierarchy.
        View popView = LayoutInflater.from(mContext).inflate(R.layout.pop_up_bottom_select_date, null);
        TextView tv_date_sure = popView.findViewById(R.id.tv_date_sure);//确认按钮
        final WheelView whv_select_date_hour1 = popView.findViewById(R.id.whv_select_date_hour1);//选择第一个小时数据
        final WheelView whv_select_date_hour2 = popView.findViewById(R.id.whv_select_date_hour2);//选择第二个小时数据
        final WheelView whv_select_date_min1 = popView.findViewById(R.id.whv_select_date_min1);//选择第一个分钟数据
        final WheelView whv_select_date_min2 = popView.findViewById(R.id.whv_select_date_min2);//选择第二个分钟数据

        // Both lists are zero-padded ("00".."23" and "00".."59") so that indexOf can find the
        // two-character substrings taken from the presets, and so the item strings passed to
        // listeners can be joined directly into "HH:mm".
        final List<String> hourArrayList = new ArrayList<>();
        final List<String> minArrayList = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            hourArrayList.add(i < 10 ? "0" + i : i + "");
        }
        for (int i = 0; i < 60; i++) {
            minArrayList.add(i < 10 ? "0" + i : i + "");
        }

        // Every wheel is set up in the same order: adapter, skin, looping, optional preset
        // position, data, then click and selection listeners.
        whv_select_date_hour1.setWheelAdapter(new ArrayWheelAdapter(mContext)); // 文本数据源
        whv_select_date_hour1.setSkin(WheelView.Skin.Common); // common皮肤
        whv_select_date_hour1.setLoop(true);
        if (!TextUtils.isEmpty(startTime)) {
            // The preset position is the index of the preset hour text in hourArrayList, so a
            // preset of "09:30" places this wheel at index 9.
            whv_select_date_hour1.setSelection(hourArrayList.indexOf(startTime.substring(0, 2)));
        }
        whv_select_date_hour1.setWheelData(hourArrayList);
        // The click listener and the selection listener both write the same shared field, so
        // whichever fires last decides the value used on confirm.
        whv_select_date_hour1.setOnWheelItemClickListener(new WheelView.OnWheelItemClickListener<String>() {
            @Override
            public void onItemClick(int position, String item) {
                timeHour1 = item;
            }
        });
        whv_select_date_hour1.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener<String>() {
            @Override
            public void onItemSelected(int position, String item) {
                timeHour1 = item;
            }
        });

        // The second hour wheel mirrors the first, but it is driven by endTime and writes
        // timeHour2.
        whv_select_date_hour2.setWheelAdapter(new ArrayWheelAdapter(mContext)); // 文本数据源
        whv_select_date_hour2.setSkin(WheelView.Skin.Common); // common皮肤
        whv_select_date_hour2.setLoop(true);
        if (!TextUtils.isEmpty(endTime)) {
            whv_select_date_hour2.setSelection(hourArrayList.indexOf(endTime.substring(0, 2)));
        }
        whv_select_date_hour2.setWheelData(hourArrayList);
        whv_select_date_hour2.setOnWheelItemClickListener(new WheelView.OnWheelItemClickListener<String>() {
            @Override
            public void onItemClick(int position, String item) {
                timeHour2 = item;
            }
        });
        whv_select_date_hour2.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener<String>() {
            @Override
            public void onItemSelected(int position, String item) {
                timeHour2 = item;
            }
        });

        // Minute wheels use the 60-entry list, and their preset is taken from characters 3 to 4 of
        // the time string.
        whv_select_date_min1.setWheelAdapter(new ArrayWheelAdapter(mContext)); // 文本数据源
        whv_select_date_min1.setSkin(WheelView.Skin.Common); // common皮肤
        whv_select_date_min1.setLoop(true);
        if (!TextUtils.isEmpty(startTime)) {
            whv_select_date_min1.setSelection(minArrayList.indexOf(startTime.substring(3, 5)));
        }
        whv_select_date_min1.setWheelData(minArrayList);
        whv_select_date_min1.setOnWheelItemClickListener(new WheelView.OnWheelItemClickListener<String>() {
            @Override
            public void onItemClick(int position, String item) {
                timeMin1 = item;
            }
        });
        whv_select_date_min1.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener<String>() {
            @Override
            public void onItemSelected(int position, String item) {
                timeMin1 = item;
            }
        });

        // The end-minute wheel is preset from endTime and writes timeMin2.
        whv_select_date_min2.setWheelAdapter(new ArrayWheelAdapter(mContext)); // 文本数据源
        whv_select_date_min2.setSkin(WheelView.Skin.Common); // common皮肤
        whv_select_date_min2.setLoop(true);
        if (!TextUtils.isEmpty(endTime)) {
            whv_select_date_min2.setSelection(minArrayList.indexOf(endTime.substring(3, 5)));
        }
        whv_select_date_min2.setWheelData(minArrayList);
        whv_select_date_min2.setOnWheelItemClickListener(new WheelView.OnWheelItemClickListener<String>() {
            @Override
            public void onItemClick(int position, String item) {
                timeMin2 = item;
            }
        });
        whv_select_date_min2.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener<String>() {
            @Override
            public void onItemSelected(int position, String item) {
                timeMin2 = item;
            }
        });

        // The popup fills the screen width, wraps its height and is anchored to the bottom of the
        // Activity's decor view with a half-dark background. The builder chain returns the shown
        // window, and the confirm listener below keeps a reference to it.
        final CustomPopWindow mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(mContext)
                .setView(popView)//显示的布局，还可以通过设置一个View
                .enableBackgroundDark(true) //弹出popWindow时，背景是否变暗
                .setBgDarkAlpha(0.5f) // 控制亮度
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.CustomPopWindowBottomStyle)
                .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                    // Clearing FLAG_DIM_BEHIND on the Activity window here undoes the background
                    // dimming each time the popup is dismissed, whether that happens from the
                    // confirm button or in any other way.
                    @Override
                    public void onDismiss() {
                        //后台窗体还原
                        mContext.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                    }
                })
                .create()//创建PopupWindow
                .showAtLocation(mContext.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);//显示PopupWindow

        // The confirm button is the only path that delivers a result from this picker. It reads
        // the four shared fields at click time rather than the wheels themselves.
        tv_date_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For example, timeHour1 "08" and timeMin1 "05" give t1 "08:05".
                String t1 = timeHour1 + ":" + timeMin1;
                String t2 = timeHour2 + ":" + timeMin2;
                // When BCDateUtil.compareTimee reports true for (t1, t2), a toast is shown and the
                // popup stays open so the user can adjust the wheels. Otherwise the range is
                // delivered.
                if (BCDateUtil.compareTimee(t1, t2)) {
                    Toast.makeText(mContext, "营业开始时间不能大于等于营业结束时间", Toast.LENGTH_SHORT).show();
                } else {
                    // The callback runs before the popup is dismissed, so it receives both strings
                    // while the picker is still on screen.
                    selectTimeCallBack.selectTimeCallBack(t1, t2);
                    //关闭弹窗
                    if (mCustomPopWindow != null) {
                        mCustomPopWindow.dissmiss();
                    }
                }
            }
        });
    }

    /**
     * 选择单个时分，弹窗由回调方关闭
     */
    public static void selectSingleDateInHourMin(final Activity mContext, String title, String time, final OnSingleSelectTimeCallBack selectTimeCallBack) {
        // Only the first hour and minute fields are preset here. The second pair keeps whatever an
        // earlier call to either picker left in it.
        timeHour1 = TextUtils.isEmpty(time) ? "00" : time.substring(0, 2);
        timeMin1 = TextUtils.isEmpty(time) ? "00" : time.substring(3, 5);
        // This uses a separate layout with a title view and only the two wheels whose ids are
        // looked up below.
        View popView = LayoutInflater.from(mContext).inflate(R.layout.pop_up_bottom_select_single_date, null);
        TextView tv_date_sure = popView.findViewById(R.id.tv_date_sure);//确认按钮
        TextView tv_single_date_title = popView.findViewById(R.id.tv_single_date_title);//弹窗标题
        final WheelView whv_select_date_hour1 = popView.findViewById(R.id.whv_select_date_hour1);//选择第一个小时数据
        final WheelView whv_select_date_min1 = popView.findViewById(R.id.whv_select_date_min1);//选择第一个分钟数据

        final List<String> hourArrayList = new ArrayList<>();
        final List<String> minArrayList = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            hourArrayList.add(i < 10 ? "0" + i : i + "");
        }
        for (int i = 0; i < 60; i++) {
            minArrayList.add(i < 10 ? "0" + i : i + "");
        }
        // The caller's title is shown as given in the popup header.
        tv_single_date_title.setText(title);

        // The hour wheel is configured exactly as in the range picker: looping, preset from the
        // first two characters of time, and writing timeHour1.
        whv_select_date_hour1.setWheelAdapter(new ArrayWheelAdapter(mContext)); // 文本数据源
        whv_select_date_hour1.setSkin(WheelView.Skin.Common); // common皮肤
        whv_select_date_hour1.setLoop(true);
        if (!TextUtils.isEmpty(time)) {
            whv_select_date_hour1.setSelection(hourArrayList.indexOf(time.substring(0, 2)));
        }
        whv_select_date_hour1.setWheelData(hourArrayList);
        whv_select_date_hour1.setOnWheelItemClickListener(new WheelView.OnWheelItemClickListener<String>() {
            @Override
            public void onItemClick(int position, String item) {
                timeHour1 = item;
            }
        });
        whv_select_date_hour1.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener<String>() {
            @Override
            public void onItemSelected(int position, String item) {
                timeHour1 = item;
            }
        });

        // The minute wheel takes its preset from characters 3 to 4 of time and writes timeMin1.
        whv_select_date_min1.setWheelAdapter(new ArrayWheelAdapter(mContext)); // 文本数据源
        whv_select_date_min1.setSkin(WheelView.Skin.Common); // common皮肤
        whv_select_date_min1.setLoop(true);
        if (!TextUtils.isEmpty(time)) {
            whv_select_date_min1.setSelection(minArrayList.indexOf(time.substring(3, 5)));
        }
        whv_select_date_min1.setWheelData(minArrayList);
        whv_select_date_min1.setOnWheelItemClickListener(new WheelView.OnWheelItemClickListener<String>() {
            @Override
            public void onItemClick(int position, String item) {
                timeMin1 = item;
            }
        });
        whv_select_date_min1.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener<String>() {
            @Override
            public void onItemSelected(int position, String item) {
                timeMin1 = item;
            }
        });

        // This uses the same bottom-anchored, dimmed popup setup as the range picker.
        final CustomPopWindow mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(mContext)
                .setView(popView)//显示的布局，还可以通过设置一个View
                .enableBackgroundDark(true) //弹出popWindow时，背景是否变暗
                .setBgDarkAlpha(0.5f) // 控制亮度
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.CustomPopWindowBottomStyle)
                .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        //后台窗体还原
                        mContext.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                    }
                })
                .create()//创建PopupWindow
                .showAtLocation(mContext.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);//显示PopupWindow

        // Confirm never dismisses the popup itself. The window is passed to the callback, which
        // decides when to close it.
        tv_date_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String t1 = timeHour1 + ":" + timeMin1;
                String t2 = timeHour2 + ":" + timeMin2;
                // Only t1, built from the values the user picked, is delivered along with the
                // popup window.
                selectTimeCallBack.singleSelectTimeCallBack(t1, mCustomPopWindow);
            }
        });
    }

    /**
     * Holds the first (or only) picked date as separate year, month and day ints. The value -1
     * means nothing is picked, and month is 1-based.
     */
    private static int nowSelectYear = -1;//选择的年
    private static int nowSelectMonth = -1;//选择的月
    private static int nowSelectDay = -1;//选择的日

    /**
     * Holds the second picked date, used only by selectTwoDay. Here too, -1 means nothing is
     * picked.
     */
    private static int nowSelectYear2 = -1;//选择的年
    private static int nowSelectMonth2 = -1;//选择的月
    private static int nowSelectDay2 = -1;//选择的日

    /**
     * The year and 1-based month of the grid currently shown. These are written by
     * calculateCalendar and copied into the picked fields when a day cell is clicked.
     */
    private static int changeYear = -1;//显示的年
    private static int changeMonth = -1;//显示的月

    /**
     * The offset in months from the current month to the shown month. It is reset to 0 when a
     * picker opens and moved by the previous and next buttons.
     */
    private static int nowMonthAddSub;//显示月份的加减
    /**
     * The header text for the shown month, rebuilt by every calculateCalendar call.
     */
    private static String nowShowYearMonth = "";//显示年月

    /**
     * The month names are indexed by changeMonth - 1 when the header is built.
     */
    private static String[] months = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十", "十一", "十二"};

    /**
     * 选择单个日期
     */
    public static void selectSingleDay(final Activity mContext, String date, final OnSelectSingleDayCallBack selectDayCallBack) {
        // Every shared calendar field is reset, because the static fields may still hold values
        // from an earlier date picker.
        changeYear = -1;//显示的年
        changeMonth = -1;//显示的月
        nowSelectYear = -1;//选择的年
        nowSelectMonth = -1;//选择的月
        nowSelectDay = -1;//选择的日
        nowSelectYear2 = -1;//选择的年
        nowSelectMonth2 = -1;//选择的月
        nowSelectDay2 = -1;//选择的日
        // The date is read by fixed position as "yyyy-MM-dd": the year from characters 0 to 3, the
        // month from 5 to 6 and the day from 8 to 9. Without a date, nothing starts selected.
        if (!TextUtils.isEmpty(date)) {
            nowSelectYear = Integer.parseInt(date.substring(0, 4));
            nowSelectMonth = Integer.parseInt(date.substring(5, 7));
            nowSelectDay = Integer.parseInt(date.substring(8, 10));
        }
        View popView = LayoutInflater.from(mContext).inflate(R.layout.pop_up_select_more_date, null);
        GridView gv_select_more_day = popView.findViewById(R.id.gv_select_more_day);//日历组件
        ImageView iv_select_day_close = popView.findViewById(R.id.iv_select_day_close);//关闭
        final TextView tv_select_more_day_now = popView.findViewById(R.id.tv_select_more_day_now);//显示当前月份
        ImageView iv_select_more_day_up = popView.findViewById(R.id.iv_select_more_day_up);//上一个月
        ImageView iv_select_more_day_next = popView.findViewById(R.id.iv_select_more_day_next);//下一个月
        Button btn_select_day_more_sure = popView.findViewById(R.id.btn_select_day_more_sure);//确认选择
        // The adapter holds the current list of SelectMoreDayData cells. The click handler edits
        // those cells in place and pushes them back with setData.
        final SelectDayAdapter mAdapter = new SelectDayAdapter(mContext, R.layout.item_select_more_day);
        gv_select_more_day.setAdapter(mAdapter);
        // The offset must be zero before the first calculateCalendar so that the grid opens on the
        // current month.
        nowMonthAddSub = 0;//记录当前显示月份的加减

        // calculateCalendar also sets changeYear, changeMonth and nowShowYearMonth, so the header
        // is set only after it returns.
        mAdapter.setData(calculateCalendar());
        tv_select_more_day_now.setText(nowShowYearMonth);

        // The click handler records the clicked day together with the month and year being shown.
        // This lets a pick on a later month replace one made on an earlier month.
        gv_select_more_day.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //date属性是当月的日期，为-1表示不是当月的日期，不需要进行点击事件的处理
                SelectMoreDayData mData = (SelectMoreDayData) parent.getItemAtPosition(position);
                // Blank padding cells carry date -1, so clicks on them are ignored.
                if (mData.date != -1) {
                    nowSelectDay = mData.date;
                    nowSelectMonth = changeMonth;
                    nowSelectYear = changeYear;
                    // Only the clicked cell is marked, so after a click exactly one cell on the
                    // visible page shows as chosen.
                    List<SelectMoreDayData> nowItemList = mAdapter.getList();
                    for (int i = 0; i < nowItemList.size(); i++) {
                        SelectMoreDayData mData2 = nowItemList.get(i);
                        if (position == i) {
                            mData2.isClickChecked = true;
                        } else {
                            mData2.isClickChecked = false;
                        }
                    }
                    mAdapter.setData(nowItemList);
                }
            }
        });
        // The date popups use a centred position and a different animation style from the time
        // pickers, with the same dimming and the same restore on dismiss.
        final CustomPopWindow mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(mContext)
                .setView(popView)//显示的布局，还可以通过设置一个View
                .enableBackgroundDark(true) //弹出popWindow时，背景是否变暗
                .setBgDarkAlpha(0.5f) // 控制亮度
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.CustomPopWindowStyle)
                .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        //后台窗体还原
                        mContext.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                    }
                })
                .create()//创建PopupWindow
                .showAtLocation(mContext.getWindow().getDecorView(), Gravity.CENTER, 0, 0);//显示PopupWindow


        // Closing with this button discards the selection without calling back.
        iv_select_day_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //关闭弹窗
                if (mCustomPopWindow != null) {
                    mCustomPopWindow.dissmiss();
                }
            }
        });

        // Changing month rebuilds every cell from the shared fields. The checked state is
        // therefore recomputed from the stored selection rather than kept from the old page.
        iv_select_more_day_up.setOnClickListener(new View.OnClickListener() {//上一个月
            @Override
            public void onClick(View v) {
                nowMonthAddSub--;
                mAdapter.setData(calculateCalendar());
                tv_select_more_day_now.setText(nowShowYearMonth);
            }
        });
        // Each tap moves one month forward. Calendar.add handles year rollover, so an offset past
        // December shows January of the next year.
        iv_select_more_day_next.setOnClickListener(new View.OnClickListener() {//下一个月
            @Override
            public void onClick(View v) {
                nowMonthAddSub++;
                mAdapter.setData(calculateCalendar());
                tv_select_more_day_now.setText(nowShowYearMonth);
            }
        });
        // The result is sent only when a day has been picked. Otherwise a toast is shown and the
        // popup stays open.
        btn_select_day_more_sure.setOnClickListener(new View.OnClickListener() {//确认选择
            @Override
            public void onClick(View v) {
                // Month and day are zero-padded in the result, so month 3 becomes "03" while 11
                // stays "11", which matches the format that the preset parsing expects.
                if (nowSelectDay == -1) {
                    Toast.makeText(mContext, "请选择日期", Toast.LENGTH_SHORT).show();
                } else {
                    //回调日期
                    String selectDate = nowSelectYear + "-" + (nowSelectMonth < 10 ? "0" + nowSelectMonth : nowSelectMonth) + "-" +
                            (nowSelectDay < 10 ? "0" + nowSelectDay : nowSelectDay);
                    selectDayCallBack.selectSingleDayCallBack(selectDate);
                    //关闭弹窗
                    if (mCustomPopWindow != null) {
                        mCustomPopWindow.dissmiss();
                    }
                }
            }
        });
    }

    /**
     * 选择两个日期
     */
    public static void selectTwoDay(final Activity mContext, String startDate, String endDate, final OnSelectTwoDayCallBack selectTwoDayCallBack) {
        // This resets the same shared state as selectSingleDay, then fills both picked dates from
        // the presets.
        changeYear = -1;//显示的年
        changeMonth = -1;//显示的月
        nowSelectYear = -1;//选择的年
        nowSelectMonth = -1;//选择的月
        nowSelectDay = -1;//选择的日
        nowSelectYear2 = -1;//选择的年
        nowSelectMonth2 = -1;//选择的月
        nowSelectDay2 = -1;//选择的日
        // The start and end presets are parsed independently. An empty start with a given end
        // leaves only the second date set.
        if (!TextUtils.isEmpty(startDate)) {
            nowSelectYear = Integer.parseInt(startDate.substring(0, 4));
            nowSelectMonth = Integer.parseInt(startDate.substring(5, 7));
            nowSelectDay = Integer.parseInt(startDate.substring(8, 10));
        }
        if (!TextUtils.isEmpty(endDate)) {
            nowSelectYear2 = Integer.parseInt(endDate.substring(0, 4));
            nowSelectMonth2 = Integer.parseInt(endDate.substring(5, 7));
            nowSelectDay2 = Integer.parseInt(endDate.substring(8, 10));
        }
        View popView = LayoutInflater.from(mContext).inflate(R.layout.pop_up_select_more_date, null);
        GridView gv_select_more_day = popView.findViewById(R.id.gv_select_more_day);//日历组件
        ImageView iv_select_day_close = popView.findViewById(R.id.iv_select_day_close);//关闭
        final TextView tv_select_more_day_now = popView.findViewById(R.id.tv_select_more_day_now);//显示当前月份
        ImageView iv_select_more_day_up = popView.findViewById(R.id.iv_select_more_day_up);//上一个月
        ImageView iv_select_more_day_next = popView.findViewById(R.id.iv_select_more_day_next);//下一个月
        Button btn_select_day_more_sure = popView.findViewById(R.id.btn_select_day_more_sure);//确认选择
        final SelectDayAdapter mAdapter = new SelectDayAdapter(mContext, R.layout.item_select_more_day);
        gv_select_more_day.setAdapter(mAdapter);

        // The grid starts on the current month whatever the presets are, so preset days only show
        // as checked if they fall in that month.
        nowMonthAddSub = 0;//记录当前显示月份的加减
        mAdapter.setData(calculateCalendar());
        tv_select_more_day_now.setText(nowShowYearMonth);

        // Clicks follow a three-state cycle: first date, then second date, then restart with a new
        // first date.
        gv_select_more_day.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //date属性是当月的日期，为-1表示不是当月的日期，不需要进行点击事件的处理
                SelectMoreDayData mData = (SelectMoreDayData) parent.getItemAtPosition(position);
                if (mData.date != -1) {
                    // This flag is set only on a restart. It tells the loop below to uncheck the
                    // other cells, so the previously picked pair stops being highlighted.
                    boolean changeAll = false;
                    // If neither date is picked, the click becomes the first date.
                    if (nowSelectDay == -1 && nowSelectDay2 == -1) {
                        nowSelectDay = mData.date;
                        nowSelectMonth = changeMonth;
                        nowSelectYear = changeYear;
                    } else if (nowSelectDay2 != -1) {//两个日期都已选择，重新选择第一个日期
                        nowSelectDay = mData.date;
                        nowSelectMonth = changeMonth;
                        nowSelectYear = changeYear;
                        nowSelectDay2 = -1;
                        nowSelectMonth2 = -1;
                        nowSelectYear2 = -1;
                        changeAll = true;
                    } else {
                        // If only the first date is picked, the click becomes the second date.
                        // This can be a day before the first one, because ordering is settled on
                        // confirm.
                        nowSelectDay2 = mData.date;
                        nowSelectMonth2 = changeMonth;
                        nowSelectYear2 = changeYear;
                    }
                    // Without a restart, other cells keep their checked state, so the first and
                    // second picks can both show on the same page.
                    List<SelectMoreDayData> nowItemList = mAdapter.getList();
                    for (int i = 0; i < nowItemList.size(); i++) {
                        SelectMoreDayData mData2 = nowItemList.get(i);
                        if (position == i) {
                            mData2.isClickChecked = true;
                        } else {
                            if (changeAll) {
                                mData2.isClickChecked = false;
                            }
                        }
                    }
                    mAdapter.setData(nowItemList);
                }
            }
        });
        // This uses the same centred, dimmed popup as the single-day picker.
        final CustomPopWindow mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(mContext)
                .setView(popView)//显示的布局，还可以通过设置一个View
                .enableBackgroundDark(true) //弹出popWindow时，背景是否变暗
                .setBgDarkAlpha(0.5f) // 控制亮度
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.CustomPopWindowStyle)
                .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        //后台窗体还原
                        mContext.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                    }
                })
                .create()//创建PopupWindow
                .showAtLocation(mContext.getWindow().getDecorView(), Gravity.CENTER, 0, 0);//显示PopupWindow


        iv_select_day_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //关闭弹窗
                if (mCustomPopWindow != null) {
                    mCustomPopWindow.dissmiss();
                }
            }
        });

        // Month navigation works the same way as in selectSingleDay and rebuilds the checked flags
        // from both stored dates.
        iv_select_more_day_up.setOnClickListener(new View.OnClickListener() {//上一个月
            @Override
            public void onClick(View v) {
                nowMonthAddSub--;
                mAdapter.setData(calculateCalendar());
                tv_select_more_day_now.setText(nowShowYearMonth);
            }
        });
        iv_select_more_day_next.setOnClickListener(new View.OnClickListener() {//下一个月
            @Override
            public void onClick(View v) {
                nowMonthAddSub++;
                mAdapter.setData(calculateCalendar());
                tv_select_more_day_now.setText(nowShowYearMonth);
            }
        });
        // Both dates must be picked before the range is delivered. Each missing one gets its own
        // toast.
        btn_select_day_more_sure.setOnClickListener(new View.OnClickListener() {//确认选择
            @Override
            public void onClick(View v) {
                // The first date is checked before the second, so the first toast wins when both
                // dates are missing.
                if (nowSelectDay == -1) {
                    Toast.makeText(mContext, "请选择第一个日期", Toast.LENGTH_SHORT).show();
                } else if (nowSelectDay2 == -1) {
                    Toast.makeText(mContext, "请选择第二个日期", Toast.LENGTH_SHORT).show();
                } else {
                    //回调日期
                    String selectDate = nowSelectYear + "-" + (nowSelectMonth < 10 ? "0" + nowSelectMonth : nowSelectMonth) + "-" +
                            (nowSelectDay < 10 ? "0" + nowSelectDay : nowSelectDay);
                    // The second date is formatted with the same zero-padding as the first.
                    String selectDate2 = nowSelectYear2 + "-" + (nowSelectMonth2 < 10 ? "0" + nowSelectMonth2 : nowSelectMonth2) + "-" +
                            (nowSelectDay2 < 10 ? "0" + nowSelectDay2 : nowSelectDay2);
                    // Midnight is appended so the dates fit the date-time form that
                    // BCDateUtil.compareTime takes. Depending on its answer the pair is passed as
                    // picked or swapped, so the callback order is decided by this comparison and
                    // not by click order.
                    if (BCDateUtil.compareTime(selectDate + " 00:00", selectDate2 + " 00:00")) {
                        selectTwoDayCallBack.selectTwoDayCallBack(selectDate, selectDate2);
                    } else {
                        selectTwoDayCallBack.selectTwoDayCallBack(selectDate2, selectDate);
                    }
                    //关闭弹窗
                    if (mCustomPopWindow != null) {
                        mCustomPopWindow.dissmiss();
                    }
                }
            }
        });
    }

    /**
     * 初始化当月日历
     */
    private static List<SelectMoreDayData> calculateCalendar() {
        // The result is one cell per grid position: leading blanks so the week starts on Monday,
        // then one cell per day of the shown month.
        List<SelectMoreDayData> nowItemList = new ArrayList<>();//用于记录当前界面的日历信息
        // The base is always the current moment, and the shown month is derived by adding
        // nowMonthAddSub months to it.
        Calendar now = Calendar.getInstance(Locale.CHINA);
        if (nowMonthAddSub != 0)
            now.add(Calendar.MONTH, nowMonthAddSub);//做加减
        // The month's length comes from the shifted calendar, so leap-year February gives 29 days
        // and other months give 28 to 31.
        int maxDay = now.getActualMaximum(Calendar.DAY_OF_MONTH);//当月的总天数
        // Today's day is kept only when the current month is shown, so the "today" mark never
        // appears on other months.
        int nowDay = -1;//今天是几号，非当前月份为-1
        if (nowMonthAddSub == 0) {
            nowDay = now.get(Calendar.DAY_OF_MONTH);//当前是哪一天
        }
        // Calendar.MONTH is 0-based, so 1 is added to match the 1-based picked months compared
        // below.
        changeMonth = now.get(Calendar.MONTH) + 1;//当前月份
        changeYear = now.get(Calendar.YEAR);//当前年份
        // For example, month 3 gives months[2] followed by "月（", the year and "年）".
        nowShowYearMonth = months[changeMonth - 1] + "月（" + changeYear + "年）";
        // The day is moved to the 1st only after maxDay, nowDay and the header are read, because
        // they depend on the original day.
        now.set(Calendar.DAY_OF_MONTH, 1);//将日设为1号，因为"一月"的日历一定是从1号开始的
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday. Subtracting 1 gives Monday 1
        // through Saturday 6, with Sunday mapped to 0.
        int start = now.get(Calendar.DAY_OF_WEEK) - 1;//获取1号是星期几（1号对应的是星期天）
        // Sunday is mapped to 7 so that it falls at the end of a Monday-first week. The blank loop
        // then adds start - 1 cells: none for a Monday, two for a Wednesday and six for a Sunday.
        // A 30-day month starting on a Wednesday thus yields 32 cells.
        if (start == 0) start = 7;
        //填充空白，因为日历是星期一开始的，所以1到“1号是星期几那天”需要土空白占位
        for (int i = 1; i < start; i++) {
            SelectMoreDayData mData = new SelectMoreDayData(false, false, -1);
            nowItemList.add(mData);
        }
        // Days run from 1 through maxDay inclusive.
        for (int i = 1; i < maxDay + 1; i++) {
            boolean isChecked = false;//选择
            boolean nowDayFlag = false;//当前日期
            // Both branches apply the same selection test. The only difference is that today's
            // cell also gets nowDayFlag.
            if (i == nowDay && nowMonthAddSub == 0) {//显示当前日期
                nowDayFlag = true;
                if (i == nowSelectDay && changeMonth == nowSelectMonth && changeYear == nowSelectYear) {//选中
                    isChecked = true;
                }
                if (i == nowSelectDay2 && changeMonth == nowSelectMonth2 && changeYear == nowSelectYear2) {//选中
                    isChecked = true;
                }
            } else {
                if (i == nowSelectDay && changeMonth == nowSelectMonth && changeYear == nowSelectYear) {//选中
                    isChecked = true;
                }
                if (i == nowSelectDay2 && changeMonth == nowSelectMonth2 && changeYear == nowSelectYear2) {//选中
                    isChecked = true;
                }
            }
            // A cell is checked when it matches either stored date in the shown year and month.
            // Unset dates use -1, which never equals a day number.
            SelectMoreDayData dayData = new SelectMoreDayData(isChecked, nowDayFlag, i);
            nowItemList.add(dayData);
        }
        // A new list is returned on every call, and the click handlers later edit this list in
        // place through the adapter.
        return nowItemList;
    }

    /**
     * This callback receives the "HH:mm" start and end strings after the compareTimee check has
     * passed.
     */
    public interface OnSelectTimeCallBack {
        void selectTimeCallBack(String startTime, String endTime);
    }

    /**
     * This callback receives the picked "HH:mm" string and the still-open popup, which the
     * implementer is expected to dismiss.
     */
    public interface OnSingleSelectTimeCallBack {
        void singleSelectTimeCallBack(String time, CustomPopWindow mCustomPopWindow);
    }

    /**
     * This callback receives the picked date as "yyyy-MM-dd".
     */
    public interface OnSelectSingleDayCallBack {
        void selectSingleDayCallBack(String day);
    }

    /**
     * This callback receives the two dates as "yyyy-MM-dd", in the order chosen by
     * BCDateUtil.compareTime.
     */
    public interface OnSelectTwoDayCallBack {
        void selectTwoDayCallBack(String startDay, String endDay);
    }
}
