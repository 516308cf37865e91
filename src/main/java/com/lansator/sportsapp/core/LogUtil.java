/*
 * Thin wrappers over android.util.Log. Because of String.valueOf, a null message is logged as
 * "null" instead of throwing.
 */
package com.lansator.sportsapp.core;

import android.util.Log;

/**
 * 日志工具：写入 android.util.Log。
 */
public class LogUtil {

    public static void log(String tag, Object msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void d(String tag, Object msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void debug(String tag, Object msg) {
        d(tag, msg);
    }
}
