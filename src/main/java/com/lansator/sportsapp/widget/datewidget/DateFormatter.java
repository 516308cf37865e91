/*
 * Static string helpers for null and empty fallbacks, digit-pattern checks, removing trailing
 * zeros from decimals, and turning paths into image-load URLs or upload keys. The several
 * OrDefault methods all go through format(s, defaultValue). Object inputs pass through safeText
 * first, so null becomes an empty string before any other check.
 */
package com.lansator.sportsapp.widget.datewidget;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.util.regex.Pattern;

/**
 * 文本格式化工具：空值兜底、数字判断、图片地址
 */
public final class DateFormatter {
    /**
     * The patterns are applied with matches(), so the whole string must fit. None of them accepts
     * a leading plus, spaces, or a bare dot such as ".5".
     */
    private static final Pattern NUMERIC = Pattern.compile("[0-9]+");
    private static final Pattern NUMBER = Pattern.compile("-?[0-9]+");
    private static final Pattern DECIMAL = Pattern.compile("-?[0-9]+(\\.[0-9]+)?");

    private DateFormatter() {
    }

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    /**
     * 只含数字（无符号）
     */
    public static boolean isNumeric(String s) {
        return s != null && NUMERIC.matcher(s).matches();
    }

    /**
     * 整数，可带负号
     */
    public static boolean isNumber(String s) {
        return s != null && NUMBER.matcher(s).matches();
    }

    /**
     * 整数或小数，可带负号
     */
    public static boolean isDecimal(String s) {
        return s != null && DECIMAL.matcher(s).matches();
    }

    /**
     * null 为空串；小数去掉末尾的 0（"0.00" 为 "0"，"12.50" 为 "12.5"），其它文本原样返回
     */
    public static String format(String s) {
        if (s == null) {
            return "";
        }
        // Only strings that contain a dot and fully match the decimal pattern reach BigDecimal, so
        // the parse cannot fail here; integers and other text are returned unchanged.
        if (s.indexOf('.') >= 0 && isDecimal(s)) {
            // For example, "-3.1400" becomes "-3.14".
            return new BigDecimal(s).stripTrailingZeros().toPlainString();
        }
        return s;
    }

    /**
     * s 为空时返回 defaultValue
     */
    public static String format(String s, String defaultValue) {
        return isEmpty(s) ? defaultValue : s;
    }

    /**
     * orDefault, valueOrDefault and titleOrDefault behave exactly like format(s, defaultValue):
     * only null or "" use the default, and text made only of spaces is kept.
     */
    public static String orDefault(String s, String defaultValue) {
        return format(s, defaultValue);
    }

    public static String valueOrDefault(String s, String defaultValue) {
        return format(s, defaultValue);
    }

    public static String titleOrDefault(String title, String defaultValue) {
        return format(title, defaultValue);
    }

    /**
     * Any object is turned into text with toString; null becomes empty and so yields defaultValue.
     */
    public static String textOrDefault(Object text, String defaultValue) {
        return format(safeText(text), defaultValue);
    }

    public static String nullToEmpty(String s) {
        return s == null ? "" : s;
    }

    public static String safeString(String s) {
        return nullToEmpty(s);
    }

    public static String safeText(Object o) {
        return o == null ? "" : o.toString();
    }

    /**
     * 去掉首尾空白，null 为空串
     */
    public static String normalizeDate(String s) {
        return s == null ? "" : s.trim();
    }

    /**
     * 图片加载地址：网络、content、assets、drawable 地址原样返回，本地路径加 file://
     */
    public static String buildImageUrl(Object url) {
        String s = safeText(url);
        if (s.length() == 0 || s.contains("://")) {
            return s;
        }
        return "file://" + s;
    }

    /**
     * 路径的文件名部分，用作上传的 key
     */
    public static String keyFromPath(Object path) {
        String s = safeText(path);
        int slash = s.lastIndexOf('/');
        // Returns the text after the last slash, and a string with no slash whole. For example,
        // "img/2/p.png" gives "p.png", and a trailing slash gives an empty key.
        return TextUtils.isEmpty(s) || slash < 0 ? s : s.substring(slash + 1);
    }
}
