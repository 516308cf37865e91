package com.lansator.sportsapp.util;

import android.text.TextUtils;

import java.math.BigDecimal;

/**
 * 数字解析与格式化。接口返回的数字多为字符串：空串、null 或无法解析的文本一律按 0 处理；
 * "3.0" 这类带小数的文本取整数部分。
 */
public class NumberUtil {

    public static double toDouble(String s) {
        if (TextUtils.isEmpty(s)) {
            return 0;
        }
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static long toLong(String s) {
        if (TextUtils.isEmpty(s)) {
            return 0;
        }
        try {
            return Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            // Example: "3.7" fails Long.parseLong, parses as 3.7 and truncates to 3; "-2.5" gives
            // -2; "abc" gives 0.
            return (long) toDouble(s);
        }
    }

    public static int toInt(String s) {
        // The cast keeps only the low 32 bits, so values outside the int range wrap around rather
        // than clamp.
        return (int) toLong(s);
    }

    public static int toInt(double d) {
        return (int) d;
    }

    public static float toFloat(String s) {
        return (float) toDouble(s);
    }

    public static double parseDouble(String s) {
        return toDouble(s);
    }

    public static double toNumber(String s) {
        return toDouble(s);
    }

    public static long parseLong(String s) {
        return toLong(s);
    }

    public static int parseInt(String s) {
        return toInt(s);
    }

    public static int parse(String s) {
        return toInt(s);
    }

    public static int parseNumber(String s) {
        return toInt(s);
    }

    public static int parseType(String s) {
        return toInt(s);
    }

    public static int getTypeName(String s) {
        return toInt(s);
    }

    public static int getStatusType(String s) {
        return toInt(s);
    }

    public static int parseLevel(String s) {
        return toInt(s);
    }

    public static int parseRank(String s) {
        return toInt(s);
    }

    public static int parseIndex(String s) {
        return toInt(s);
    }

    public static int parseColumnId(String s) {
        return toInt(s);
    }

    /**
     * 整数文本，例如 "3.0" 得 "3"，无法解析得 "0"。
     */
    public static String toIntString(String s) {
        // Because toLong truncates, "3.9" also gives "3".
        return String.valueOf(toLong(s));
    }

    /**
     * 数值去掉多余的小数位，最多保留两位：70.0 得 "70"，12.50 得 "12.5"。
     */
    public static String formatNumber(double d) {
        if (Double.isNaN(d) || Double.isInfinite(d)) {
            return "0";
        }
        // valueOf uses the double's shortest decimal text, so 12.345 rounds half-up to 12.35.
        BigDecimal value = BigDecimal.valueOf(d).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros();
        // Any value that rounds to zero, such as 0.004, returns plain "0".
        return value.signum() == 0 ? "0" : value.toPlainString();
    }

    /**
     * 数字文本按 formatNumber(double) 整理；空值得 "0"，不是数字的文本原样返回。
     */
    public static String formatNumber(String s) {
        if (TextUtils.isEmpty(s)) {
            return "0";
        }
        try {
            return formatNumber(Double.parseDouble(s.trim()));
        } catch (NumberFormatException e) {
            return s;
        }
    }

    public static String format(double d) {
        return formatNumber(d);
    }

    public static String format(String s) {
        return formatNumber(s);
    }

    /**
     * 比分文本：没有比分时为空串，"2.0" 得 "2"。
     */
    public static String formatScore(String s) {
        // Empty input gives "" so a missing score shows blank, where formatNumber would give "0".
        return TextUtils.isEmpty(s) ? "" : formatNumber(s);
    }

    /**
     * 比赛 id 文本："123.0" 得 "123"，空值为空串。
     */
    public static String formatMatchId(String s) {
        return TextUtils.isEmpty(s) ? "" : formatNumber(s);
    }

    /**
     * 统计数字文本，null 或空串得 "0"。
     */
    public static String safeString(String s) {
        return TextUtils.isEmpty(s) ? "0" : s;
    }
}
