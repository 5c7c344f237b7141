package com.nortafen.shop.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class BCTimeUtil {
    /**
     * Patterns tried in turn; parsing stops at the end of the pattern, so "yyyy-MM-dd HH:mm" also
     * reads a value that has seconds.
     */
    private static final String[] PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};

    /**
     * Compares two date-times such as "2019-05-01 10:00:00".
     *
     * @return 1 when date1 is later, -1 when it is earlier, 0 when equal or either cannot be read
     */
    public static int compare_date(String date1, String date2) {
        Date d1 = parse(date1);
        Date d2 = parse(date2);
        if (d1 == null || d2 == null) {
            return 0;
        }
        return Integer.signum(d1.compareTo(d2));
    }

    private static Date parse(String date) {
        if (date == null) {
            return null;
        }
        for (String pattern : PATTERNS) {
            try {
                return new SimpleDateFormat(pattern, Locale.CHINA).parse(date.trim());
            } catch (ParseException ignored) {
            }
        }
        return null;
    }
}
