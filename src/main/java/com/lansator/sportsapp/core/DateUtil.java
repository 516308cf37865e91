/*
 * Formats and compares dates with SimpleDateFormat, Locale.CHINA and the device time zone,
 * creating a new formatter on every call. Most methods are thin overloads that all lead to
 * format(Date, String), which turns a null date into an empty string. Durations go through
 * formatDuration. The two parseDate overloads convert text to a Date and a Date to millis.
 */
package com.lansator.sportsapp.core;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期时间格式化。时间戳均为毫秒，时长均为秒。
 */
public class DateUtil {

    private static final String DATE = "yyyy-MM-dd";
    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";

    public static String format(Date date, String pattern) {
        // A new SimpleDateFormat is created per call because that class is not thread-safe. A null
        // date gives "" instead of throwing.
        return date == null ? "" : new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * Same as format(Date, String) with the arguments swapped, so the pattern comes first here.
     */
    public static String format(String pattern, Date date) {
        return format(date, pattern);
    }

    public static String format(long millis, String pattern) {
        return format(new Date(millis), pattern);
    }

    public static String format(long millis) {
        return format(millis, "yyyy-MM-dd HH:mm");
    }

    public static String formatDate(Date date, String pattern) {
        return format(date, pattern);
    }

    public static String formatDate(long millis) {
        return format(millis, DATE);
    }

    public static String formatDateTime(long millis) {
        return format(millis, DATE_TIME);
    }

    public static String formatTimestamp(long millis) {
        return format(millis, DATE_TIME);
    }

    /**
     * 毫秒时间戳文本按 pattern 格式化，pattern 为 null 时用 "yyyy-MM-dd HH:mm:ss"；不是数字时原样返回。
     */
    public static String formatTimestamp(String millis, String pattern) {
        try {
            // trim accepts surrounding spaces, so " 0 " parses as 0. A null pattern falls back to
            // DATE_TIME.
            return format(Long.parseLong(millis.trim()), pattern == null ? DATE_TIME : pattern);
        } catch (NumberFormatException | NullPointerException e) {
            // Non-numeric text such as "abc" is returned unchanged. A null millis is returned as
            // null through the caught NullPointerException.
            return millis;
        }
    }

    public static String formatTime(long millis) {
        return format(millis, "HH:mm");
    }

    public static String formatTime(long millis, String pattern) {
        return format(millis, pattern);
    }

    /**
     * 时长（秒）："mm:ss"，满一小时为 "HH:mm:ss"。
     */
    public static String formatTime(int seconds) {
        return formatDuration(seconds);
    }

    public static String formatSeconds(int seconds) {
        return formatDuration(seconds);
    }

    public static String formatDuration(long seconds) {
        // Negative input is clamped to 0, so -5 renders as "00:00".
        if (seconds < 0) {
            seconds = 0;
        }
        // Example: 3725 s gives h 1, m 2, s 5 and prints "01:02:05"; 65 s has h 0 and prints
        // "01:05". Hours are not capped, so 360000 s prints "100:00:00".
        long h = seconds / 3600;
        long m = seconds % 3600 / 60;
        long s = seconds % 60;
        return h > 0 ? String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, s)
                : String.format(Locale.CHINA, "%02d:%02d", m, s);
    }

    public static boolean isSameDay(long millis1, long millis2) {
        Calendar a = Calendar.getInstance();
        a.setTimeInMillis(millis1);
        Calendar b = Calendar.getInstance();
        b.setTimeInMillis(millis2);
        // Compares year and day-of-year in the default time zone. Two instants on the same local
        // calendar day match even if they are many hours apart.
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
                && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    public static boolean isToday(long millis) {
        return isSameDay(millis, System.currentTimeMillis());
    }

    /**
     * 解析 "yyyy-MM-dd HH:mm:ss" 格式的文本。
     */
    public static Date parseDate(String text) throws ParseException {
        // TextUtils.isEmpty also treats null as empty, so both null and "" throw ParseException
        // with offset 0.
        if (TextUtils.isEmpty(text)) {
            throw new ParseException("empty date", 0);
        }
        // Text that does not start in yyyy-MM-dd HH:mm:ss form throws ParseException.
        // parse(String) ignores any extra characters after a valid prefix.
        return new SimpleDateFormat(DATE_TIME, Locale.CHINA).parse(text);
    }

    /**
     * 日期的毫秒时间戳，null 为 0。
     */
    public static long parseDate(Date date) {
        return date == null ? 0 : date.getTime();
    }
}
