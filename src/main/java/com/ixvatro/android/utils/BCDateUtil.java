package com.ixvatro.android.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers. The compare methods return false when either side cannot be parsed, so a field
 * that is still empty never rejects a pick.
 */
public class BCDateUtil {

    public static String getCurrentDate(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
    }

    /**
     * True when a is later than b. Both are "yyyy-MM-dd HH:mm:ss" or "yyyy-MM-dd HH:mm".
     */
    public static boolean compareTime(String a, String b) {
        Date da = parse(a, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm");
        Date db = parse(b, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm");
        return da != null && db != null && da.after(db);
    }

    /**
     * True when a is later than or equal to b. Both are "H:m" times.
     */
    public static boolean compareTimee(String a, String b) {
        Date da = parse(a, "H:m");
        Date db = parse(b, "H:m");
        return da != null && db != null && !da.before(db);
    }

    /**
     * True when a is later than b. Both are "HH:mm" times.
     */
    public static boolean compareTimeee(String a, String b) {
        Date da = parse(a, "H:m");
        Date db = parse(b, "H:m");
        return da != null && db != null && da.after(db);
    }

    private static Date parse(String text, String... patterns) {
        if (text == null) return null;
        for (String pattern : patterns) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
            format.setLenient(false);
            try {
                return format.parse(text.trim());
            } catch (ParseException ignored) {
                // try the next pattern
            }
        }
        return null;
    }
}
