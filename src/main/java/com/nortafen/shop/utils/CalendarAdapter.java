/*
 * Builds a month grid for a BaseAdapter: seven weekday header cells, blank cells up to the weekday
 * of the 1st, then one cell per day of the month. The constructor pins the shared Calendar to day
 * 1 and calls refreshDays, which fills the parallel days array and dayList. getCount and getItem
 * read those two, and getView turns each position into a header, blank or numbered cell, circling
 * today. After any change to cal's month, refreshDays must run again before the grid shows it.
 */
package com.nortafen.shop.utils;

import android.content.Context;
import android.text.format.Time;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nortafen.shop.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class CalendarAdapter extends BaseAdapter {
    static final int FIRST_DAY_OF_WEEK = 0;

    /**
     * Holds one Day per grid position, including the seven header slots and the leading blanks, so
     * its size equals days.length after refreshDays.
     */
    ArrayList<Day> dayList = new ArrayList<Day>();

    Calendar cal;
    Context context;

    /**
     * 就是天数和格子数的组合
     */
    public String[] days;

    /**
     * The Calendar is kept by reference and set to date 1 here, so the caller's object changes and
     * later reads of DAY_OF_WEEK give the weekday of the month's first day.
     */
    public CalendarAdapter(Context context, Calendar cal) {
        this.cal = cal;
        this.context = context;
        this.cal.set(Calendar.DATE, 1);
        refreshDays();
    }

    @Override
    public int getCount() {
        return days.length;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return dayList.get(position);
    }


    /**
     * Returns the 0-based previous month, wrapping January (0) to 11. When cal is in January it
     * also moves cal's year back by one, leaving its month field as it was.
     */
    public int getPrevMonth() {
        if (this.cal.get(Calendar.MONTH) == this.cal.getActualMinimum(Calendar.MONTH)) {
            cal.set(Calendar.YEAR, this.cal.get(Calendar.YEAR) - 1);
        }
        int previousMonth = this.cal.get(Calendar.MONTH) == 0 ? 11 : this.cal.get(Calendar.MONTH) - 1;
        return previousMonth;
    }

    public int getMonth() {
        int getMonth = this.cal.get(Calendar.MONTH);
        return getMonth;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Positions 0 to 6 are the header row, labelled Sunday to Saturday; each call inflates a
        // new view and ignores convertView.
        if ((position >= 0) && (position < 7)) {
            view = inflater.inflate(R.layout.day_of_week, null);
            TextView textView = (TextView) view.findViewById(R.id.textView1);
            if (position == 0) {
                textView.setText("周日");
            } else if (position == 1) {
                textView.setText("周一");
            } else if (position == 2) {
                textView.setText("周二");
            } else if (position == 3) {
                textView.setText("周三");
            } else if (position == 4) {
                textView.setText("周四");
            } else if (position == 5) {
                textView.setText("周五");
            } else if (position == 6) {
                textView.setText("周六");
            }

        } else {
            //这个view是 日期和指示色的控制布局
            view = inflater.inflate(R.layout.day_view, null);
            //这个是圈圈
            FrameLayout frameLayout_circle = (FrameLayout) view.findViewById(R.id.today_frame);

            // Get today calender date time
            Calendar todayCal = Calendar.getInstance(TimeZone.getDefault(), Locale.getDefault());
            // See what day we have in the list
            // This will be used to tick the current date
            Day dayInList = dayList.get(position);

            //判断 是不是 当天的 然后显示圈圈
            if (dayInList.getYear() == todayCal.get(Calendar.YEAR)
                    && dayInList.getMonth() == todayCal.get(Calendar.MONTH)
                    && dayInList.getDay() == todayCal.get(Calendar.DAY_OF_MONTH)) {
                // Today is matched on year, month and day of month in the device's default zone
                // and locale.
                frameLayout_circle.setVisibility(View.VISIBLE);
            } else {
                frameLayout_circle.setVisibility(View.GONE);
            }

            TextView textView = (TextView) view.findViewById(R.id.textView1);

            //这个就是控制 指示色的那个
            RelativeLayout colorsLinearLayout = (RelativeLayout) view.findViewById(R.id.rl);

            // 是谁 就给谁显示
            textView.setVisibility(View.VISIBLE);
            colorsLinearLayout.setVisibility(View.VISIBLE);

            // 这个位置的日期
            Day dayItem = dayList.get(position);

            // 获取颜色
            if (dayItem.getNumOfEvenets() > 0) {
                dayItem.getColors();
            }

            // Day 0 marks a header or leading blank, so the colour area is hidden and no number is
            // set.
            if (dayItem.getDay() == 0) {
                colorsLinearLayout.setVisibility(View.GONE);
            } else {
                // 不为0显示日期
                textView.setVisibility(View.VISIBLE);
                textView.setText(String.valueOf(dayItem.getDay()));
            }
        }
        return view;
    }

    /**
     * 重新构造这个月的信息加入星期的信息
     */
    public void refreshDays() {
        dayList.clear();

        // The extra 7 reserves the header row; a 30-day month gives 37.
        int mlastDay = this.cal.getActualMaximum(Calendar.DAY_OF_MONTH) + 7;
        int mfirstDay = cal.get(Calendar.DAY_OF_WEEK);


        int year = this.cal.get(Calendar.YEAR);
        int month = this.cal.get(Calendar.MONTH);
        TimeZone timeZone = TimeZone.getDefault();
        int firstDay = 0;


        // A Sunday start (1) needs no leading blanks; otherwise mfirstDay - 1 blanks follow, e.g.
        // Wednesday (4) gives 37 + 3 = 40 cells.
        if (mfirstDay == 1) {
            this.days = new String[mlastDay + firstDay];
        } else {
            this.days = new String[mlastDay + mfirstDay - 1];
        }


        int j = 0;
        // Writes mfirstDay + 7 placeholders, one more than needed; for Wednesday, 11 entries leave
        // j at 11.
        if (mfirstDay > 1) {
            for (j = 0; j < firstDay + mfirstDay + 7; j++) {
                days[j] = "";
                Day day = new Day(context, 0, 0, 0);
                dayList.add(day);

            }
        } else {
            for (j = 0; j < 7; j++) {
                days[j] = "";
                Day day = new Day(context, 0, 0, 0);
                dayList.add(day);
            }
            j = 1;
        }

        // Drops the extra placeholder so dayList lines up with days again: for Wednesday, index 10
        // goes, leaving 10 entries. The Sunday branch sets j to 1 to skip this.
        if (j > 0 && dayList.size() > 0) {
            if (j != 1) {
                dayList.remove(j - 1);
            }
        }

        // Numbering starts at 7 for a Sunday start or at j - 1 otherwise, so for Wednesday the 1st
        // lands at index 10 and day 30 at 39.
        for (int day = j == 1 ? 7 : j - 1, dayNumber = 1; day < days.length; day++, dayNumber++) {

            Day day1 = new Day(context, dayNumber, year, month);
            Calendar calendar = Calendar.getInstance();
            calendar.set(year, month, dayNumber);
            // Each Day gets its Julian day number, using the default zone's offset at that date in
            // seconds; the time of day is the current clock's, since only year, month and date are
            // set.
            int date = Time.getJulianDay(calendar.getTimeInMillis(), TimeUnit.MILLISECONDS.toSeconds(timeZone.getOffset(calendar.getTimeInMillis())));
            day1.setAdapter(this);
            day1.setStartDay(date);
            days[day] = dayNumber + "";
            dayList.add(day1);

        }

    }

}
