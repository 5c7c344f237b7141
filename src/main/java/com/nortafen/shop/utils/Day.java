package com.nortafen.shop.utils;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * One cell of CalendarAdapter's month grid. A blank cell has day, year and month 0. Month is
 * 0-based as in Calendar. No calendar events are attached here, so a day has no event colours.
 */
public class Day {
    private Context context;
    private int day;
    private int year;
    private int month;
    private int startDay;   // Julian day of this date
    private BaseAdapter adapter;
    private List<Integer> colors = new ArrayList<>();

    public Day(Context context, int day, int year, int month) {
        this.context = context;
        this.day = day;
        this.year = year;
        this.month = month;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    public void setStartDay(int startDay) {
        this.startDay = startDay;
    }

    public void setAdapter(BaseAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Number of events on this day.
     */
    public int getNumOfEvenets() {
        return colors.size();
    }

    /**
     * Colours of this day's events, one per event.
     */
    public List<Integer> getColors() {
        return colors;
    }
}
