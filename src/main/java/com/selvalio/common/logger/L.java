/*
 * Static log gate: each method writes to the Android log only when the set level is at or below
 * that method's level.
 */
package com.selvalio.common.logger;

import android.util.Log;

/**
 * Log of the streaming and player code: messages below the set level are dropped.
 */
public class L {

    /**
     * With the default VERBOSE, every message is written; WARN drops d only, ERROR keeps only e,
     * and any level above 16 silences all.
     */
    public static final int VERBOSE = 1, DEBUG = 2, WARN = 8, ERROR = 16;

    private static int logLevel = VERBOSE;

    public static void setLogLevel(int level) {
        logLevel = level;
    }

    public static void d(String tag, String msg) {
        if (logLevel <= DEBUG) {
            Log.d(tag, msg);
        }
    }

    public static void w(String tag, String msg) {
        if (logLevel <= WARN) {
            Log.w(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (logLevel <= ERROR) {
            Log.e(tag, msg);
        }
    }
}
