/*
 * Formats the current time and counts whole days between a "yyyy-MM-dd HH:mm:ss" string and now,
 * using the default time zone.
 */
package com.nortafen.shop.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtils {
    private static SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * 获取时间日期距离当前天数,是正数，是过去的日期，是负数，是未来的日期
     */
    public static int getDayDistance(String date) {
        try {
            int day = 0;
            Date curDate = new Date();
            Date datePar = format.parse(date);
            // Integer division truncates toward zero: 36 hours ago gives 1, 36 hours ahead gives
            // -1, and 12 hours either way gives 0, the same as unparseable input.
            day = (int) ((curDate.getTime() - datePar.getTime()) / (1000 * 3600 * 24));
            return day;
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static String getTime(){
        Long ts = System.currentTimeMillis();
        Date date = new Date(ts);
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
    }

}
