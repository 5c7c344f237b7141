// Stands in for the shop app's backend: small helpers for dates, money, paging and tokens.
package shopstub;

import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

final class Util {
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final SecureRandom RANDOM = new SecureRandom();

    private Util() {
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    static String today() {
        return LocalDate.now().toString();
    }

    /**
     * Resolves the seed's relative dates: "today 09:30:00", "today-3 18:00:00" or "today+30"
     * become that day's date (and time); any other text is kept. Times of today are scaled into
     * the part of the day already gone (09:30 read at noon becomes 04:45), so that they lie in
     * the past and keep their order.
     */
    static String resolveDate(String text) {
        if (text == null || !text.startsWith("today")) return text;
        String rest = text.substring(5);
        int space = rest.indexOf(' ');
        String offset = space < 0 ? rest : rest.substring(0, space);
        String time = space < 0 ? "" : rest.substring(space).trim();
        int days = offset.isEmpty() ? 0 : Integer.parseInt(offset.replace("+", ""));
        LocalDate date = LocalDate.now().plusDays(days);
        if (time.isEmpty()) return date.toString();
        LocalTime t = LocalTime.parse(time);
        if (days == 0) {
            double gone = LocalTime.now().toSecondOfDay() / 86400.0;
            t = LocalTime.ofSecondOfDay((long) (t.toSecondOfDay() * gone));
        }
        return LocalDateTime.of(date, t).format(TIME);
    }

    /** Two decimals, as the app shows money: 12.5 -> "12.50". */
    static String money(double value) {
        return String.format(Locale.ROOT, "%.2f", value);
    }

    /** Rounds money to cents. */
    static double cents(double value) {
        return Math.round(value * 100) / 100.0;
    }

    /** The rows of one 1-based page. */
    static <T> List<T> page(List<T> all, int page, int size) {
        int from = (page - 1) * size;
        if (from >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    /** How many pages the rows fill, at least 1. */
    static int pages(int total, int size) {
        return Math.max(1, (total + size - 1) / size);
    }

    /** A random token of hex digits. */
    static String token(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    /** A random code of six digits. */
    static String smsCode() {
        return String.format("%06d", RANDOM.nextInt(1_000_000));
    }

    /** A mainland mobile number: 11 digits starting with 1. */
    static boolean isPhone(String phone) {
        return phone.matches("1\\d{10}");
    }

    /**
     * True when the day of time lies within the days of [start, end], both days included; blank
     * bounds are open. Times are "yyyy-MM-dd HH:mm:ss": the user picks days, so times are dropped.
     */
    static boolean within(String time, String start, String end) {
        if (time == null) return false;
        String d = day(time);
        if (start != null && !start.isEmpty() && d.compareTo(day(start)) < 0) return false;
        return end == null || end.isEmpty() || d.compareTo(day(end)) <= 0;
    }

    /** The "yyyy-MM-dd" day of a time. */
    static String day(String time) {
        return time.length() > 10 ? time.substring(0, 10) : time;
    }
}
