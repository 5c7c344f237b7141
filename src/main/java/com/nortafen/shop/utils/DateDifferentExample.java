package com.nortafen.shop.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class DateDifferentExample {
    /**
     * Whole days from the start day to the end day, e.g. "2019-05-01" to "2019-05-08" gives "7".
     * Only the date part counts, so values with a time such as "2019-05-01 10:00:00" work too.
     * Gives "0" when either date cannot be read.
     */
    public static String compareTime(String start, String end) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        try {
            Date startDate = format.parse(start.trim());
            Date endDate = format.parse(end.trim());
            // Rounded, so a day that is 23 or 25 hours long still counts as one.
            long days = Math.round((endDate.getTime() - startDate.getTime()) / (double) TimeUnit.DAYS.toMillis(1));
            return String.valueOf(days);
        } catch (ParseException e) {
            return "0";
        }
    }
}
