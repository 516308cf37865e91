/*
 * Formats a Date as text with a pattern given on each call, building a new SimpleDateFormat every
 * time so no formatter state is shared between calls.
 */
package com.sdk.base.framework.utils.format;

import android.annotation.SuppressLint;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 格式化日期形式
 */
@SuppressLint("SimpleDateFormat")
public class DateFormatter {

    private static SimpleDateFormat DEFAULT_FORMAT = new SimpleDateFormat();

    /**
     * 把日期按指定格式转为字符串
     *
     * @param time:日期
     * @param pattern:格式
     *
     * @return 格式化后的时间字符串
     */
    public static String format2(Date time, String pattern) {
        // An invalid pattern makes the SimpleDateFormat constructor throw
        // IllegalArgumentException, which is not caught here.
        return new SimpleDateFormat(pattern).format(time);
    }
}
