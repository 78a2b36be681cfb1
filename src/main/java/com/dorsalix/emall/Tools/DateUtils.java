package com.dorsalix.emall.Tools;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting. A time value may be epoch milliseconds (as a number or a string of digits) or
 * a "yyyy-MM-dd HH:mm:ss" string; null or an unreadable value formats as "".
 */
public class DateUtils {

    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    private static final String DATE = "yyyy-MM-dd";

    public static String format(Object time, String pattern) {
        Long millis = toMillis(time);
        if (millis == null) {
            return "";
        }
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    public static String formatDate(Object time, String pattern) {
        return format(time, pattern);
    }

    public static String formatDate(Object time) {
        return format(time, DATE);
    }

    public static String formatTime(Object time) {
        return format(time, DATE_TIME);
    }

    public static String formatTime(Object time, String pattern) {
        return format(time, pattern);
    }

    /**
     * Re-formats a date string (or epoch milliseconds) in pattern.
     */
    public static String convertDateFormat(String time, String pattern) {
        return format(time, pattern);
    }

    /**
     * @return the epoch milliseconds of a "yyyy-MM-dd HH:mm:ss" string, or 0 when it does not parse
     */
    public static long parseToMillis(String time) {
        Long millis = toMillis(time);
        return millis == null ? 0 : millis;
    }

    public static int getCurrentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    private static Long toMillis(Object time) {
        if (time instanceof Number) {
            return ((Number) time).longValue();
        }
        if (time == null) {
            return null;
        }
        String text = String.valueOf(time).trim();
        if (text.matches("\\d{9,}")) {
            return Long.parseLong(text);
        }
        String[] patterns = {DATE_TIME, "yyyy-MM-dd HH:mm", DATE, "yyyy/MM/dd"};
        for (String pattern : patterns) {
            try {
                SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
                format.setLenient(false);
                return format.parse(text).getTime();
            } catch (ParseException ignored) {
            }
        }
        return null;
    }
}
