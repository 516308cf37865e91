/*
 * Level-named wrappers over android.util.Log, with short aliases that forward to the long names.
 * Messages pass through String.valueOf, so a null message is logged as the text "null".
 */
package com.lansator.sportsapp.core;

import android.util.Log;

/**
 * 日志工具：按级别写入 android.util.Log。
 */
public class Logger {

    public static void verbose(String tag, Object msg) {
        Log.v(tag, String.valueOf(msg));
    }

    public static void debug(String tag, Object msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void d(String tag, Object msg) {
        debug(tag, msg);
    }

    public static void info(String tag, Object msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void i(String tag, Object msg) {
        info(tag, msg);
    }

    public static void log(String tag, Object msg) {
        info(tag, msg);
    }

    public static void e(String tag, Object msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void error(String tag, Object msg, Throwable tr) {
        Log.e(tag, String.valueOf(msg), tr);
    }

    /**
     * 按 String.format 的格式写一条 info 日志。
     */
    public static void logFormat(String tag, String format, Object... args) {
        // With no arguments the format text is logged as it is, so "100%" is logged without error.
        // With arguments, a malformed specifier makes String.format throw.
        info(tag, args.length == 0 ? format : String.format(format, args));
    }
}
